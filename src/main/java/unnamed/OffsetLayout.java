/*
 * Pairs header section content, passed on to the superclass, with the fixed style its name is
 * drawn in.
 */
package unnamed;

/** A header whose name is drawn in the given style. */
public final class OffsetLayout extends SectionTitleLayout {
    public final TitleStyle style;

    public OffsetLayout(HeaderSectionLayout content, TitleStyle style) {
        super(content);
        this.style = style;
    }
}
