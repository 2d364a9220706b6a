/*
 * An immutable holder of one line's text and its x/y drawing coordinates, set once in the
 * constructor.
 */
package unnamed;

/** A laid-out title line at its baseline. */
public final class PositionedText {
    public final String text;
    public final float x;
    public final float y;

    public PositionedText(String text, float x, float y) {
        this.text = text;
        this.x = x;
        this.y = y;
    }
}
