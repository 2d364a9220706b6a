/*
 * Adds the box's bounds to a section title layout; the content goes to the superclass.
 */
package unnamed;

/** A title on a rounded box. */
public final class RoundedBoxLayout extends SectionTitleLayout {
    public final BoxBounds bounds;

    public RoundedBoxLayout(SectionTitleContentLayout content, BoxBounds bounds) {
        super(content);
        this.bounds = bounds;
    }
}
