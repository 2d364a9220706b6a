/*
 * Builds a PairedValue whose two parts both come from the default ValueProvider's unspecified
 * value.
 */
package unnamed;

public final class UnspecifiedSizeFactory {
    private UnspecifiedSizeFactory() {
    }

    public UnspecifiedSizeFactory(Marker marker) {
        this();
    }

    public final PairedValue getUnspecified() {
        ValueProvider provider = ValueProviders.DEFAULT;
        // Each half comes from a separate getUnspecified call.
        return new PairedValue(provider.getUnspecified(), provider.getUnspecified());
    }
}
