// Stand-in for androidx.compose.foundation.layout.SpacerKt: an empty view where the layout leaves a gap (modifiers are not applied, so it takes no size).
package androidx.compose.foundation.layout;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public final class SpacerKt {
    private SpacerKt() {
    }

    public static final void Spacer(Modifier modifier, Composer composer, int changed) {
        ((ComposerImpl) composer).emit(View.class, View::new);
    }
}
