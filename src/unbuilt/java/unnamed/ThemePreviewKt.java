/*
 * Composable preview that shows theme samples from ThemePreviewTokens: switcher colors, spacing,
 * shapes, one shape twice, and dimensions. It builds per-parameter change flags and runs the body
 * only when the composer says it should. It then registers a restart lambda so the preview can
 * recompose with the same changed value.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public abstract class ThemePreviewKt {
    static {
        ColorSet colors = ColorDefaults.defaultColors;
    }

    public static final void ThemePreview(Composer composer, int changed) {
        Composer group = (Composer) composer;
        group.startGroup(274621471);
        // Collects the change flags of every parameter slot.
        int dirty;
        // If the caller gave no change information for the first slot, the composer is asked
        // whether null changed, recording 4 if it did and 2 if not.
        if ((changed & 6) == 0) {
            dirty = (group.changed(null) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The remaining slots are marked with fixed bits whenever the caller left their change
        // bits clear.
        int flags = dirty | 0x1b0;
        if ((changed & 0xc00) == 0) {
            flags = dirty | 0x5b0;
        }
        if ((changed & 0x6000) == 0) {
            flags |= 0x2000;
        }
        if ((0x30000 & changed) == 0) {
            flags |= 0x10000;
        }
        if ((0x180000 & changed) == 0) {
            flags |= 0x80000;
        }
        if ((0xc00000 & changed) == 0) {
            flags |= 0x400000;
        }
        if ((0x6000000 & changed) == 0) {
            flags |= 0x2000000;
        }
        // 38347922 is 0x2492492, the mask with its low bit cleared. The second argument is false
        // only when the masked flags equal exactly that pattern.
        if (group.shouldRun(flags & 1, (0x2492493 & flags) != 38347922)) {
            group.startDefaults();
            // When bit 1 of changed is set and the defaults are still valid, the defaults group is
            // skipped rather than showing the samples again.
            if ((changed & 1) != 0 && !group.defaultsInvalid()) {
                group.skipGroup();
            } else {
                Modifier modifier = Modifier.Companion;
                int runtimeFlags = RuntimeFlags.current;
                SwitcherSample.show(ThemePreviewTokens.switcherColors, group);
                ThemeSample.show(ThemePreviewTokens.spacing, group);
                ThemeSample.show(ThemePreviewTokens.shapes, group);
                ThemeToken shape = ThemePreviewTokens.shape;
                ThemeSample.show(shape, group);
                ThemeSample.show(shape, group);
                ThemeSample.show(ThemePreviewTokens.dimensions, group);
            }
            group.endDefaults();
            int flagsAfter = RuntimeFlags.current;
        } else {
            group.skipGroup();
        }
        RestartScope scope = group.endGroup();
        if (scope != null) {
            // A returned scope gets a restart lambda that holds the original changed value.
            scope.updateBlock = new PreviewRestartLambda(changed, 1, (byte) 0);
        }
    }
}
