// Stand-in for androidx.compose.material3.SliderDefaults: a slider's default colours from the colour scheme (disabled ones at 38% alpha).
package androidx.compose.material3;

import androidx.compose.ui.graphics.Color;

public final class SliderDefaults {
    public static final SliderDefaults INSTANCE = new SliderDefaults();

    private SliderDefaults() {
    }

    public static SliderColors getDefaultSliderColors(ColorScheme scheme) {
        long disabled = Color.copy(scheme.onSurface, 0.38F);
        return new SliderColors(scheme.primary, scheme.primary, scheme.onPrimary, scheme.secondaryContainer, scheme.primary,
                disabled, disabled, disabled, disabled, disabled);
    }
}
