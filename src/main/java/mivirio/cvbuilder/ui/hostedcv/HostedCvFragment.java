package mivirio.cvbuilder.ui.hostedcv;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;

import mivirio.cvbuilder.R;

import unnamed.ComposeLambdaDispatcher;
import unnamed.FactoryProducer;
import unnamed.FragmentViewUtils;
import unnamed.HostedCvTab;
import unnamed.HostedCvViewModel;
import unnamed.OwnerProducer;
import unnamed.OwnerStoreProducer;

import unnamed.a76;
import unnamed.by5;
import unnamed.ft6;
import unnamed.fu1;
import unnamed.lj1;
import unnamed.rs8;
import unnamed.rt5;
import unnamed.ugb;

public final class HostedCvFragment extends ft6 {
    public final a76 viewModel;

    public HostedCvFragment() {
        HostedCvFragment self = this;
        // The view model owner comes from this chain and not from the fragment directly. Store,
        // extras and factory all read the same owner delegate, so they resolve against one owner.
        OwnerProducer parentFragmentProvider = new OwnerProducer(self, 10);
        rt5 parentViewModelProvider$delegate = ugb.w0(by5.NONE, new OwnerProducer(parentFragmentProvider, 11));
        lj1 viewModelClass = rs8.a(HostedCvViewModel.class);
        OwnerStoreProducer storeProducer = new OwnerStoreProducer(parentViewModelProvider$delegate, 6);
        OwnerStoreProducer extrasProducer = new OwnerStoreProducer(parentViewModelProvider$delegate, 7);
        FactoryProducer factoryProducer = new FactoryProducer(self, parentViewModelProvider$delegate, 0);
        this.viewModel = new a76(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final View O(final LayoutInflater inflater, ViewGroup container) {
        // The whole screen is Compose content hosted in a single ComposeView, and no XML layout is
        // inflated.
        ComposeView composeView = new ComposeView(this.q0(), null, 6);
        ComposeLambdaDispatcher lambda = new ComposeLambdaDispatcher(this, 15);
        composeView.setContent(new fu1(lambda, true, -172525249));
        return composeView;
    }

    @Override
    public final void X() {
        this.F = true;
        HostedCvViewModel hostedCvViewModel = (HostedCvViewModel) this.viewModel.getValue();
        // syncSignedInState always runs first. Because && short-circuits, the tab is read, and
        // tracking is done, only when it returns true on the UPLOAD tab.
        if (hostedCvViewModel.syncSignedInState() && (HostedCvTab) hostedCvViewModel.selectedTab.getValue() == HostedCvTab.UPLOAD) {
            hostedCvViewModel.trackCurrentTab();
        }

        Context context = this.l();
        Toolbar toolbar = (Toolbar) ((Activity) context).findViewById(R.id.toolbar);
        if (toolbar != null) {
            Context titleContext = this.l();
            // The shared toolbar gets this screen's title on every X call.
            toolbar.setTitle(titleContext == null ? null : titleContext.getString(R.string.menu_hosted_cv));
        }

    }

    @Override
    public final void b0(Bundle bundle, View view) {
        // 8 is GONE, so the activity's resume scan button is hidden while this view exists.
        FragmentViewUtils.setActivityViewVisibility(R.id.app_bar_toolbar_resume_scan_button, 8, this);
    }

}
