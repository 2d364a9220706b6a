// Stand-in for the install-attribution SDK's result: never produced here, as no attribution service answers.
package unnamed;

public final class AttributionResult {
    private AttributionResult() {
    }
}
