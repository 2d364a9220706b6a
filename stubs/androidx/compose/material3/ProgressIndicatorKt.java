// Stand-in for androidx.compose.material3.ProgressIndicatorKt: an indeterminate circular progress indicator shown as a ProgressBar.
package androidx.compose.material3;

import android.widget.ProgressBar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public final class ProgressIndicatorKt {

    private ProgressIndicatorKt() {
    }

    /** Colour, stroke, track, cap and gap are taken as given (the stand-in shows a plain spinner). */
    public static final void CircularProgressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor,
            int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        ProgressBar view = ((ComposerImpl) composer).emit(ProgressBar.class, ProgressBar::new);
        view.setIndeterminate(true);
    }
}
