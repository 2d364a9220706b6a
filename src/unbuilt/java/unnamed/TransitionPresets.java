package unnamed;

public final class TransitionPresets {
    private TransitionPresets() {}

    /**
     * The marker overload only delegates to the private constructor and keeps no state.
     */
    public TransitionPresets(ConstructorMarker marker) {
        this();
    }

    public final TransitionBehavior getKeepUntilTransitionsFinished$animation() {
        return TransitionBehavior.KEEP_UNTIL_TRANSITIONS_FINISHED;
    }

    public final TransitionBehavior getNone() {
        return TransitionBehavior.NONE;
    }
}
