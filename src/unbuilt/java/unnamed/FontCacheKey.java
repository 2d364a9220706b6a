/*
 * Cache key whose equality and hash depend only on the font, so keys for equal fonts find the same
 * cache entry.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FontCacheKey {
    public final FontSpec font;

    public FontCacheKey(FontSpec font) {
        this.font = font;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontCacheKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(font, ((FontCacheKey) other).font)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A font hash of 2 gives 62.
        return font.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Key(font=" + font + ", loaderKey=" + ((Object) null) + ')';
    }
}
