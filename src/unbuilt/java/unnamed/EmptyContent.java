/*
 * Shared constant holding the dz7 value returned by dz7.e.getEmpty() when this class loads.
 */
package unnamed;

public abstract class EmptyContent {
    public static final dz7 EMPTY = dz7.e.getEmpty();
}
