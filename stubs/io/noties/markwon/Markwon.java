// Stand-in for Markwon (io.noties.markwon): shows the Markdown text plain, without its emphasis marks.
package io.noties.markwon;

import android.content.Context;
import android.widget.TextView;

public class Markwon {
    public static Markwon create(Context context) {
        return new Markwon();
    }

    /**
     * Removes only ** here; Markwon renders all Markdown as styled spans.
     */
    public void setMarkdown(TextView textView, String markdown) {
        textView.setText(markdown.replace("**", ""));
    }
}
