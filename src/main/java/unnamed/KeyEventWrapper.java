/*
 * Wraps a platform KeyEvent as a value type whose equality, hash code and text form all come from
 * the wrapped event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;

public final class KeyEventWrapper {
    public final KeyEvent nativeKeyEvent;

    public KeyEventWrapper(KeyEvent keyEvent) {
        this.nativeKeyEvent = keyEvent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyEventWrapper) {
            KeyEventWrapper keyEventWrapper = (KeyEventWrapper) obj;
            // Intrinsics.areEqual checks for null before calling equals, so two wrappers are equal
            // when their events are equal, including when both are null.
            if (Intrinsics.areEqual(this.nativeKeyEvent, keyEventWrapper.nativeKeyEvent)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the event's own hash so that equal wrappers hash alike, as the equals contract
        // requires.
        return this.nativeKeyEvent.hashCode();
    }

    @Override
    public final String toString() {
        return "KeyEvent(nativeKeyEvent=" + this.nativeKeyEvent + ")";
    }
}
