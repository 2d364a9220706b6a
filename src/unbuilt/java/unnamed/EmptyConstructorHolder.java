package unnamed;

public final class EmptyConstructorHolder {
    private EmptyConstructorHolder() {
    }

    public EmptyConstructorHolder(final ConstructorMarker constructorMarker) {
        this();
    }
}
