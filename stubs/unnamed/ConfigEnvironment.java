// Stand-in for Coil's DefaultRequestOptions: the request defaults an image loader starts from (the stand-in keeps none).
package unnamed;

public final class ConfigEnvironment {
    public static final ConfigEnvironment INSTANCE = new ConfigEnvironment();

    private ConfigEnvironment() {
    }
}
