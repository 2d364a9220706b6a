package mivirio.cvbuilder.ui.viewcv;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.fragment.NavHostFragment;

import mivirio.cvbuilder.R;

import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.ComposeContentLambda;
import unnamed.CvViewModelCoroutine;
import unnamed.FragmentLambda;
import unnamed.JobFeedItemState;
import unnamed.ToolbarHelper;
import unnamed.ViewCvCoroutine;
import unnamed.ViewCvLazyInitializer;
import unnamed.ViewCvViewModel;
import unnamed.ViewModelFactoryLambda;
import unnamed.ViewModelLambda;
import unnamed.a76;
import unnamed.bva;
import unnamed.by5;
import unnamed.ehd;
import unnamed.f07;
import unnamed.ft6;
import unnamed.fu1;
import unnamed.jra;
import unnamed.rs8;
import unnamed.rt5;
import unnamed.s21;
import unnamed.ugb;

public final class ViewCvComposeFragment extends ft6 {
  public final a76 viewModel;

  public final jra eventLogger;

  public final jra cvActionState;

  public boolean hasAttemptedEntryAdvert;

  public ViewCvComposeFragment() {
    rt5 ownerLazy = ugb.w0(by5.NONE, new FragmentLambda(new FragmentLambda(this, 22), 23));
    viewModel = new a76(rs8.a(ViewCvViewModel.class), new ViewModelLambda(ownerLazy, 18), new ViewModelFactoryLambda(this, ownerLazy, 5), new ViewModelLambda(ownerLazy, 19));
    eventLogger = new jra(new ViewCvLazyInitializer(0));
    cvActionState = new jra(new ViewCvLazyInitializer(1));
  }
  @Override
  public final void M(Bundle savedInstanceState) {
    super.M(savedInstanceState);
    // The flag outlives recreation through the key written in Y. A fresh start begins with false.
    hasAttemptedEntryAdvert = savedInstanceState != null ? savedInstanceState.getBoolean("hasAttemptedEntryAdvert") : false;
  }
  @Override
  public final void Y(Bundle bundle) {
    // This key must match the one read in M, or the flag resets on every recreation.
    bundle.putBoolean("hasAttemptedEntryAdvert", hasAttemptedEntryAdvert);
  }
  @Override
  public final void a0() {
    f07 destination = NavHostFragment.f0.findNavController(this).b.f();
    // When navigation has already left this screen, or there is no current destination, this
    // screen's toolbar changes are undone. The CV settings button it showed is hidden again.
    if ((destination == null) || (destination.b.a != R.id.nav_view_cv)) {
      ToolbarHelper.resetToolbar(this);
      ToolbarHelper.setButtonVisibility(R.id.app_bar_toolbar_cv_settings_button, View.GONE, this);
    }
    ((ViewCvViewModel) viewModel.getValue()).hasBeenResumed = true;
    F = true;
  }
  @Override
  public final void X() {
    F = true;
    Activity activity = (Activity) l();
    // This fails fast with a NullPointerException when no activity is attached.
    activity.getClass();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    // The host layout may have no toolbar. Then only the title update is skipped.
    if (toolbar != null) {
      toolbar.setTitle(x(R.string.menu_view_cv));
    }
    ToolbarHelper.setButtonVisibility(R.id.app_bar_toolbar_resume_scan_button, View.GONE, this);
    ToolbarHelper.setButtonVisibility(R.id.app_bar_toolbar_view_cv_button, View.GONE, this);
    ToolbarHelper.setButtonVisibility(R.id.app_bar_toolbar_cv_settings_button, View.VISIBLE, this);
    // A pending skip uses up exactly one resume without refreshing, then clears itself.
    if (((ViewCvViewModel) viewModel.getValue()).skipNextResume) {
      ((ViewCvViewModel) viewModel.getValue()).skipNextResume = false;
    } else if (((JobFeedItemState) ((ViewCvViewModel) viewModel.getValue()).uiState.getValue()).refreshOnResume) {
      // The first resume only records itself. A refresh coroutine starts only on a later resume,
      // and only when the UI state asks for one.
      if (!((ViewCvViewModel) viewModel.getValue()).hasBeenResumed) {
        ((ViewCvViewModel) viewModel.getValue()).hasBeenResumed = true;
      } else {
        s21.I(bva.I((ViewCvViewModel) viewModel.getValue()), ((ViewCvViewModel) viewModel.getValue()).dispatcher, null, new CvViewModelCoroutine((ViewCvViewModel) viewModel.getValue(), null, 2), 2);
      }
    }
    ((ViewCvViewModel) viewModel.getValue()).hasBeenResumed = true;
  }
  @Override
  public final void b0(Bundle savedInstanceState, View view) {
    if (savedInstanceState == null) {
      ((Analytics) eventLogger.getValue()).getEventTracker().logEvent(new AnalyticsEvent("view_cv", 0));
    }
    // Unlike the analytics event, this coroutine starts on every view creation, including
    // recreations.
    s21.I(ehd.B(y()), null, null, new ViewCvCoroutine(this, null, 1), 3);
  }
  @Override
  public final View O(LayoutInflater inflater, ViewGroup container) {
    ComposeView composeView = new ComposeView(q0(), null, 6);
    composeView.setContent(new fu1(new ComposeContentLambda(this, 18), true, 1540597495));
    return composeView;
  }
}
