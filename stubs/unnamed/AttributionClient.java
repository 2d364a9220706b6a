// Stand-in for the install-attribution SDK client: no attribution service answers here, so a registered listener is told at once that attribution failed.
package unnamed;

public final class AttributionClient {

    public AttributionClient(Object owner) {
    }

    public void registerAttributionListener(AttributionListener listener, DetachListener detachListener) {
        listener.onAttributionFailure(new IllegalStateException("No install attribution service on this device"));
    }

    public void detachAttributionListener() {
    }
}
