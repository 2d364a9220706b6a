/*
 * HeaderLayouts fills titleBottom with where the contact lines start and bottom with the header's
 * end; createPaddingNode raises bottom to at least its box's bottom.
 */
package unnamed;

/** The laid-out CV header: the name, the contact lines, where the contact lines start and the header's bottom. */
public final class HeaderSectionLayout {
    public final TextPlacement title;
    public final ContactDetailsLayout details;
    public final float titleBottom;
    public final float bottom;

    public HeaderSectionLayout(TextPlacement title, ContactDetailsLayout details, float titleBottom, float bottom) {
        this.title = title;
        this.details = details;
        this.titleBottom = titleBottom;
        this.bottom = bottom;
    }
}
