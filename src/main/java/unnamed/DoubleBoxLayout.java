/*
 * An immutable layout result: the title content plus the two precomputed bounds that drawing
 * reads.
 */
package unnamed;

/** A title on a box with rounded top corners, over a thin bar. */
public final class DoubleBoxLayout extends SectionTitleLayout {
    public final BoxBounds headerBounds;
    public final BoxBounds bodyBounds;

    public DoubleBoxLayout(SectionTitleContentLayout content, BoxBounds headerBounds, BoxBounds bodyBounds) {
        super(content);
        this.headerBounds = headerBounds;
        this.bodyBounds = bodyBounds;
    }
}
