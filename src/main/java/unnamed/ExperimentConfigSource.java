/*
 * A single method that returns the configuration unparsed, as one string.
 */
package unnamed;

/**
 * The prompt experiment's configuration as JSON text (enabled, ui_flow, experiment_id, variant,
 * assignment_version, prompt_version).
 */
public interface ExperimentConfigSource {
    String readConfigJson();
}
