/*
 * Interface for a fixed pair of objects that can test whether two given objects equal it.
 */
package unnamed;

public interface PairMatcher {

    Object getFirst();

    Object getSecond();

    default boolean matches(Object obj1, Object obj2) {
        // Each argument's equals is called against the stored value in order, so a null first
        // argument throws, and the second check runs only when the first matches.
        return obj1.equals(getFirst()) && obj2.equals(getSecond());
    }
}
