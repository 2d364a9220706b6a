/*
 * Holds an overscroll glow colour and draw padding, both fixed by the no-argument constructor,
 * with value equality and a readable toString.
 */
package unnamed;

public final class OverscrollConfiguration {
    public final long glowColor;
    public final PaddingSpec drawPadding;

    public OverscrollConfiguration() {
        // The colour is converted from a fixed packed constant, and the padding is zero on every
        // side.
        long color = ColorConversions.toColor(4284900966L);
        PaddingSpec padding = new PaddingSpec(0.0F, 0.0F, 0.0F, 0.0F);
        this.glowColor = color;
        this.drawPadding = padding;
    }

    @Override
    public String toString() {
        return "OverscrollConfiguration(glowColor=" + ColorFormat.format(this.glowColor) + ", drawPadding=" + this.drawPadding + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!OverscrollConfiguration.class.equals(other == null ? null : other.getClass())) {
            return false;
        } else {
            OverscrollConfiguration configuration = (OverscrollConfiguration)other;
            // Needs the exact same class, then compares the colour through
            // UnsignedLongs.equalsImpl and the padding through its own equals.
            return UnsignedLongs.equalsImpl(this.glowColor, configuration.glowColor) && this.drawPadding.equals(configuration.drawPadding);
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes as 31 times the colour hash plus the padding hash, so equal
        // configurations hash alike as long as PaddingSpec's hash agrees with its equals.
        int result = Long.hashCode(this.glowColor);
        result = result * 31 + this.drawPadding.hashCode();
        return result;
    }

}
