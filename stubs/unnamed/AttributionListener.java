// Stand-in for the install-attribution SDK's result callback.
package unnamed;

public interface AttributionListener {
    void onAttributionSuccess(AttributionResult result);

    void onAttributionFailure(Throwable error);
}
