/*
 * Static helpers that share the HeaderSectionLayout built from the name, the contact lines and
 * their top.
 */
package unnamed;

/** Places the CV header's name and builds its layout node. */
public final class HeaderLayouts {
    private HeaderLayouts() {
    }

    /** The name's baseline that centres the name and the contact block together in the box. */
    public static float centerInBox(float nameHeight, float detailsHeight, float top, float bottom) {
        // The free space is split evenly above and below, then the name's height is added. With
        // top 0 and bottom 100, heights 20 and 40 give 40; heights 70 and 50 give 10, so the name
        // starts above top.
        return (bottom - top - (nameHeight + detailsHeight)) / 2.0f + top + nameHeight;
    }

    public static SectionTitleLayout createOffsetNode(float headerBottom, TextPlacement name, ContactDetailsLayout details, float detailsTop, TitleStyle style) {
        return new OffsetLayout(new HeaderSectionLayout(name, details, detailsTop, headerBottom), style);
    }

    /** The header reaches at least to the bottom of its box. */
    public static SectionTitleLayout createPaddingNode(VerticalRange box, float headerBottom, TextPlacement name, ContactDetailsLayout details, float detailsTop, BoxStyle style) {
        // Example: headerBottom 120 in a box ending at 150 gives 150.
        return new PaddingLayout(new HeaderSectionLayout(name, details, detailsTop, Math.max(headerBottom, box.bottom)), box, style);
    }
}
