/*
 * Described extended with a label and an active flag.
 */
package unnamed;

public interface Labeled extends Described {
    String getLabel();

    boolean isActive();
}
