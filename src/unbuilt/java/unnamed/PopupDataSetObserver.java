/*
 * Keeps a popup window in step with its adapter data: a change re-shows the popup only while its
 * window is showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataSetObserver extends DataSetObserver {
    public final PopupWindowHost popup;

    public PopupDataSetObserver(PopupWindowHost popup) {
        this.popup = popup;
    }

    public void onChanged() {
        if (this.popup.popupWindow.isShowing()) {
            this.popup.show();
        }
    }

    public void onInvalidated() {
        this.popup.dismiss();
    }
}
