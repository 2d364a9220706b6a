/*
 * Hosts the resume scan screen as a ComposeView inside an activity with a toolbar. onStart sets
 * the toolbar title and, when the freemium remote-config flag is on, launches the
 * FreemiumViewModel check in that view model's scope. onResume hides the toolbar's scan button,
 * and onViewCreated logs a scan-viewed event on a fresh creation only. Both view models live in
 * this fragment's store, and the remote config, analytics and helper are created only on first
 * read.
 */
package mivirio.cvbuilder.ui.resumescan;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import mivirio.cvbuilder.R;

import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.ComposeLambda;
import unnamed.FreemiumViewModel;
import unnamed.LazyInit;
import unnamed.RemoteConfigKt;
import unnamed.ReportBuilder;
import unnamed.ToolbarUtils;

public final class ResumeScanComposeFragment extends BaseFragment {

    public final Lazy remoteConfig = LazyKt.lazy(new LazyInit(10));
    public final Lazy lazyHelper = LazyKt.lazy(new LazyInit(11));
    public final Lazy analytics = LazyKt.lazy(new LazyInit(13));
    public final ViewModelLazy scanViewModelDelegate;
    public final ViewModelLazy freemiumViewModelDelegate;

    /**
     * The two view models have separate lazily resolved owners (this fragment). ReportBuilder is
     * made by the default factory, and FreemiumViewModel by one too.
     */
    public ResumeScanComposeFragment() {
        Function0<ViewModelStoreOwner> scanOwner = () -> this;
        // NONE drops locking for both owner lazies; each of them resolves to this fragment.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        Lazy lazyOwner = LazyKt.lazy(mode, scanOwner);
        this.scanViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReportBuilder.class), () -> ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> null);
        Function0<ViewModelProvider.Factory> freemiumFactory = () -> getDefaultViewModelProviderFactory();
        Function0<ViewModelStoreOwner> freemiumOwner = () -> this;
        Lazy freemiumLazyOwner = LazyKt.lazy(mode, freemiumOwner);
        this.freemiumViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FreemiumViewModel.class), () -> ((ViewModelStoreOwner) freemiumLazyOwner.getValue()).getViewModelStore(), freemiumFactory, () -> null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposeView view = new ComposeView(requireContext());
        ComposeLambda content = new ComposeLambda(this, 2);
        view.setContent(new ComposableLambdaImpl(-78583031, true, content));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The context is cast to Activity so the toolbar can be found in the host's layout; the
        // title is set only when the host has a view with that id.
        Context context = getContext();
        Activity activity = (Activity) context;

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.menu_resume_scan));
        }

        // The flag is read on every onStart, so each time the screen starts with the flag on, a
        // new check is launched.
        boolean isEnabled = RemoteConfigKt.isFlagEnabled(
                (FirebaseRemoteConfig) remoteConfig.getValue(),
                R.string.REMOTE_CONFIG_KEY_RESUME_SCAN_FREEMIUM
        );
        if (isEnabled) {
            FreemiumViewModel freemium = (FreemiumViewModel) freemiumViewModelDelegate.getValue();
            // viewModelScope is cancelled only when the view model is cleared, so a running check
            // survives configuration changes.
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(freemium),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    freemium.check()
            );
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 8 is View.GONE, which hides the scan button while this screen is shown.
        ToolbarUtils.setButtonVisibility(R.id.app_bar_toolbar_resume_scan_button, 8, this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The bundle is null only on first creation, so restoring after a rotation does not log a
        // second scan view.
        if (savedInstanceState == null) {
            ((Analytics) analytics.getValue()).logEvent(R.string.analysis_event_cv_scan_viewed, null);
        }
    }
}
