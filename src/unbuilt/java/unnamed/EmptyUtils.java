package unnamed;

public final class EmptyUtils {
    public EmptyUtils(aw2 marker) {
        this();
    }

    private EmptyUtils() {
    }
}
