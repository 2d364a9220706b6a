package unnamed;

public final class EmptyModifier extends AbstractCallbackHolder {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    @Override
    public final BaseController getState() {
        // Returns a fresh state object on every call.
        return new ModifierNodeState(0, null, 15);
    }

    @Override
    public final void setState(BaseController state) {
        // The given state is only cast, so anything other than a ModifierNodeState throws
        // ClassCastException.
        ModifierNodeState modifierNodeState = (ModifierNodeState) state;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity equality and a constant hash stay consistent because only INSTANCE exists.
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return 1739042953;
    }
}
