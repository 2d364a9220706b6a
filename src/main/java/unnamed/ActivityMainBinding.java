/*
 * Data-binding class for a drawer layout that includes one nested binding: the static tables put
 * the app_bar_main layout in include slot 1 at view index 2, and give the navigation view index 3.
 * Its own state is dirtyFlags: a change reported by the nested binding sets bit 1, executeBindings
 * clears it and forwards to the nested binding, and hasPendingBindings is true while either side
 * has work.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import mivirio.cvbuilder.R;

public final class ActivityMainBinding extends DrawerNavigationHolder {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        String[] glommedLayouts = {"app_bar_main"};
        int[] glommedIds = {2};
        int[] glommedLayoutIds = {R.layout.app_bar_main};
        includes.layouts[1] = glommedLayouts;
        includes.indexes[1] = glommedIds;
        includes.layoutIds[1] = glommedLayoutIds;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nav_view, 3);
    }

    @Override
    public final void executeBindings() {
        // Cleared under the lock, so a concurrent onFieldChange either lands before the clear or
        // sets the flag again afterwards.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        helper.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.helper.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 of nested binding 0 marks this binding dirty; any other id returns false,
        // so no rebind is scheduled.
        if (localFieldId != 0) {
            return false;
        }
        ViewDataBinding appBarMain = (ViewDataBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public ActivityMainBinding(View view, ViewDataBinding appBarMain, DrawerLayout drawerLayout, NavigationView navigationView) {
        super(view, appBarMain, drawerLayout, navigationView);
    }
}
