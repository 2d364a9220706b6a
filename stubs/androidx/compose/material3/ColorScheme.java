// Stand-in for androidx.compose.material3.ColorScheme: the theme's colour roles (packed Compose colours) and the radio-button colours cached on it.
package androidx.compose.material3;

/**
 * Compose's scheme has many more roles; only six are kept here.
 */
public final class ColorScheme {
    public final long primary;
    public final long onPrimary;
    public final long secondaryContainer;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long surfaceContainerHighest;
    public RadioButtonColors defaultRadioButtonColorsCached;

    public ColorScheme(long primary, long onPrimary, long secondaryContainer, long onSurface, long onSurfaceVariant, long surfaceContainerHighest) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondaryContainer = secondaryContainer;
        this.onSurface = onSurface;
        this.onSurfaceVariant = onSurfaceVariant;
        this.surfaceContainerHighest = surfaceContainerHighest;
    }
}
