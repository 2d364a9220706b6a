/*
 * Compose-hosted screen backed by a HostedCvViewModel scoped to this fragment. The constructor
 * sets up a ViewModelLazy that creates the view model on first getValue. onCreateView returns a
 * ComposeView whose content is a ComposeLambdaDispatcher bound to this fragment. On each resume,
 * onResume re-syncs sign-in state, tracks the current tab when signed in on UPLOAD, and retitles
 * the shared toolbar. onViewCreated hides the resume-scan toolbar button.
 */
package mivirio.cvbuilder.ui.hostedcv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import mivirio.cvbuilder.R;

import unnamed.ComposeLambdaDispatcher;
import unnamed.HostedCvViewModel;
import unnamed.HostedCvTab;
import unnamed.ToolbarUtils;

public final class HostedCvFragment extends Fragment {
    public final ViewModelLazy viewModel;

    /**
     * The owner producer returns this fragment, so the view model lives in the fragment's own
     * store rather than the activity's; the factory is the fragment default and no creation extras
     * are passed.
     */
    public HostedCvFragment() {
        HostedCvFragment self = this;
        Function0<Fragment> ownerProducer = () -> self;
        Lazy<ViewModelStoreOwner> parentViewModelProvider$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HostedCvViewModel.class);
        Function0 storeProducer = () -> parentViewModelProvider$delegate.getValue().getViewModelStore();
        Function0 extrasProducer = () -> null;
        Function0 factoryProducer = () -> self.getDefaultViewModelProviderFactory();
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ComposeView composeView = new ComposeView(this.requireContext());
        ComposeLambdaDispatcher lambda = new ComposeLambdaDispatcher(this, 15);
        // The fixed key and tracking flag identify this composable lambda instance to the Compose
        // runtime.
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(-172525249, true, lambda));
        return composeView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        HostedCvViewModel hostedCvViewModel = (HostedCvViewModel) this.viewModel.getValue();
        // syncSignedInState runs on every resume; trackCurrentTab runs only if it returns true and
        // the selected tab is UPLOAD.
        if (hostedCvViewModel.syncSignedInState() && (HostedCvTab) hostedCvViewModel.getSelectedTab().getValue() == HostedCvTab.UPLOAD) {
            hostedCvViewModel.trackCurrentTab();
        }

        Context context = this.getContext();
        // Treats the fragment's context as the host activity to look up its shared toolbar.
        Toolbar toolbar = (Toolbar) ((Activity) context).findViewById(R.id.toolbar);
        if (toolbar != null) {
            Context titleContext = this.getContext();
            // The shared toolbar gets this screen's title on every onResume call.
            toolbar.setTitle(titleContext == null ? null : titleContext.getString(R.string.menu_hosted_cv));
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // 8 is View.GONE, hiding the resume-scan button while this screen is shown.
        ToolbarUtils.setButtonVisibility(R.id.app_bar_toolbar_resume_scan_button, 8, this);
    }

}
