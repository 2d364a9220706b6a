package mivirio.cvbuilder.ui.jobsearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import unnamed.BaseFragment;
import unnamed.ClassReferences;
import unnamed.ComposableLambda;
import unnamed.ComposeLambdaDispatcher;
import unnamed.ComposeViewHelper;
import unnamed.FragmentUtils;
import unnamed.JobSearchViewModel;
import unnamed.Lazy2;
import unnamed.LazyThreadSafety;
import unnamed.Options;
import unnamed.OwnerFactory;
import unnamed.StoreProvider;
import unnamed.ViewModelFactory;

/**
 * Hosts the job search screen in Compose and ties the view model's initialized flag to the
 * fragment's started state.
 */
public final class JobSearchFragment extends BaseFragment {

    public final Options viewModel;

    public JobSearchFragment() {
        OwnerFactory ownerProducer = new OwnerFactory(this, 12);
        // Built with LazyThreadSafety.NONE, so the owner is resolved once on first access, with no
        // locking.
        final Lazy2 owner$delegate = ComposeViewHelper.lazy(
            LazyThreadSafety.NONE, new OwnerFactory(ownerProducer, 13));
        this.viewModel = new Options(ClassReferences.kotlinClass(JobSearchViewModel.class),
            new StoreProvider(owner$delegate, 8), new ViewModelFactory(this, owner$delegate, 1),
            new StoreProvider(owner$delegate, 9));
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        final ComposeView composeView = new ComposeView(this.requireContext(), null, 6);
        composeView.setContent(
            new ComposableLambda(new ComposeLambdaDispatcher(this, 18), true, 692598798));
        return composeView;
    }

    @Override
    public final void onStart() {
        super.onStart();

        FragmentUtils.setViewVisibility(
            mivirio.cvbuilder.R.id.app_bar_toolbar_view_cv_button, 8, this);

        // The first getValue creates or fetches the view model through the owner's store.
        final JobSearchViewModel viewModel = (JobSearchViewModel) this.viewModel.getValue();
        viewModel.refreshSuggestions();
        // Written under stateLock so readers holding the same lock see a consistent value. It is
        // raised after refreshSuggestions and before applyPendingSearch and startCriteriaRefresh.
        synchronized (viewModel.stateLock) {
            viewModel.initialized = true;
        }
        viewModel.applyPendingSearch();
        viewModel.startCriteriaRefresh();
    }

    @Override
    public final void onStop() {
        final JobSearchViewModel viewModel = (JobSearchViewModel) this.viewModel.getValue();
        // Cleared before detaching and before super.onStop, so the flag is already false while the
        // fragment tears down.
        synchronized (viewModel.stateLock) {
            viewModel.initialized = false;
        }

        FragmentUtils.detach(this);
        super.onStop();
    }
}
