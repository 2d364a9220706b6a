package unnamed;

public final class ConfigUtils {

    private ConfigUtils() {
    }

    public ConfigUtils(ConstructorMarker marker) {
        this();
    }
}
