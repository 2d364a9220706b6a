// Stand-in for androidx.navigation.ui.NavigationUI: ties the toolbar title, the drawer and the drawer menu to a NavController.
package androidx.navigation.ui;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.customview.widget.Openable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationView;

public final class NavigationUI {
    private NavigationUI() {
    }

    public static void setupActionBarWithNavController(AppCompatActivity activity, NavController navController,
                                                       AppBarConfiguration configuration) {
        // Only the title is set: there is no up or drawer icon and no filling of label
        // placeholders, unlike the library.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            if (destination.getLabel() != null) activity.setTitle(destination.getLabel());
        });
    }

    public static void setupWithNavController(NavigationView navigationView, NavController navController) {
        // Navigates without NavOptions and leaves the drawer open; the library adds single-top and
        // pop-up-to-start options and closes the drawer.
        navigationView.setNavigationItemSelectedListener(item -> onNavDestinationSelected(item, navController));
        navController.addOnDestinationChangedListener((controller, destination, arguments) ->
                checkItem(navigationView.getMenu(), destination.getId()));
    }

    private static void checkItem(Menu menu, int destinationId) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.hasSubMenu()) {
                checkItem(item.getSubMenu(), destinationId);
            } else if (item.getItemId() == destinationId) {
                item.setChecked(true);
            }
        }
    }

    public static boolean onNavDestinationSelected(MenuItem item, NavController navController) {
        try {
            navController.navigate(item.getItemId());
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean navigateUp(NavController navController, AppBarConfiguration configuration) {
        NavDestination current = navController.getCurrentDestination();
        Openable openable = configuration.getOpenableLayout();
        if (openable != null && current != null && configuration.getTopLevelDestinations().contains(current.getId())) {
            openable.open();
            return true;
        }
        if (navController.navigateUp()) return true;
        AppBarConfiguration.OnNavigateUpListener fallback = configuration.getFallbackOnNavigateUpListener();
        return fallback != null && fallback.onNavigateUp();
    }
}
