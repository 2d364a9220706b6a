/*
 * Adapts an AlertDialog2 to KeyEventDispatcher by forwarding every key event to the dialog's
 * superDispatchKeyEvent and returning its result.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventDispatcherAdapter implements KeyEventDispatcher {
    public final AlertDialog2 host;

    public KeyEventDispatcherAdapter(AlertDialog2 alertDialog2) {
        this.host = alertDialog2;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return this.host.superDispatchKeyEvent(keyEvent);
    }
}
