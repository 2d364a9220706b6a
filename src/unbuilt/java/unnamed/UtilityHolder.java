package unnamed;

public final class UtilityHolder {
    /**
     * This overload only delegates to the private constructor. The class holds no state.
     */
    public UtilityHolder(ConstructorMarker marker) {
        this();
    }

    private UtilityHolder() {
    }
}
