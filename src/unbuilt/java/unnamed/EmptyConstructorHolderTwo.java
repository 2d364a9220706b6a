package unnamed;

public final class EmptyConstructorHolderTwo {
    private EmptyConstructorHolderTwo() {
    }

    public EmptyConstructorHolderTwo(final ConstructorMarker constructorMarker) {
        this();
    }
}
