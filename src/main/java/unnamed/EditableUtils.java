/*
 * A stateless helper with only static methods.
 */
package unnamed;

import android.text.Editable;

/** Text helpers for fields. */
public final class EditableUtils {
    private EditableUtils() {
    }

    /**
     * Brings a field's text to plain line breaks once it becomes multi-line: each "\r\n" or lone
     * "\r" becomes "\n", in place so spans and selection stay.
     */
    public static void normalize(Editable editable) {
        // The loop walks backwards, so a deletion never shifts indices still to be visited. For
        // example, in "a\r\nb" the \r is deleted, giving "a\nb", and "a\rb" has its \r replaced,
        // giving "a\nb".
        for (int i = editable.length() - 1; i >= 0; i--) {
            if (editable.charAt(i) == '\r') {
                if (i + 1 < editable.length() && editable.charAt(i + 1) == '\n') {
                    editable.delete(i, i + 1);
                } else {
                    editable.replace(i, i + 1, "\n");
                }
            }
        }
    }
}
