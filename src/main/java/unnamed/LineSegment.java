/*
 * Holds a rule's horizontal extent and its vertical position as immutable floats.
 */
package unnamed;

/** A horizontal rule. */
public final class LineSegment {
    public final float startX;
    public final float endX;
    public final float y;

    public LineSegment(float startX, float endX, float y) {
        this.startX = startX;
        this.endX = endX;
        this.y = y;
    }
}
