/*
 * Holds one string fixed at construction and returns it from getValue.
 */
package unnamed;

public final class StringHolder {
    public final String value;

    public StringHolder(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
