/*
 * Adds the line segment drawn as a rule under the title to a section title layout. The title
 * content itself stays in the base class.
 */
package unnamed;

/** A title with a rule under it. */
public final class SingleLineLayout extends SectionTitleLayout {
    public final LineSegment segment;

    public SingleLineLayout(SectionTitleContentLayout content, LineSegment segment) {
        super(content);
        this.segment = segment;
    }
}
