/*
 * Immutable pair; nothing here checks that top lies above bottom.
 */
package unnamed;

/** A top and bottom on the page. */
public final class VerticalRange {
    public final float top;
    public final float bottom;

    public VerticalRange(float top, float bottom) {
        this.top = top;
        this.bottom = bottom;
    }
}
