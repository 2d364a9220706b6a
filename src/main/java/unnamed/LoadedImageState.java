/*
 * Immutable result holding a loaded drawable with its request info, scale, size, description and
 * the crossfade and hardware flags. It exposes drawable and source through the ResultData
 * overrides. Equality and hash cover all seven fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

public final class LoadedImageState extends ResultData {
    public final boolean allowHardware;
    public final boolean crossfade;
    public final Drawable drawable;
    public final String contentDescription;
    public final MemoryKey size;
    public final FontStyle scale;
    public final ImageRequestInfo source;

    public LoadedImageState(Drawable drawable, ImageRequestInfo source, FontStyle scale, MemoryKey size, String contentDescription, boolean crossfade, boolean allowHardware) {
        this.drawable = drawable;
        this.source = source;
        this.scale = scale;
        this.size = size;
        this.contentDescription = contentDescription;
        this.crossfade = crossfade;
        this.allowHardware = allowHardware;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final ImageRequestInfo getSource() {
        return this.source;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LoadedImageState) {
            LoadedImageState loadedImageState = (LoadedImageState) obj;
            // scale is compared by reference, drawable, source, size and contentDescription with
            // the null-tolerant areEqual, and the two flags as primitives.
            if (Intrinsics.areEqual(this.drawable, loadedImageState.drawable) && Intrinsics.areEqual(this.source, loadedImageState.source) && this.scale == loadedImageState.scale && Intrinsics.areEqual(this.size, loadedImageState.size) && Intrinsics.areEqual(this.contentDescription, loadedImageState.contentDescription) && this.crossfade == loadedImageState.crossfade && this.allowHardware == loadedImageState.allowHardware) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // drawable, source and scale are hashed with no null check, so hashCode throws
        // NullPointerException if any of them is null; size and contentDescription add 0 when
        // null.
        int iHashCode = (this.scale.hashCode() + ((this.source.hashCode() + (this.drawable.hashCode() * 31)) * 31)) * 31;
        int iHashCode2 = 0;
        MemoryKey size = this.size;
        int iHashCode3 = (iHashCode + (size == null ? 0 : size.hashCode())) * 31;
        String str = this.contentDescription;
        if (str != null) {
            iHashCode2 = str.hashCode();
        }
        // crossfade is folded in, then allowHardware's hash is added.
        return Boolean.hashCode(this.allowHardware) + ((iHashCode3 + iHashCode2) * 31 + Boolean.hashCode(this.crossfade)) * 31;
    }
}
