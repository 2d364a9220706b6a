package unnamed;

public final class NonInstantiable {
    private NonInstantiable() {
    }

    /**
     * The marker argument is ignored, and the private constructor does nothing.
     */
    public NonInstantiable(DefaultArgument marker) {
        this();
    }
}
