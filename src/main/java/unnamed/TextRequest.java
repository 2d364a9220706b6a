/*
 * Immutable input to TextWrapper.wrap. A null or blank text yields no lines, and width is the room
 * each line must fit.
 */
package unnamed;

/** Text to wrap to a width; highlightKeywords marks bullet lines. */
public final class TextRequest {
    public final String text;
    public final float width;
    public final boolean highlightKeywords;

    public TextRequest(String text, float width, boolean highlightKeywords) {
        this.text = text;
        this.width = width;
        this.highlightKeywords = highlightKeywords;
    }
}
