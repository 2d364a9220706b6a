package unnamed;

public final class NonInstantiableUtilB {
    private NonInstantiableUtilB() {
    }

    public NonInstantiableUtilB(ConstructorMarker marker) {
        this();
    }
}
