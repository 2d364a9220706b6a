/*
 * Shows the template-choice screen in Compose and keeps a snapshot flag for whether the window's
 * entry animation has finished, so composed content can react when it changes. onCreate seeds that
 * flag, fetches the view model, sets dark system bars and sets the content.
 * onEnterAnimationComplete later sets the flag to true.
 */
package mivirio.cvbuilder.ui.selecttemplate;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Reflection;

import unnamed.ChooseTemplateScreenContent;
import unnamed.ChooseTemplateViewModel;

public final class ChooseTemplateActivity extends ComponentActivity {
  public final MutableState<Boolean> entryAnimationDone;

  public ChooseTemplateViewModel viewModel;

  public ChooseTemplateActivity() {
    entryAnimationDone = SnapshotStateKt.mutableStateOf(Boolean.FALSE);
  }
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A recreated activity has a saved bundle, so it treats the animation as already done; a fresh
    // launch waits for onEnterAnimationComplete.
    entryAnimationDone.setValue(savedInstanceState != null);
    viewModel = (ChooseTemplateViewModel) new ViewModelProvider(this, getDefaultViewModelProviderFactory()).get(Reflection.getOrCreateKotlinClass(ChooseTemplateViewModel.class));
    SystemBarStyle.Companion systemBarPalette = SystemBarStyle.Companion;
    // The status bar and the navigation bar both use the dark style with a scrim color of 0.
    EdgeToEdge.enable(this, systemBarPalette.dark(0), systemBarPalette.dark(0));
    ChooseTemplateScreenContent content = new ChooseTemplateScreenContent(this);
    ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(1303330507, true, content));
  }
  @Override
  public final void onEnterAnimationComplete() {
    super.onEnterAnimationComplete();
    entryAnimationDone.setValue(Boolean.TRUE);
  }
}
