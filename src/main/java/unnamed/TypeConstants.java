/*
 * Three int constants, 1, 2 and 3, assigned in a static block, plus an empty companion.
 */
package unnamed;

public abstract class TypeConstants {

    public static final EmptyUtils Companion = new EmptyUtils(null);

    public static final int FIRST;

    public static final int SECOND;

    public static final int THIRD;

    static {
        FIRST = 1;
        SECOND = 2;
        THIRD = 3;
    }
}
