/*
 * Branches on the SDK level: from 35 it reads both the stashed and transitioning flags, from 31
 * only the stashed flag, since those getters exist only from those levels; each path returns a new
 * n08 built without arguments.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.PictureInPictureUiState;
import android.os.Build;

public final class PictureInPictureMapper {
    private PictureInPictureMapper() {
    }

    public PictureInPictureMapper(DefaultConstructorMarker marker) {
        this();
    }

    public final n08 fromPictureInPictureUiState(PictureInPictureUiState pictureInPictureUiState) {
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            pictureInPictureUiState.isStashed();
            pictureInPictureUiState.isTransitioningToPip();
            return new n08();
        }
        if (i >= 31) {
            pictureInPictureUiState.isStashed();
            return new n08();
        }
        return new n08();
    }
}
