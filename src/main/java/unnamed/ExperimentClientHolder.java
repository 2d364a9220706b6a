/*
 * Keeps the client typed as Object, so it must be cast back before use.
 */
package unnamed;

/**
 * Holds the ExperimentClient that ExperimentPromptResolver asks.
 */
public final class ExperimentClientHolder {
    public final Object client;

    public ExperimentClientHolder(Object client) {
        this.client = client;
    }
}
