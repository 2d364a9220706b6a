/*
 * Sends key events to optional Mapper callbacks. Key-down goes to preKeyHandler and key-up to
 * keyHandler, each wrapped in a KeyEventWrapper, and the callback's Boolean result is returned.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventForwarder extends BaseController implements KeyEventHandler {
    public Mapper preKeyHandler;
    public Mapper keyHandler;

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        // With no handler set, the event is reported as false.
        if (this.preKeyHandler != null) {
            // The mapper must return a non-null Boolean. Any other type throws ClassCastException,
            // and null throws NullPointerException.
            return ((Boolean) this.preKeyHandler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(KeyEvent keyEvent) {
        if (this.keyHandler != null) {
            return ((Boolean) this.keyHandler.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }
}
