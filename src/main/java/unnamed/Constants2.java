/*
 * Holds a single integer constant, NORMAL, which the static initializer sets to zero.
 */
package unnamed;

public abstract class Constants2 {
    public static final int NORMAL;

    static {
        NORMAL = 0;
        Constants2.class.getClassLoader();
    }
}
