package mivirio.cvbuilder.ui.selectlanguage;

import android.os.Bundle;

import unnamed.ActivityLambda;
import unnamed.ChooseLanguageViewModel;
import unnamed.ComposeLambdaDispatcher;
import unnamed.a76;
import unnamed.fu1;
import unnamed.q20;
import unnamed.rme;
import unnamed.rs8;
import unnamed.zr1;

public final class ChooseLanguageActivity extends q20 {
  public final a76 viewModel;

  public ChooseLanguageActivity() {
    viewModel = new a76(rs8.a(ChooseLanguageViewModel.class), new ActivityLambda(this, 1), new ActivityLambda(this, 0), new ActivityLambda(this, 2));
  }
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // super.onCreate must run before this activity does its own setup; Android requires the
    // superclass call first.
    super.onCreate(savedInstanceState);
    rme.q(this);
    ComposeLambdaDispatcher composeLambdaDispatcher = new ComposeLambdaDispatcher(this, 3);
    zr1.a(this, new fu1(composeLambdaDispatcher, true, -925249551));
  }
}
