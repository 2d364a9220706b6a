package mivirio.cvbuilder.ui.resumescan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

import mivirio.cvbuilder.R;

import unnamed.Analytics;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.ClassRefs;
import unnamed.ComposableLambda;
import unnamed.ComposeLambda;
import unnamed.ExtentionsKt;
import unnamed.FactoryLambda;
import unnamed.FeatureFlags;
import unnamed.FragmentOwnerProvider;
import unnamed.FreemiumCheckCoroutine;
import unnamed.FreemiumViewModel;
import unnamed.Lazies;
import unnamed.LazyDelegateSupplier;
import unnamed.LazyMode;
import unnamed.LazyRef;
import unnamed.LazyValue;
import unnamed.OwnerSupplier;
import unnamed.RemoteConfig;
import unnamed.ReportBuilder;
import unnamed.ScanValueFactory;
import unnamed.ViewModelDelegate;
import unnamed.ViewModelExt;

public final class ResumeScanComposeFragment extends BaseFragment {

    public final LazyValue remoteConfig = new LazyValue(new ScanValueFactory(17));
    public final LazyValue lazyHelper = new LazyValue(new ScanValueFactory(18));
    public final LazyValue analytics = new LazyValue(new ScanValueFactory(19));
    public final ViewModelDelegate scanViewModelDelegate;
    public final ViewModelDelegate freemiumViewModelDelegate;

    /**
     * The two view models have separate lazily resolved owners. ReportBuilder uses a
     * FactoryLambda, and FreemiumViewModel uses a ScanValueFactory.
     */
    public ResumeScanComposeFragment() {
        FragmentOwnerProvider scanOwner = new FragmentOwnerProvider(this, 0);
        LazyMode mode = LazyMode.NONE;
        LazyRef lazyOwner = Lazies.lazy(mode, new OwnerSupplier(scanOwner, 17));
        this.scanViewModelDelegate = new ViewModelDelegate(ClassRefs.of(ReportBuilder.class), new LazyDelegateSupplier(lazyOwner, 12), new FactoryLambda(18, this, lazyOwner), new LazyDelegateSupplier(lazyOwner, 13));
        ScanValueFactory freemiumFactory = new ScanValueFactory(20);
        FragmentOwnerProvider freemiumOwner = new FragmentOwnerProvider(this, 1);
        LazyRef freemiumLazyOwner = Lazies.lazy(mode, new OwnerSupplier(freemiumOwner, 18));
        this.freemiumViewModelDelegate = new ViewModelDelegate(ClassRefs.of(FreemiumViewModel.class), new LazyDelegateSupplier(freemiumLazyOwner, 14), freemiumFactory, new LazyDelegateSupplier(freemiumLazyOwner, 15));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ComposeView view = new ComposeView(requireContext(), null, 6);
        ComposeLambda content = new ComposeLambda(this, 2);
        view.setContent(new ComposableLambda(content, true, -78583031));
        return view;
    }

    @Override
    public final void onStart() {
        // called is set directly rather than invoking the super method. The same applies in
        // onResume.
        called = true;
        Context context = getContext();
        // This requires the fragment to be attached to an Activity. A null context makes the
        // findViewById call throw.
        Activity activity = (Activity) context;

        // The toolbar belongs to the host activity and may be absent, so the title is set only
        // when it is found.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.menu_resume_scan));
        }

        // This runs on every onStart while the remote flag is on, so the freemium check repeats
        // each time the fragment starts.
        boolean isEnabled = FeatureFlags.isEnabled(
                (RemoteConfig) remoteConfig.getValue(),
                R.string.REMOTE_CONFIG_KEY_RESUME_SCAN_FREEMIUM
        );
        if (isEnabled) {
            FreemiumViewModel freemium = (FreemiumViewModel) freemiumViewModelDelegate.getValue();
            // The check is bound to the view model's scope, not the fragment's lifecycle scope.
            ExtentionsKt.launch(
                    ViewModelExt.getViewModelScope(freemium),
                    null, null,
                    new FreemiumCheckCoroutine(freemium, null, 16),
                    3
            );
        }
    }

    @Override
    public final void onResume() {
        called = true;
        // 8 is View.GONE. The resume scan button in the app bar is hidden while this screen is
        // resumed.
        AppUtils.setViewVisibilityById(R.id.app_bar_toolbar_resume_scan_button, 8, this);
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState, View view) {
        // The event is logged only on first creation, not when the view is restored from saved
        // state.
        if (savedInstanceState == null) {
            ((Analytics) analytics.getValue()).logEvent(R.string.analysis_event_cv_scan_viewed, null);
        }
    }
}
