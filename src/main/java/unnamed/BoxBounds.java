/*
 * An immutable rectangle whose constructor takes edges in left, right, top, bottom order, unlike
 * the common left, top, right, bottom.
 */
package unnamed;

/** The edges of a box drawn behind a title. */
public final class BoxBounds {
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;

    public BoxBounds(float left, float right, float top, float bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }
}
