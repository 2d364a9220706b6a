/*
 * Adapts a MenuItem.OnActionExpandListener so that it receives items converted by
 * MenuItemWrapper.wrap instead of the raw MenuItem.
 */
package unnamed;

import android.view.MenuItem;

public final class ExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener listener;
    public final MenuItemWrapper menuWrapper;

    public ExpandListenerWrapper(MenuItemWrapper menuWrapper, MenuItem.OnActionExpandListener listener) {
        this.menuWrapper = menuWrapper;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        // The listener's result, which decides whether the collapse or expand proceeds, is
        // returned unchanged.
        return this.listener.onMenuItemActionCollapse(this.menuWrapper.wrap(menuItem));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.listener.onMenuItemActionExpand(this.menuWrapper.wrap(menuItem));
    }
}
