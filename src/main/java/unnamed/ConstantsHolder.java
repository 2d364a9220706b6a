/*
 * Cannot be built without a Marker; the Marker constructor ignores its argument.
 */
package unnamed;

public final class ConstantsHolder {
    private ConstantsHolder() {
    }

    public ConstantsHolder(Marker marker) {
        this();
    }
}
