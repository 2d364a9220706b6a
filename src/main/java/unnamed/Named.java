/*
 * Contract for any type that can report its name as a string.
 */
package unnamed;

public interface Named {
    String getName();
}
