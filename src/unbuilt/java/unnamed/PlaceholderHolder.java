package unnamed;

public final class PlaceholderHolder {

    private PlaceholderHolder() { }

    public PlaceholderHolder(ConstructorMarker $constructor_marker) {
        this();
    }
}
