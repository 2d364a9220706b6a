/*
 * Estimates how many lines a piece of text fills in the CV by word-wrapping it with an Android
 * Paint. countLines reads the margin, page width and font size through AppPreferences, passing the
 * constants below as defaults, and wrap does the splitting.
 */
package mivirio.cvbuilder;

import android.content.Context;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures CV text the way the pdf writers lay it out: wrapped to the page width between the
 * margins, in the normal font size. Also holds the default font and margin sizes.
 */
public class LineCounter {

    private final Context context;

    public LineCounter(Context context) {
        this.context = context;
    }

    /** Default margin size */
    public int j() {
        return 35;
    }

    /** Default name font size */
    public int k() {
        return 22;
    }

    /** Default normal font size */
    public int l() {
        return 11;
    }

    /** Default title font size */
    public int m() {
        return 13;
    }

    /** The number of lines the text takes in the CV, each paragraph starting a new line */
    public double countLines(String text) {
        AppPreferences prefs = new AppPreferences(context);
        int margin = prefs.g(j());
        int pageWidth = Math.min(prefs.f(842), prefs.h(595));
        // The wrap width is the page width minus a margin on each side: with 595 and 35 it is 525.
        return wrap(text, prefs.e(l()), pageWidth - 2 * margin).size();
    }

    /** Splits text into lines no wider than width at the font size */
    List<String> wrap(String text, float size, float width) {
        Paint paint = new Paint();
        paint.setTextSize(size);
        List<String> lines = new ArrayList<>();
        // A limit of -1 keeps trailing empty paragraphs, so "a\n" counts as two lines and "" as
        // one.
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            // Runs of spaces yield empty words, and these are kept, so double spaces stay in the
            // measured line.
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                // A word moves down only when the line already holds text, so a word wider than
                // width still takes a line of its own and is never broken.
                if (line.length() > 0 && paint.measureText(candidate) > width) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            // Every paragraph adds its last line, even when that line is empty.
            lines.add(line.toString());
        }
        return lines;
    }
}
