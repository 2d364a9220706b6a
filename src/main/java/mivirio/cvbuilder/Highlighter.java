/*
 * Colours every bracketed span of a string red and makes it bold, then puts the styled text into a
 * TextView.
 */
package mivirio.cvbuilder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Shows text in a TextView with every part in square brackets, such as "[Error]", in bold red.
 */
public class Highlighter {

    public void highlight(TextView textView, String text) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf('[');
        while (start >= 0) {
            // The match is the first ']' after the '[', so nesting is not tracked: in "[a [b] c]"
            // only "[a [b]" is marked.
            int end = text.indexOf(']', start);
            // An unclosed '[' ends the loop and leaves the rest of the text plain.
            if (end < 0) break;
            // end + 1 makes the span include the closing bracket.
            spannable.setSpan(new ForegroundColorSpan(Color.RED), start, end + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes from the ']' just marked, so each span is styled once.
            start = text.indexOf('[', end);
        }
        textView.setText(spannable);
    }
}
