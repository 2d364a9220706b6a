/*
 * Shows a Compose screen inside a fragment whose view model is scoped to the fragment's own store.
 * onStart hides a toolbar view, refreshes suggestions, sets the view model's initialized flag
 * under its lock, then applies any pending search and starts a criteria refresh. onStop clears
 * that flag under the same lock and then shows the view CV button again.
 */
package mivirio.cvbuilder.ui.jobsearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import unnamed.AppUtils;
import unnamed.ComposeLambdaDispatcher;
import unnamed.JobSearchViewModel;

public final class JobSearchFragment extends Fragment {

    public final ViewModelLazy viewModel;

    public JobSearchFragment() {
        // The owner lazy returns this fragment itself, and NONE means its lazy initialization
        // takes no lock.
        final Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this);
        // The view model is created or fetched only on the first getValue call, using this
        // fragment's store and its default factory.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(JobSearchViewModel.class),
            () -> ((Fragment) owner$delegate.getValue()).getViewModelStore(),
            () -> getDefaultViewModelProviderFactory(), () -> null);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final ComposeView composeView = new ComposeView(this.requireContext());
        composeView.setContent(
            ComposableLambdaKt.composableLambdaInstance(692598798, true, new ComposeLambdaDispatcher(this, 18)));
        return composeView;
    }

    @Override
    public final void onStart() {
        super.onStart();

        AppUtils.setViewVisibility(
            mivirio.cvbuilder.R.id.app_bar_toolbar_view_cv_button, 8, this);

        final JobSearchViewModel viewModel = (JobSearchViewModel) this.viewModel.getValue();
        viewModel.refreshSuggestions();
        // The flag is set under stateLock, before applyPendingSearch and startCriteriaRefresh run.
        synchronized (viewModel.stateLock) {
            viewModel.initialized = true;
        }
        viewModel.applyPendingSearch();
        viewModel.startCriteriaRefresh();
    }

    @Override
    public final void onStop() {
        final JobSearchViewModel viewModel = (JobSearchViewModel) this.viewModel.getValue();
        // The flag is cleared under the same lock as in onStart, before super.onStop runs.
        synchronized (viewModel.stateLock) {
            viewModel.initialized = false;
        }

        AppUtils.showViewCvButton(this);
        super.onStop();
    }
}
