/*
 * Forwards each PopupWindow dismissal to the owner's onPopupDismissed, so the owner is told every
 * time the popup closes.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    public final PopupOwner owner;

    public PopupDismissListener2(PopupOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        owner.onPopupDismissed();
    }
}
