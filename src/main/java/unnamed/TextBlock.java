/*
 * The immutable result of laying out one entry's text: raw lists of wrapped title and subtitle
 * lines, plus the date string.
 */
package unnamed;

import java.util.List;

/** An entry's wrapped title and subtitle lines and the date drawn right-aligned beside them. */
public final class TextBlock {
    public final List primaryLines;
    public final List secondaryLines;
    public final String dateText;

    public TextBlock(List primaryLines, List secondaryLines, String dateText) {
        this.primaryLines = primaryLines;
        this.secondaryLines = secondaryLines;
        this.dateText = dateText;
    }
}
