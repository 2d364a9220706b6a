/*
 * Menu click listener that fires the stored RemoteAction through RemoteActionInvoker.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {

    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        RemoteActionInvoker.invoke(this.action);
        // Returning true marks the click as handled, so it is not passed on.
        return true;
    }
}
