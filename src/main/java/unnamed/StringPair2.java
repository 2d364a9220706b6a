/*
 * Immutable pair of two strings fixed by the constructor, with a shared static EMPTY instance of
 * another type.
 */
package unnamed;

public final class StringPair2 {

    public static final EmptyUtils EMPTY = new EmptyUtils(null);

    public final String first;

    public final String second;

    public StringPair2(String firstName, String lastName) {
        this.first = firstName;
        this.second = lastName;
    }
}
