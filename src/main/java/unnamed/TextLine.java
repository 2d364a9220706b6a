/*
 * Immutable pair of one line's text and its horizontal offset, as TextWrapper emits it.
 */
package unnamed;

/** One wrapped line and how far it is indented from the margin. */
public final class TextLine {
    public final String text;
    public final float xOffset;

    public TextLine(String text, float xOffset) {
        this.text = text;
        this.xOffset = xOffset;
    }
}
