/*
 * Pairs an id with a display label; string conversion shows only the label.
 */
package unnamed;

public final class LabeledValue extends AbstractValue {
    public final String id;
    public final String label;

    public LabeledValue(String id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
