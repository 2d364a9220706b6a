// Stand-in for androidx.compose.material3.ColorSchemeKt: the light baseline colour scheme as LocalColorScheme's default, and a role's colour.
package androidx.compose.material3;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.CompositionLocal;

public final class ColorSchemeKt {
    private static final CompositionLocal<ColorScheme> LocalColorScheme = new CompositionLocal<>(ColorSchemeKt::lightColorScheme);

    private ColorSchemeKt() {
    }

    public static CompositionLocal<ColorScheme> getLocalColorScheme() {
        return LocalColorScheme;
    }

    /** Material 3's baseline light roles. */
    public static ColorScheme lightColorScheme() {
        // Takes no roles to override, unlike Compose's, which takes each role with these as
        // defaults.
        return new ColorScheme(0xFF6750A400000000L, 0xFFFFFFFF00000000L, 0xFFE8DEF800000000L, 0xFF1D1B2000000000L,
                0xFF49454F00000000L, 0xFFE6E0E900000000L);
    }

    public static long fromToken(ColorScheme scheme, ColorSchemeKeyTokens token) {
        switch (token) {
            case Primary:
                return scheme.primary;
            case OnPrimary:
                return scheme.onPrimary;
            case SecondaryContainer:
                return scheme.secondaryContainer;
            case OnSurface:
                return scheme.onSurface;
            case OnSurfaceVariant:
                return scheme.onSurfaceVariant;
            default:
                return scheme.surfaceContainerHighest;
        }
    }
}
