/*
 * Gathers the eleven inputs that a section title's layout reads into one immutable object, set
 * once by the constructor. Nothing is computed, converted or checked here. Zero or negative
 * measures, a null palette and a null title are all stored exactly as passed, so any range rule
 * belongs to the code that reads the fields.
 */
package unnamed;

/** The page and paint measures a section title is laid out with. */
public final class TextMetrics {
    public final Palette palette;
    public final String title;
    public final float width;
    public final float margin;
    public final float lineHeight;
    public final float pageHeight;
    public final float lineGap;
    public final float ascent;
    public final float titleSize;
    public final float strokeWidth;
    public final float outlineWidth;

    public TextMetrics(Palette palette, String title, float width, float margin, float lineHeight, float pageHeight, float lineGap, float ascent, float titleSize, float strokeWidth, float outlineWidth) {
        this.palette = palette;
        this.title = title;
        this.width = width;
        this.margin = margin;
        this.lineHeight = lineHeight;
        this.pageHeight = pageHeight;
        this.lineGap = lineGap;
        this.ascent = ascent;
        this.titleSize = titleSize;
        this.strokeWidth = strokeWidth;
        this.outlineWidth = outlineWidth;
    }
}
