package unnamed;

public final class NonInstantiableUtilA {
    private NonInstantiableUtilA() {
    }

    public NonInstantiableUtilA(ConstructorMarker marker) {
        this();
    }
}
