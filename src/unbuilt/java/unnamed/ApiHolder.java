package unnamed;

public interface ApiHolder {
    /**
     * The shared ApiConstants singleton, reachable as ApiHolder.Companion.
     */
    ApiConstants Companion = ApiConstants.$$INSTANCE;
}
