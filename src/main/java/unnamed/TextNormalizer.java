/*
 * Null becomes the empty string; otherwise leading and trailing whitespace is removed, so "  Job "
 * gives "Job".
 */
package unnamed;

import kotlin.text.StringsKt;

/** Entry titles as the CV prints them: trimmed, and empty for none. */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    public static String normalize(String text) {
        return text == null ? "" : StringsKt.trim((CharSequence) text).toString();
    }
}
