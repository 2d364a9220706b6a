/*
 * Value object describing a typeface lookup by family, weight, style, synthesis and a
 * resource-loader cache key. equals and hashCode cover all five fields, and toString prints style
 * and synthesis as labels rather than raw numbers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypefaceRequest {
    public final FontFamily fontFamily;
    public final FontWeight fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;
    public final Object resourceLoaderCacheKey;

    /**
     * i is the style and i2 the synthesis value, both kept as plain ints. fontFamily and the cache
     * key may be null, but fontWeight must be non-null because hashCode reads its weight.
     */
    public TypefaceRequest(FontFamily fontFamily, FontWeight fontWeight, int i, int i2, Object obj) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = i;
        this.fontSynthesis = i2;
        this.resourceLoaderCacheKey = obj;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest typefaceRequest = (TypefaceRequest) obj;
        // Family and weight use null-aware equality, so two requests with null families can still
        // be equal.
        if (!Intrinsics.areEqual(this.fontFamily, typefaceRequest.fontFamily) || !Intrinsics.areEqual(this.fontWeight, typefaceRequest.fontWeight)) {
            return false;
        }
        int i = typefaceRequest.fontStyle;
        FontStyleType fontStyleType = FontStyleConstants.Companion;
        // Style and synthesis are compared as raw integers, so any two requests with the same
        // numbers match, whatever those numbers mean.
        if (this.fontStyle != i) {
            return false;
        }
        int i2 = typefaceRequest.fontSynthesis;
        FontSynthesisType fontSynthesisType = FontSynthesisConstants.Companion;
        return this.fontSynthesis == i2 && Intrinsics.areEqual(this.resourceLoaderCacheKey, typefaceRequest.resourceLoaderCacheKey);
    }

    public final int hashCode() {
        FontFamily fontFamily = this.fontFamily;
        // A null family hashes as 0, and the weight contributes its numeric weight rather than its
        // object hash.
        int i = ((fontFamily == null ? 0 : fontFamily.hashCode()) * 31 + this.fontWeight.weight) * 31;
        FontStyleType fontStyleType = FontStyleConstants.Companion;
        // The style is folded into the running hash first and synthesis second, with multiplier 31
        // each time. The cache key's hash, or 0 when it is null, is added last.
        int i2 = HashUtils.combine(this.fontStyle, i, 31);
        FontSynthesisType fontSynthesisType = FontSynthesisConstants.Companion;
        int i3 = HashUtils.combine(this.fontSynthesis, i2, 31);
        Object obj = this.resourceLoaderCacheKey;
        return i3 + (obj != null ? obj.hashCode() : 0);
    }

    public final String toString() {
        int i = this.fontStyle;
        FontStyleType fontStyleType = FontStyleConstants.Companion;
        // Style 0 prints Normal and the ITALIC constant prints Italic; any other value prints
        // Invalid instead of throwing.
        String str = i == 0 ? "Normal" : i == FontStyleConstants.ITALIC ? "Italic" : "Invalid";
        String describe = FontSynthesisConstants.describe(this.fontSynthesis);
        StringBuilder sb = new StringBuilder("TypefaceRequest(fontFamily=");
        sb.append(this.fontFamily);
        sb.append(", fontWeight=");
        sb.append(this.fontWeight);
        sb.append(", fontStyle=");
        // Appends the style label, then the synthesis label from FontSynthesisConstants.describe,
        // with the field separators between them.
        HashUtils.appendAll(sb, str, ", fontSynthesis=", describe, ", resourceLoaderCacheKey=");
        sb.append(this.resourceLoaderCacheKey);
        sb.append(")");
        return sb.toString();
    }
}
