/*
 * Abstract data-binding class that keeps references to a nested binding, a drawer layout and its
 * navigation view for the layout rooted at the given view.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerNavigationHolder extends ViewDataBinding {
    public final ViewDataBinding helper;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    public DrawerNavigationHolder(View view, ViewDataBinding helper, DrawerLayout drawerLayout, NavigationView navigationView) {
        // Passes a null binding component and one local field to ViewDataBinding.
        super(null, view, 1);

        this.helper = helper;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }
}
