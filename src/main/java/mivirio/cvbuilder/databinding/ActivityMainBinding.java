/*
 * Binds the main screen: the root drawer, its navigation view, and the included app bar, whose own
 * views are bound by AppBarMainBinding. Any missing view throws NullPointerException through
 * AppBarMainBinding.require.
 */
package mivirio.cvbuilder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import mivirio.cvbuilder.R;

/** View binding for res/layout/activity_main.xml. */
public final class ActivityMainBinding {
    private final DrawerLayout rootView;
    public final AppBarMainBinding appBarMain;
    /**
     * This is the same object as rootView, because the root is the drawer itself.
     */
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    private ActivityMainBinding(DrawerLayout rootView, AppBarMainBinding appBarMain, DrawerLayout drawerLayout,
                                NavigationView navView) {
        this.rootView = rootView;
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params unless attachToParent is true, and in that case it
        // must be non-null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // The included layout's root carries the id app_bar_main, and binding it also checks all
        // of that layout's own views.
        AppBarMainBinding appBarMain = AppBarMainBinding.bind(AppBarMainBinding.require(rootView, R.id.app_bar_main));
        // The root must be a DrawerLayout, or this cast throws ClassCastException.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        NavigationView navView = AppBarMainBinding.require(rootView, R.id.nav_view);
        return new ActivityMainBinding(drawerLayout, appBarMain, drawerLayout, navView);
    }
}
