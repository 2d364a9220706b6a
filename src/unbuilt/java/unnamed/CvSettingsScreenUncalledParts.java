/*
 * Composes two parts of a settings screen using Compose's generated calling convention. The first
 * is three toolbar menu items, for reordering sections, choosing a template and choosing a
 * language. The second is a labelled slider that carries an accessibility description. Both
 * functions build a bit set of changed flags from the caller's changed value and skip to the group
 * end when every argument is unchanged. Both then register a restarter that holds their arguments,
 * so their group can be recomposed on its own.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mivirio.cvbuilder.R;

/** Members of CvSettingsScreen (an R8-merged class) that nothing in the app reaches; moved here verbatim. */
final class CvSettingsScreenUncalledParts {

    /**
     * While disabled, each menu item receives null in place of its callback.
     */
    public static final void cvMenuActions(boolean enabled, Function0<Unit> onReorderSections, Function0<Unit> onSelectTemplate, Function0<Unit> onSelectLanguage, Composer composer, int changed) {
        ComposerImpl xi = (ComposerImpl) composer;
        xi.startRestartGroup(-843667141);
        // Each parameter owns a three-bit slot in flags. The values 4, 32, 256 and 2048 mark a
        // changed argument, and 2, 16, 128 and 1024 mark an unchanged one. Bits the caller already
        // set in changed are kept.
        int flags = changed | (xi.changed(enabled) ? 4 : 2);
        flags |= xi.changedInstance(onReorderSections) ? 32 : 16;
        flags |= xi.changedInstance(onSelectTemplate) ? 256 : 128;
        flags |= xi.changedInstance(onSelectLanguage) ? 2048 : 1024;
        // The body may be skipped only when all four slots read unchanged and bit 0 is clear. With
        // no changes, flags is 2 + 16 + 128 + 1024 = 1170, so the masked value equals 1170 and the
        // first argument is false.
        if (xi.shouldExecute((flags & 0x493) != 1170, flags & 1)) {
            ToolbarMenu.menuItem(R.drawable.ic_arrow_swap, R.string.menu_reorder_sections, enabled ? onReorderSections : null, null, 0, 0, null, null, xi,
                    0, 248);
            ToolbarMenu.menuItem(R.drawable.ic_select_template, R.string.action_select_template, enabled ? onSelectTemplate : null, null, 0, 0, null,
                    null, xi, 0, 248);
            ToolbarMenu.menuItem(R.drawable.ic_website, R.string.select_language_instructions, enabled ? onSelectLanguage : null, null, 0, 0, null, null,
                    xi, 0, 248);
        } else {
            xi.skipToGroupEnd();
        }
        ScopeUpdateScope scope = xi.endRestartGroup();
        if (scope != null) {
            // A null scope means there is nothing to restart, so no restarter is kept; the
            // restarter is given the caller's changed value rather than the computed flags.
            scope.updateScope(new MenuActionsRestarter(enabled, onReorderSections, onSelectTemplate, onSelectLanguage, changed));
        }
    }

    public static final void fontSizeSlider(String label, String description, float value, Function1<Float, Unit> onValueChange, boolean enabled, int steps,
            SliderPalette colors, ValueRange range, Composer composer, int changed) {
        ComposerImpl xi = (ComposerImpl) composer;
        xi.startRestartGroup(-974105611);
        // This function has eight slots. With every argument unchanged, flags sums to 0x492492
        // (4793490), which is exactly the value the skip test compares against.
        int flags = changed | (xi.changed(label) ? 4 : 2) | (xi.changed(description) ? 32 : 16) | (xi.changed(value) ? 256 : 128)
                | (xi.changedInstance(onValueChange) ? 2048 : 1024) | (xi.changed(enabled) ? 16384 : 8192)
                | (xi.changed(steps) ? 131072 : 65536) | (xi.changed(colors) ? 1048576 : 524288)
                | (xi.changed(range) ? 8388608 : 4194304);
        if (xi.shouldExecute((0x492493 & flags) != 4793490, flags & 1)) {
            // flags & 0xe passes the label's slot on as Text's own first slot, since the label is
            // Text's first argument.
            TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.body(xi), xi, flags & 0xe, 0, 131070);
            Modifier fullWidth = SizeModifiersKt.fillWidthFraction(Modifier.Companion, 1.0F);
            // 32 in description's slot means it changed, so the semantics block is rebuilt.
            int descriptionChanged = (flags & 0x70) == 32 ? 1 : 0;
            // The semantics block is cached in the composition. A fresh one is built on the first
            // pass, when the slot still holds the empty marker, and again whenever description has
            // changed.
            Object semantics = xi.rememberedValue();
            if (descriptionChanged != 0 || semantics == Composer.Companion.getEmpty()) {
                semantics = new DescriptionSemantics(description, 3);
                xi.updateRememberedValue(semantics);
            }
            Modifier sliderModifier = SemanticsModifierKt.semantics(fullWidth, false, (Function1) semantics);
            PrecomputedTable thumb = ComposableLambdaKt.rememberComposableLambda(89016881, true, new SliderThumb(colors, 2), xi);
            // The shifts move each of this function's slots into the slot of the matching slider
            // parameter. flags >> 21 & 0xe carries range's slot into the slider's second changed
            // value.
            int shifted6 = flags >> 6;
            int shifted3 = flags >> 3;
            SliderComposable.slider(value, onValueChange, sliderModifier, enabled, colors, null, steps, thumb, null, range, xi,
                    shifted6 & 0x70 | (shifted6 & 0xe | 0x6000000) | shifted3 & 0x1c00 | shifted3 & 0x70000 | 0x1c00000 & flags << 6,
                    flags >> 21 & 0xe);
        } else {
            // Skipping leaves the slider, its thumb lambda and the cached semantics block as they
            // were until an argument changes.
            xi.skipToGroupEnd();
        }
        ScopeUpdateScope scope = xi.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SliderRestarter(label, description, value, onValueChange, enabled, steps, colors, range, changed));
        }
    }
}
