/*
 * Relays drawer open, close and state events to one of two kinds of target, chosen by the kind
 * given at construction. Kind 0 drives a PreDrawLifecycleObserver, refreshing it on close and on
 * each state change. Kind 1 drives a NavigationView, posting a DispatchTask on open and releasing
 * its callback and resetting its corner size on close.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public final class NavigationViewListener extends ViewListener {
    /**
     * Selects how target is cast: 0 treats it as a PreDrawLifecycleObserver, while other values
     * are treated as a NavigationView in onClosed but acted on in onOpened only for 1.
     */
    public final int kind;
    public final Object target;

    public NavigationViewListener(Object obj, int kind) {
        super();
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onOpened(View view) {
        switch (this.kind) {
            case 1:
                {
                    NavigationView navigationView = (NavigationView) this.target;
                    // Events for any view other than this navigation view are ignored.
                    if (view == navigationView) {
                        TaggedHolder2 taggedHolder2 = navigationView.backOrchestrator;
                        Objects.requireNonNull(taggedHolder2);
                        // The task is posted rather than run so it executes later on the view's
                        // message queue.
                        view.post(new DispatchTask(taggedHolder2, 6));
                        return;
                    }
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onClosed(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // Dereferences view so that a null view fails here with a NullPointerException.
                view.getClass();
                ((PreDrawLifecycleObserver) obj).refresh();
                return;
            default:
                NavigationView navigationView = (NavigationView) obj;
                if (view == navigationView) {
                    TaggedHolder2 taggedHolder2 = navigationView.backOrchestrator;
                    // The callback in the holder's first slot may be absent; when present it is
                    // released against the NavigationView stored in the third slot.
                    ViewCallback callback = (ViewCallback) taggedHolder2.first;
                    if (callback != null) {
                        callback.release((NavigationView) taggedHolder2.third);
                    }
                    // The corner size is reset only when back-animation rounding is enabled and a
                    // non-zero size is set, and the drawer shape is then recomputed from the
                    // current width and height.
                    if (navigationView.drawerLayoutCornerSizeBackAnimationEnabled && navigationView.drawerLayoutCornerSize != 0) {
                        navigationView.drawerLayoutCornerSize = 0;
                        navigationView.maybeUpdateCornerSizeForDrawerLayout(navigationView.getWidth(), navigationView.getHeight());
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public void onStateChanged(int state) {
        switch (this.kind) {
            case 0:
                PreDrawLifecycleObserver preDrawLifecycleObserver = (PreDrawLifecycleObserver) this.target;
                // The new state is stored before refresh so that refresh sees it.
                preDrawLifecycleObserver.state = state;
                preDrawLifecycleObserver.refresh();
                return;
            default:
                return;
        }
    }
}
