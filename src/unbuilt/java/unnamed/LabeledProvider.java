/*
 * Contract for a source that reports a string id and MetricType details.
 */
package unnamed;

public interface LabeledProvider {
    String getId();

    MetricType getDetails();
}
