/*
 * Keeps the source typed as Object, so it must be cast to ExperimentConfigSource before reading.
 */
package unnamed;

/**
 * Where ExperimentPromptResolver reads the prompt experiment's configuration from (an
 * ExperimentConfigSource).
 */
public final class ExperimentSettings {
    public final Object configSource;

    public ExperimentSettings(Object configSource) {
        this.configSource = configSource;
    }
}
