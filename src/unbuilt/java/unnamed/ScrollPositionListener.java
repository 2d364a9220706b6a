/*
 * Keeps a floating view placed against an anchor while the page scrolls. On each scroll change it
 * measures the anchor's on-screen rectangle, sets the layout params' y from that rectangle and the
 * offset, and launches an update in the given scope with the window manager, host view and params.
 * Nothing happens while the anchor has no visible area or the host view has no window token.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class ScrollPositionListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FrameLayout anchorView;
    public final ads_mobile_sdk.s41 hostView;
    public final String position;
    public final WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final ads_mobile_sdk.pv1 scope;
    public final WindowManager windowManager;

    public ScrollPositionListener(FrameLayout anchorView, ads_mobile_sdk.s41 hostView, String position, WindowManager.LayoutParams layoutParams, int offset, ads_mobile_sdk.pv1 scope, WindowManager windowManager) {
        this.anchorView = anchorView;
        this.hostView = hostView;
        this.position = position;
        this.layoutParams = layoutParams;
        this.offset = offset;
        this.scope = scope;
        this.windowManager = windowManager;
    }

    @Override
    public final void onScrollChanged() {
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the anchor is visible, and the
        // position is then left as it was.
        if (this.anchorView.getGlobalVisibleRect(rect)) {
            ads_mobile_sdk.s41 hostView = this.hostView;
            // A view without a window token is not attached to a window, so no update is launched.
            if (hostView.getWindowToken() != null) {
                // Positions "1" and "2" align to the bottom edge of the anchor, all others to the top.
                if (!"1".equals(this.position) && !"2".equals(this.position)) {
                    // For example, an anchor top at 400 with offset 50 gives y = 350.
                    this.layoutParams.y = rect.top - this.offset;
                } else {
                    // For example, an anchor bottom at 600 with offset 50 gives y = 550.
                    this.layoutParams.y = rect.bottom - this.offset;
                }

                ActivityHelper.launch(this.scope.e, null, null, new ads_mobile_sdk.nv1(this.windowManager, hostView, this.layoutParams, null, 1), 3);
            }
        }
    }
}
