/*
 * Pairs one rule segment with the shared section title content layout.
 */
package unnamed;

/** A title with a rule above it. */
public final class LineLayout extends SectionTitleLayout {
    public final LineSegment segment;

    public LineLayout(SectionTitleContentLayout content, LineSegment segment) {
        super(content);
        this.segment = segment;
    }
}
