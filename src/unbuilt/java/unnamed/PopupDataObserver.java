/*
 * Forwards adapter data-set events to a popup controller. A change re-lays out the popup only
 * while its window is showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataObserver extends DataSetObserver {
    public final PopupController controller;

    public PopupDataObserver(PopupController popupController) {
        this.controller = popupController;
    }

    @Override
    public final void onChanged() {
        if (this.controller.window.isShowing()) {
            this.controller.updateLayout();
        }
    }

    @Override
    public final void onInvalidated() {
        this.controller.dismiss();
    }
}
