/*
 * Forwards each PopupWindow dismissal to its PopupController by calling onDismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final PopupController owner;

    public PopupDismissListener(PopupController owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        owner.onDismissed();
    }
}
