/*
 * Brush holding one packed long color. Applying it sets the paint's color, with its alpha scaled
 * by the given factor, and clears any shader. Equality, hashing and the text form all use the raw
 * long value.
 */
package unnamed;

public final class SolidColor extends PaintBrush {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }

    @Override
    public final void applyTo(float alpha, long size, PaintTarget p) {
        PlatformPaint paint = (PlatformPaint) p;
        paint.setAlpha(1.0F);
        long color = this.value;
        // Scaling is skipped when alpha is 1.0. Otherwise the color's own alpha is multiplied; for
        // example, a color alpha of 0.8 with alpha 0.5 gives 0.4.
        long newColor = alpha != 1.0F ? ColorValues.copyWithAlpha(ColorValues.alpha(color) * alpha, color) : color;
        paint.setColor(newColor);
        // Clears a leftover shader so the paint draws the solid color.
        if (paint.shader != null) {
            paint.setShader(null);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof SolidColor)) {
                return false;
            }
            long other = ((SolidColor) obj).value;
            ColorCompanion companion = ColorValues.Companion;
            return PackedLongs.equal(
                this.value,
                other
            );
        }
    }

    @Override
    public final int hashCode() {
        ColorCompanion companion = ColorValues.Companion;
        PackedLongsCompanion longsCompanion = PackedLongs.Companion;
        // Matches equals: two equal packed values give the same Long hash.
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Uses ColorValues.describe for the color text, wrapped as SolidColor(value=...).
        return HashUtils.concat3("SolidColor(value=", ColorValues.describe(this.value), ")");
    }
}
