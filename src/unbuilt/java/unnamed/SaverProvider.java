/*
 * Returns the shared SaverHolder.saver, and the Marker constructor only delegates to the private
 * one.
 */
package unnamed;

public final class SaverProvider {
    private SaverProvider() {
    }

    public final StateSaver getSaver() {
        return SaverHolder.saver;
    }

    public SaverProvider(Marker marker) {
        this();
    }
}
