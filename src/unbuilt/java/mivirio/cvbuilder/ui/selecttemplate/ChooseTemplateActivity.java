package mivirio.cvbuilder.ui.selecttemplate;

import android.os.Bundle;

import unnamed.ChooseTemplateViewModel;
import unnamed.ComposeLambdaDispatcher;
import unnamed.ViewModelFactory;
import unnamed.ai3;
import unnamed.cwb;
import unnamed.fu1;
import unnamed.gp7;
import unnamed.jb2;
import unnamed.q20;
import unnamed.rs8;
import unnamed.tra;
import unnamed.ura;
import unnamed.zr1;

public final class ChooseTemplateActivity extends q20 {
  public final gp7 entryAnimationDone;

  public ChooseTemplateViewModel viewModel;

  public ChooseTemplateActivity() {
    entryAnimationDone = jb2.O(Boolean.FALSE);
  }
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A recreated activity has already played its entry animation, so the flag starts true when
    // saved state exists. A fresh launch waits for onEnterAnimationComplete.
    entryAnimationDone.setValue(savedInstanceState != null);
    viewModel = (ChooseTemplateViewModel) new cwb(this, new ViewModelFactory(1)).a(rs8.a(ChooseTemplateViewModel.class));
    tra systemBarPalette = ura.e;
    ai3.a(this, systemBarPalette.dark(0), systemBarPalette.dark(0));
    ComposeLambdaDispatcher composeLambdaDispatcher = new ComposeLambdaDispatcher(this, 5);
    zr1.a(this, new fu1(composeLambdaDispatcher, true, 1303330507));
  }
  @Override
  public final void onEnterAnimationComplete() {
    super.onEnterAnimationComplete();
    // Once set, the flag stays true for the rest of this instance.
    entryAnimationDone.setValue(Boolean.TRUE);
  }
}
