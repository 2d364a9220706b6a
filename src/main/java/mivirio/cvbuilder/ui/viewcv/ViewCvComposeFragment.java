/*
 * Shows the generated CV in a ComposeView and keeps the activity toolbar in step with it. The view
 * model is scoped to this fragment. onResume and onStop use its skipNextResume and hasBeenResumed
 * flags to decide whether returning to the screen calls refreshState. onViewCreated starts
 * ViewCvCoroutine on the view lifecycle scope, and onClickDownload passes a download to the host
 * when the host is MainActivity.
 */
package mivirio.cvbuilder.ui.viewcv;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.UUID;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

import unnamed.Analytics;
import unnamed.Event;
import unnamed.ComposeLambda;
import unnamed.AppUtils;
import unnamed.DownloadWatcher;
import unnamed.Entitlements;
import unnamed.ToolbarUtils;
import unnamed.ViewCvCoroutine;
import unnamed.ViewCvUiState;
import unnamed.ViewCvViewModel;

public final class ViewCvComposeFragment extends Fragment {
  public final ViewModelLazy viewModel;

  public final Lazy eventLogger;

  /**
   * Built with the Entitlements no-argument constructor on first access.
   */
  public final Lazy cvActionState;

  public boolean hasAttemptedEntryAdvert;

  public ViewCvComposeFragment() {
    Function0<Fragment> ownerProducer = () -> this;
    // The store owner is resolved without synchronisation on first access, and it is always this
    // fragment.
    Lazy<ViewModelStoreOwner> ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
    viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ViewCvViewModel.class), () -> ownerLazy.getValue().getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> null);
    eventLogger = LazyKt.lazy(AppServices::getConfigDispatcher);
    cvActionState = LazyKt.lazy(Entitlements::new);
  }
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The flag outlives recreation through the key written in onSaveInstanceState. A fresh start begins with false.
    hasAttemptedEntryAdvert = savedInstanceState != null ? savedInstanceState.getBoolean("hasAttemptedEntryAdvert") : false;
  }
  @Override
  public final void onSaveInstanceState(Bundle bundle) {
    // This key must match the one read in onCreate, or the flag resets on every recreation.
    bundle.putBoolean("hasAttemptedEntryAdvert", hasAttemptedEntryAdvert);
  }
  @Override
  public final void onStop() {
    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
    // If the destination is another one, or there is none, the view-CV button shows again and the
    // CV settings button is hidden. Staying on nav_view_cv leaves both as they are.
    if ((destination == null) || (destination.getId() != R.id.nav_view_cv)) {
      AppUtils.showViewCvButton(this);
      ToolbarUtils.setButtonVisibility(R.id.app_bar_toolbar_cv_settings_button, View.GONE, this);
    }
    ((ViewCvViewModel) viewModel.getValue()).hasBeenResumed = true;
    super.onStop();
  }
  @Override
  public final void onResume() {
    super.onResume();
    Activity activity = (Activity) getContext();
    // This throws a NullPointerException at once when the fragment has no context.
    activity.getClass();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    if (toolbar != null) {
      toolbar.setTitle(getString(R.string.menu_view_cv));
    }
    // On this screen the resume-scan and view-CV buttons are hidden and the CV settings button is
    // shown; onStop reverses the last two when the user leaves.
    ToolbarUtils.setButtonVisibility(R.id.app_bar_toolbar_resume_scan_button, View.GONE, this);
    ToolbarUtils.setButtonVisibility(R.id.app_bar_toolbar_view_cv_button, View.GONE, this);
    ToolbarUtils.setButtonVisibility(R.id.app_bar_toolbar_cv_settings_button, View.VISIBLE, this);
    // skipNextResume suppresses exactly one refresh check and is then cleared. Otherwise, when the
    // UI state asks for a refresh on resume, the first resume only sets hasBeenResumed and later
    // resumes call refreshState. For example, after the screen is shown once and the user returns
    // from another screen, onStop has already set the flag, so the return refreshes.
    if (((ViewCvViewModel) viewModel.getValue()).skipNextResume) {
      ((ViewCvViewModel) viewModel.getValue()).skipNextResume = false;
    } else if (((ViewCvUiState) ((ViewCvViewModel) viewModel.getValue()).getUiState().getValue()).getRefreshOnResume()) {
      if (!((ViewCvViewModel) viewModel.getValue()).hasBeenResumed) {
        ((ViewCvViewModel) viewModel.getValue()).hasBeenResumed = true;
      } else {
        // The refresh regenerates the CV file on the view model's scope and dispatcher.
        ((ViewCvViewModel) viewModel.getValue()).refreshState();
      }
    }
    ((ViewCvViewModel) viewModel.getValue()).hasBeenResumed = true;
  }
  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      ((Analytics) eventLogger.getValue()).getEventTracker().record(new Event("view_cv", 0));
    }
    // The coroutine is tied to the view lifecycle and is cancelled when the view is destroyed.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewCvCoroutine(this, null, 1));
  }
  /** The screen's download button: the same download route as the menu's Download CV. */
  public final void onClickDownload() {
    Activity activity = getActivity();
    if (activity instanceof MainActivity) {
      MainActivity mainActivity = (MainActivity) activity;
      // Each download gets a fresh random UUID string as its identifier and the result of a
      // DownloadWatcher watching on the activity's lifecycle scope. Any other host makes the click
      // do nothing.
      mainActivity.startDownload(UUID.randomUUID().toString(), new DownloadWatcher(mainActivity).watch(LifecycleOwnerKt.getLifecycleScope(mainActivity)), false);
    }
  }
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ComposeView composeView = new ComposeView(requireContext());
    composeView.setContent(ComposableLambdaKt.composableLambdaInstance(1540597495, true, new ComposeLambda(this, 18)));
    return composeView;
  }
}
