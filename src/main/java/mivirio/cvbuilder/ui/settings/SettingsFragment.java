/*
 * Shows the settings screen as a ComposeView built in onCreateView, with SettingsContent given the
 * fragment. The view model is created lazily from the fragment's own store and is told the screen
 * resumed on every onResume. The analytics source also comes lazily from AppServices, and it
 * records one settings event each time the view is created fresh.
 */
package mivirio.cvbuilder.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import mivirio.cvbuilder.AppServices;

import unnamed.Analytics;
import unnamed.Event;
import unnamed.SettingsContent;
import unnamed.SettingsViewModel;

public final class SettingsFragment extends Fragment {
  public final ViewModelLazy viewModelDelegate;

  public final Lazy eventLogger;

  public SettingsFragment() {
    viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> null);
    // Resolved only on first use, which happens in onViewCreated.
    eventLogger = LazyKt.lazy(AppServices::getConfigDispatcher);
  }
  @Override
  public final void onResume() {
    super.onResume();
    ((SettingsViewModel) viewModelDelegate.getValue()).onScreenResumed();
  }
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // A saved bundle means the fragment was recreated, so the event is skipped and each fresh
    // entry counts once.
    if (savedInstanceState == null) {
      ((Analytics) eventLogger.getValue()).getEventTracker().record(new Event("settings", 0));
    }
  }
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ComposeView composeView = new ComposeView(requireContext(), null, 0);
    composeView.setContent(new ComposableLambdaImpl(194808292, true, new SettingsContent(this)));
    return composeView;
  }
}
