/*
 * Singleton ZoomState that carries no data; any OverZoomed equals any other, and each has a fixed
 * hash code and name.
 */
package unnamed;

public final class OverZoomed extends ZoomState {
    public static final OverZoomed INSTANCE = new OverZoomed();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof OverZoomed;
    }

    @Override
    public final int hashCode() {
        return -798922785;
    }

    @Override
    public final String toString() {
        return "OverZoomed";
    }
}
