/*
 * Holds one shared float constant, defaultSize, assigned 10 once in the static initializer.
 */
package unnamed;

public abstract class Dimensions {
    public static final float defaultSize;

    static {
        float size = 10.0f;
        defaultSize = size;
    }
}
