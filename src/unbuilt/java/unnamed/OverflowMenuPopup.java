/*
 * Menu popup bound to an OverflowMenuPresenter, built in one of two modes recorded in kind. The
 * MenuModel constructor (kind 1) shows the overflow menu with gravity 8388613, Android's
 * Gravity.END. The SubMenuModel constructor (kind 0) shows an action-button submenu. Both pass the
 * presenter's popup callback to the popup, and onDismiss clears the presenter reference that
 * matches the mode.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import mivirio.cvbuilder.R;

public final class OverflowMenuPopup extends MenuPopupController {
    public final int kind;
    public final OverflowMenuPresenter owner;

    public OverflowMenuPopup(OverflowMenuPresenter owner, Context context, MenuModel subMenu, View anchor) {
        super(context, subMenu, anchor, true, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 1;
        this.owner = owner;
        this.gravity = 8388613;
        presenterCallback = owner.popupPresenterCallback;
        MenuPopupView popup = this.popup;
        if (popup != null) {
            // The popup may be null, in which case the callback is only kept in presenterCallback.
            popup.setPresenterCallback((MenuPresenterCallback) presenterCallback);
        }
    }

    public OverflowMenuPopup(OverflowMenuPresenter owner, Context context, SubMenuModel menuBuilder,
                             View anchorView) {
        super(context, menuBuilder, anchorView, false, R.attr.actionOverflowMenuStyle, 0);
        this.kind = 0;
        this.owner = owner;
        // Flag 32 on the submenu's item keeps the given anchor. Otherwise the popup anchors on the
        // overflow button, or on the menu view when there is no button.
        if ((menuBuilder.item.flags & 32) != 32) {
            View overflowButton = owner.overflowButton;
            this.anchorView = overflowButton == null ? (View) owner.menuView : overflowButton;
        }
        presenterCallback = owner.popupPresenterCallback;
        MenuPopupView popup = this.popup;
        if (popup != null) {
            popup.setPresenterCallback((MenuPresenterCallback) presenterCallback);
        }
    }

    public final void onDismiss() {
        switch (kind) {
            case 0:
                // Clears the presenter's record of this submenu popup and its open submenu id
                // before the base dismiss runs.
                owner.actionButtonPopup = null;
                owner.openSubMenuId = 0;
                super.onDismiss();
                break;
            default:
                final OverflowMenuPresenter presenter = owner;
                MenuModel menu = presenter.menu;
                if (menu != null) {
                    // Dismissing the overflow popup closes the presenter's menu, when one exists,
                    // and then drops the presenter's reference to this popup.
                    menu.close(true);
                }
                presenter.overflowPopup = null;
                super.onDismiss();
        }
    }
}
