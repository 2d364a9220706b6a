/*
 * Lifecycle observer acting for a ConsentSource. Kind 0 reacts to ON_STOP on the owner's window;
 * any other kind forwards every event to ConsentSource.onLifecycleEvent.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public final class WindowLifecycleObserver implements EventObserver {
    public final int kind;
    public final ConsentSource owner;

    public WindowLifecycleObserver(final ConsentSource owner, final int n) {
        this.kind = n;
        this.owner = owner;
    }

    @Override
    public final void onEvent(final Listener2 listener2, final LifecycleEvent event) {
        switch (this.kind) {
            default: {
                ConsentSource.onLifecycleEvent(this.owner, listener2, event);
                return;
            }
            case 0: {
                // drop pending input events once the window owner stops
                if (event == LifecycleEvent.ON_STOP) {
                    // The owner may have no window, in which case nothing is done.
                    final Window window = this.owner.getWindow();
                    if (window != null) {
                        // peekDecorView returns null when no decor view exists yet and, unlike
                        // getDecorView, never creates one, so stopping does not force one into
                        // existence.
                        final View peekDecorView = window.peekDecorView();
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
        }
    }
}
