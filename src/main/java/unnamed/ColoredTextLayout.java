/*
 * The content layout goes to the SectionTitleLayout base, and the HighlightStyle is kept as a
 * public final field.
 */
package unnamed;

/** A title drawn as text only. */
public final class ColoredTextLayout extends SectionTitleLayout {
    public final HighlightStyle highlight;

    public ColoredTextLayout(SectionTitleContentLayout content, HighlightStyle highlight) {
        super(content);
        this.highlight = highlight;
    }
}
