/*
 * Contract for an option that has a key, a label and an enabled flag.
 */
package unnamed;

public interface KeyedOption {
    String getKey();

    String getLabel();

    boolean isEnabled();
}
