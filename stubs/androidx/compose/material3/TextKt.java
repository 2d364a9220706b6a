// Stand-in for androidx.compose.material3.TextKt: Text shown as a TextView (or, inside a button, as its label).
package androidx.compose.material3;

import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public final class TextKt {

    private TextKt() {
    }

    /** Parameters the stand-in does not apply (letter spacing, weight, alignment, line height, style) are taken as given. */
    public static final void Text(String text, Modifier modifier, long color, long fontSize, long letterSpacing,
            Object fontWeight, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.collectText(text)) return;
        TextView view = composerImpl.emit(TextView.class, TextView::new);
        view.setText(text);
        // An sRGB colour holds its ARGB in the high 32 bits; 0 and 16 (Unspecified) keep the default colour.
        if (color != 0L && color != 16L && (color & 0x3F) == 0) view.setTextColor((int) (color >>> 32));
        // fontSize, overflow, softWrap and minLines are not applied either, unlike Compose.
        if (maxLines > 0) view.setMaxLines(maxLines);
    }
}
