/*
 * Declares three accessors: a key object, another Keyed returned by parent(), and an int size.
 */
package unnamed;

public interface Keyed {
    Object getKey();

    Keyed parent();

    int size();
}
