package unnamed;

public final class StringUtils3 {

    private StringUtils3() {
    }

    public StringUtils3(ConstructorMarker marker) {
        this();
    }
}
