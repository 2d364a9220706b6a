/*
 * Holds one shared cs2 instance, created with a null argument, as DEFAULT.
 */
package unnamed;

public abstract class Defaults {
    public static final cs2 DEFAULT = new cs2(null);
}
