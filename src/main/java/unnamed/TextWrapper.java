/*
 * Builds the line list one paragraph at a time. Each newline-separated piece is trimmed,
 * optionally turned into a bullet, then filled word by word until the paint's measured width would
 * pass the room left after the line's offset. Every line is emitted as a TextLine carrying that
 * offset.
 */
package unnamed;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Breaks text into lines that fit a width when drawn with a paint. Each newline starts a new line.
 * With highlightKeywords, a line starting with "-", "*" or "•" is printed as a bullet ("• ") and
 * its continuation lines are indented under the bullet's text.
 */
public final class TextWrapper {
    private TextWrapper() {
    }

    public static List<TextLine> wrap(TextRequest request, Paint paint) {
        ArrayList<TextLine> lines = new ArrayList<>();
        // Null or whitespace-only text gives an empty list, not one empty line.
        if (request.text == null || StringsKt.isBlank(request.text)) {
            return lines;
        }
        // The -1 limit keeps trailing empty pieces, so "a\n" yields "a" and then an empty line.
        for (String paragraph : request.text.split("\r?\n", -1)) {
            String text = StringsKt.trim((CharSequence) paragraph).toString();
            float indent = 0.0f;
            if (request.highlightKeywords && (text.startsWith("-") || text.startsWith("*") || text.startsWith("\u2022"))) {
                text = "\u2022 " + StringsKt.trim((CharSequence) text.substring(1)).toString();
                // The first line of a bullet stays at offset 0; only its continuation lines are
                // moved in by this width.
                indent = paint.measureText("\u2022 ");
            }
            if (text.isEmpty()) {
                lines.add(new TextLine("", 0.0f));
                continue;
            }
            float offset = 0.0f;
            StringBuilder line = new StringBuilder();
            // Runs of spaces collapse to one separator; tabs do not split words.
            for (String word : text.split(" +")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                // Example: with width 100 and words each 60 wide, "aaa bbb" measures past 100, so
                // "aaa" is emitted and "bbb" starts the next line.
                if (line.length() > 0 && paint.measureText(candidate) > request.width - offset) {
                    lines.add(new TextLine(line.toString(), offset));
                    offset = indent;
                    line.setLength(0);
                    candidate = word;
                }
                // A word longer than the whole width is split where it stops fitting.
                while (paint.measureText(candidate) > request.width - offset && candidate.length() > 1) {
                    // breakText can return 0 when not even one character fits; Math.max forces
                    // one, so every pass shortens the word.
                    int fits = Math.max(1, paint.breakText(candidate, true, request.width - offset, null));
                    lines.add(new TextLine(candidate.substring(0, fits), offset));
                    offset = indent;
                    candidate = candidate.substring(fits);
                }
                line.setLength(0);
                line.append(candidate);
            }
            // Flushes the paragraph's last, still open line.
            lines.add(new TextLine(line.toString(), offset));
        }
        return lines;
    }
}
