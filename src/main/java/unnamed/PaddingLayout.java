/*
 * Pairs a header section's content with the vertical range and style of the box its name is drawn
 * on.
 */
package unnamed;

/** A header whose name sits on a box. */
public final class PaddingLayout extends SectionTitleLayout {
    public final VerticalRange box;
    public final BoxStyle boxStyle;

    public PaddingLayout(HeaderSectionLayout content, VerticalRange box, BoxStyle boxStyle) {
        super(content);
        this.box = box;
        this.boxStyle = boxStyle;
    }
}
