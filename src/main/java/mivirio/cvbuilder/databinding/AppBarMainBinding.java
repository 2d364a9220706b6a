/*
 * Binds the app bar layout's toolbar, four toolbar buttons, a notification image and the
 * navigation host container, and fails at once if any of them is missing. bind looks up each view
 * with require and passes it to the constructor; ActivityMainBinding also uses require.
 */
package mivirio.cvbuilder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import mivirio.cvbuilder.R;

/** View binding for res/layout/app_bar_main.xml. */
public final class AppBarMainBinding {
    /**
     * bind casts the bound layout's root to LinearLayout, so a root of another type throws
     * ClassCastException.
     */
    private final LinearLayout rootView;
    public final AppBarLayout appBarLayout;
    public final Button appBarToolbarCvSettingsButton;
    public final Button appBarToolbarResumeScanButton;
    public final ImageView appBarToolbarResumeScanNotification;
    public final Button appBarToolbarViewCvButton;
    public final Button appBarToolbarWebsiteButton;
    public final FragmentContainerView navHostFragment;
    public final Toolbar toolbar;

    private AppBarMainBinding(LinearLayout rootView, AppBarLayout appBarLayout, Button appBarToolbarCvSettingsButton,
                              Button appBarToolbarResumeScanButton, ImageView appBarToolbarResumeScanNotification,
                              Button appBarToolbarViewCvButton, Button appBarToolbarWebsiteButton,
                              FragmentContainerView navHostFragment, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.appBarToolbarCvSettingsButton = appBarToolbarCvSettingsButton;
        this.appBarToolbarResumeScanButton = appBarToolbarResumeScanButton;
        this.appBarToolbarResumeScanNotification = appBarToolbarResumeScanNotification;
        this.appBarToolbarViewCvButton = appBarToolbarViewCvButton;
        this.appBarToolbarWebsiteButton = appBarToolbarWebsiteButton;
        this.navHostFragment = navHostFragment;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the other bindings here, there is no one-argument inflate; parent must be non-null
     * when attachToParent is true, because the root is added by hand.
     */
    public static AppBarMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppBarMainBinding bind(View rootView) {
        // The argument order must match the constructor's, and each require call takes its view
        // type from the parameter it fills.
        return new AppBarMainBinding((LinearLayout) rootView,
                require(rootView, R.id.app_bar_layout),
                require(rootView, R.id.app_bar_toolbar_cv_settings_button),
                require(rootView, R.id.app_bar_toolbar_resume_scan_button),
                require(rootView, R.id.app_bar_toolbar_resume_scan_notification),
                require(rootView, R.id.app_bar_toolbar_view_cv_button),
                require(rootView, R.id.app_bar_toolbar_website_button),
                require(rootView, R.id.nav_host_fragment),
                require(rootView, R.id.toolbar));
    }

    static <T extends View> T require(View rootView, int id) {
        // The type is not checked here: a view of another class passes through this method and
        // throws ClassCastException where the result is assigned.
        T view = rootView.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its resource name so the message shows
            // which view is missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
