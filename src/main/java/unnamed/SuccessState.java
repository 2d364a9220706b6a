/*
 * Immutable success case of an image-load state, pairing the painter to draw with the loaded
 * result. Equality, hashing and the text form are all based on the values of those two fields.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends ImageLoadState {
    public final Painter painter;
    public final LoadedImageState result;

    public SuccessState(Painter painter, LoadedImageState result) {
        this.painter = painter;
        this.result = result;
    }

    public final Painter getPainter() {
        return this.painter;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        SuccessState state = (SuccessState) other;
        // Intrinsics.areEqual tolerates null on either side, so equals works even when a field is
        // null.
        if (!Intrinsics.areEqual(this.painter, state.painter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, state.result)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is painter hash times 31 plus result hash. Unlike equals, this needs both
        // fields to be non-null.
        int hash = this.painter.hashCode() * 31;
        return this.result.hashCode() + hash;
    }

    public final String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ')';
    }
}
