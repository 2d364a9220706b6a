package unnamed;

public final class NonInstantiableUtilC {
    private NonInstantiableUtilC() {
    }

    public NonInstantiableUtilC(ConstructorMarker marker) {
        this();
    }
}
