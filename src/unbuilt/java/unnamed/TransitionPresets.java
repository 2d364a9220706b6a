/*
 * Returns two TransitionBehavior constants through getters; the public constructor taking a
 * DefaultConstructorMarker only delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TransitionPresets {
    private TransitionPresets() {}

    public TransitionPresets(DefaultConstructorMarker marker) {
        this();
    }

    public final TransitionBehavior getKeepUntilTransitionsFinished$animation() {
        return TransitionBehavior.KEEP_UNTIL_TRANSITIONS_FINISHED;
    }

    public final TransitionBehavior getNone() {
        return TransitionBehavior.NONE;
    }
}
