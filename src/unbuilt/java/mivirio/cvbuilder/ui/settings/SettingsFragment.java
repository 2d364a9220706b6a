package mivirio.cvbuilder.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ComposeContentLambda;
import unnamed.FragmentLambda;
import unnamed.LazyInitializer;
import unnamed.SettingsViewModel;
import unnamed.ViewModelFactoryLambda;
import unnamed.ViewModelLambda;
import unnamed.a76;
import unnamed.by5;
import unnamed.ft6;
import unnamed.fu1;
import unnamed.jra;
import unnamed.rs8;
import unnamed.rt5;
import unnamed.ugb;

public final class SettingsFragment extends ft6 {
  public final a76 viewModel;

  public final jra eventLogger;

  public SettingsFragment() {
    rt5 ownerLazy = ugb.w0(by5.NONE, new FragmentLambda(new FragmentLambda(this, 20), 21));
    viewModel = new a76(rs8.a(SettingsViewModel.class), new ViewModelLambda(ownerLazy, 16), new ViewModelFactoryLambda(this, ownerLazy, 4), new ViewModelLambda(ownerLazy, 17));
    eventLogger = new jra(new LazyInitializer(8));
  }
  @Override
  public final void X() {
    F = true;
    ((SettingsViewModel) viewModel.getValue()).onScreenResumed();
  }
  @Override
  public final void b0(Bundle savedInstanceState, View view) {
    // The screen view is logged only on a fresh creation. A recreation that restores saved state,
    // such as after rotation, does not log it again.
    if (savedInstanceState == null) {
      ((Analytics) eventLogger.getValue()).getEventTracker().logEvent(new AnalyticsEvent("settings", 0));
    }
  }
  @Override
  public final View O(LayoutInflater inflater, ViewGroup container) {
    // A new ComposeView is built each time the view is created. Its content is bound to this
    // fragment through the lambda.
    ComposeView composeView = new ComposeView(q0(), null, 6);
    composeView.setContent(new fu1(new ComposeContentLambda(this, 9), true, 194808292));
    return composeView;
  }
}
