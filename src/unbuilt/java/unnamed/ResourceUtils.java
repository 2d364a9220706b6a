package unnamed;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public ResourceUtils(ConstructorMarker marker) {
        this();
    }
}
