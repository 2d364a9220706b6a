// Stand-in for androidx.compose.material3.tokens.ColorSchemeKeyTokens: the colour roles a component token names.
package androidx.compose.material3.tokens;

/**
 * Compose has many more.
 */
public enum ColorSchemeKeyTokens {
    Primary,
    OnPrimary,
    SecondaryContainer,
    OnSurface,
    OnSurfaceVariant,
    SurfaceContainerHighest
}
