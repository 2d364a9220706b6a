/*
 * Holds a key made of a list of items, a separator, a weight, a name and a label. Only the
 * separator, the label and the name feed its hash.
 */
package unnamed;

import java.util.ArrayList;

public final class CompositeKey {
    public final String label;
    public final String name;
    public final char separator;

    public final double weight;
    public final ArrayList items;

    public CompositeKey(ArrayList items, char separator, double weight, String name, String label) {
        this.items = items;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.label = label;
    }

    public static int computeHash(char separator, String label, String name) {
        // This uses the usual 31 multiplier. For separator '|' (124) the result is (124*31 + label
        // hash)*31 + name hash. The int arithmetic wraps on overflow, and label and name must be
        // non-null.
        int combined = (separator * 31 + label.hashCode()) * 31;
        return name.hashCode() + combined;
    }

    // Only separator, label and name take part in the hash.
    @Override
    public final int hashCode() {
        return computeHash(separator, label, name);
    }
}
