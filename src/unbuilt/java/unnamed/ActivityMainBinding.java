package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import mivirio.cvbuilder.R;

public final class ActivityMainBinding extends DrawerNavigationHolder {
    public static final LayoutIncludes bindings = new LayoutIncludes(4);
    public static final SparseIntArray idToLayout;
    public long dirtyFlags;

    static {
        String[] glommedLayouts = {"app_bar_main"};
        int[] glommedIds = {2};
        int[] glommedLayoutIds = {R.layout.app_bar_main};
        (( String[][] )bindings.layouts)[1] = glommedLayouts;
        (( int[][] )bindings.indexes)[1] = glommedIds;
        (( int[][] )bindings.layoutIds)[1] = glommedLayoutIds;
        idToLayout = new SparseIntArray();
        idToLayout.put(R.id.nav_view, 3);
    }

    @Override
    public final void executeBindings() {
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
        if (localFieldId != 0) {
            return false;
        }
        AppBarMainBinding appBarMain = (AppBarMainBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public ActivityMainBinding(View view, AppBarMainBinding appBarMain, DrawerLayout drawerLayout, NavigationView navigationView) {
        super(view, appBarMain, drawerLayout, navigationView);
    }
}
