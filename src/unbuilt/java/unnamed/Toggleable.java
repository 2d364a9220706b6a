/*
 * Capability that reports whether it is currently enabled.
 */
package unnamed;

public interface Toggleable extends Capability {

    boolean isEnabled();
}
