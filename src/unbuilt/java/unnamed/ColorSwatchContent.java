/*
 * Composable body that draws one swatch from a list of colors. It looks up the color at the given
 * index and resolves a localized name for it, falling back to its hex code. It then builds a
 * modifier chain of padding, clipping, a semantics label from the name and radio-style selection
 * that reports the index through onClick. Finally it paints the swatch through
 * ColorPicker.drawCanvas with a SwatchIndicator. Remembered objects are rebuilt only when the
 * inputs they capture change, and the replace groups opened here must be closed in the same
 * nesting order on every pass.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

import mivirio.cvbuilder.R;

public final class ColorSwatchContent implements ComposableContent2 {
    public final int borderWidth;
    /**
     * Elements are read as Number and unboxed to packed int colors; the item index passed to
     * invoke selects one.
     */
    public final List colorValues;
    public final Mapper onClick;
    /**
     * Compared against the item index, not a color value, to decide which swatch shows as
     * selected.
     */
    public final int selectedColor;
    public final TextStyle textStyle;

    public ColorSwatchContent(List list, final int i, final TextStyle textStyle, final int i2, final Mapper mapper) {
        this.colorValues = list;
        this.borderWidth = i;
        this.textStyle = textStyle;
        this.selectedColor = i2;
        this.onClick = mapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeModifierScope ClickableColorSwatch = (ComposeModifierScope) obj;
        // The second argument is the item index and the fourth carries the caller's change flags
        // for the first two arguments.
        final int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        int i;
        // When the caller gives no flags for an argument, the composer is asked directly. Bits 4
        // or 2 record whether the scope changed, and bits 32 or 16 do the same for the index.
        if ((iIntValue2 & 6) == 0) {
            i = (((Composer) composer).changed(ClickableColorSwatch) ? 4 : 2) | iIntValue2;
        } else {
            i = iIntValue2;
        }
        if ((iIntValue2 & 48) == 0) {
            i |= ((Composer) composer).changedInt(iIntValue) ? 32 : 16;
        }
        boolean z = true;
        // 147 masks bits 1, 2, 16 and 128, so the body may skip only when i holds exactly 2, 16
        // and 128 and lacks bit 1. Example: flags 0 with nothing changed gives i = 18; 18 & 147 =
        // 18, which is not 146, so the body runs.
        boolean shouldRun = (i & 147) != 146;
        int i3 = i & 1;
        Composer composer2 = (Composer) composer;
        if (composer2.shouldExecute(shouldRun, i3)) {
            int i4 = Composition.compositionMarker;
            // An index outside the list throws IndexOutOfBoundsException before any group is
            // opened.
            final int iIntValue3 = ((Number) this.colorValues.get(iIntValue)).intValue();
            // This group is closed at the very end of the body, and the next one is closed right
            // after the name is resolved.
            composer2.startReplaceGroup(258023188);
            composer2.startReplaceGroup(1052808346);
            String strW;
            colorName: {
                int resId;
                // Checks run in order and the first match wins, so a palette color equal to a
                // later one takes the earlier name. Each named branch opens and closes an empty
                // group under its own key so that each branch leaves a distinct group behind.
                if (iIntValue3 == ColorPalette.darkGray()) {
                    composer2.startReplaceGroup(-1863457230);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_dark_gray;
                } else if (iIntValue3 == ((Number) ColorPalette.navyBlue.getValue()).intValue()) {
                    composer2.startReplaceGroup(-1863454894);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_navy_blue;
                } else if (iIntValue3 == ((Number) ColorPalette.teal.getValue()).intValue()) {
                    composer2.startReplaceGroup(-1863452531);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_teal;
                } else if (iIntValue3 == ((Number) ColorPalette.red.getValue()).intValue()) {
                    composer2.startReplaceGroup(-1863450356);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_red;
                } else if (iIntValue3 == ((Number) ColorPalette.electricBlue.getValue()).intValue()) {
                    composer2.startReplaceGroup(-1863448170);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_electric_blue;
                } else if (iIntValue3 == ((Number) ColorPalette.skyBlue.getValue()).intValue()) {
                    composer2.startReplaceGroup(-1863445935);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_sky_blue;
                } else if (iIntValue3 == ColorPalette.mintGreen()) {
                    composer2.startReplaceGroup(-1863443565);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_mint_green;
                } else if (iIntValue3 == ColorPalette.brightBlue()) {
                    composer2.startReplaceGroup(-1863441292);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_bright_blue;
                } else if (iIntValue3 == ((Number) ColorPalette.magenta.getValue()).intValue()) {
                    composer2.startReplaceGroup(-1863438960);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_magenta;
                } else if (iIntValue3 == ColorPalette.seaGreen()) {
                    composer2.startReplaceGroup(-1863436750);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_sea_green;
                } else if (iIntValue3 == ColorPalette.brightOrange()) {
                    composer2.startReplaceGroup(-1863434474);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_bright_orange;
                } else if (iIntValue3 == Color.parseColor("#33691E")) {
                    composer2.startReplaceGroup(-1863431692);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_olive_green;
                } else if (iIntValue3 == Color.parseColor("#1B5E20")) {
                    composer2.startReplaceGroup(-1863429133);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_dark_green;
                } else if (iIntValue3 == Color.parseColor("#004D40")) {
                    composer2.startReplaceGroup(-1863426638);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_dark_teal;
                } else if (iIntValue3 == Color.parseColor("#006064")) {
                    composer2.startReplaceGroup(-1863424174);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_dark_cyan;
                } else if (iIntValue3 == Color.parseColor("#01579B")) {
                    composer2.startReplaceGroup(-1863421546);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_dark_sky_blue;
                } else if (iIntValue3 == Color.parseColor("#0D47A1")) {
                    composer2.startReplaceGroup(-1863418958);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_dark_blue;
                } else if (iIntValue3 == Color.parseColor("#1A237E")) {
                    composer2.startReplaceGroup(-1863416433);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_indigo;
                } else if (iIntValue3 == Color.parseColor("#311B92")) {
                    composer2.startReplaceGroup(-1863413868);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_deep_purple;
                } else if (iIntValue3 == Color.parseColor("#4A148C")) {
                    composer2.startReplaceGroup(-1863411281);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_purple;
                } else if (iIntValue3 == Color.parseColor("#880E4F")) {
                    composer2.startReplaceGroup(-1863408911);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_burgundy;
                } else if (iIntValue3 == Color.parseColor("#B71C1C")) {
                    composer2.startReplaceGroup(-1863406511);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_dark_red;
                } else if (iIntValue3 == Color.parseColor("#BF360C")) {
                    composer2.startReplaceGroup(-1863403883);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_burnt_orange;
                } else if (iIntValue3 == Color.parseColor("#E65100")) {
                    composer2.startReplaceGroup(-1863401265);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_orange;
                } else if (iIntValue3 == Color.parseColor("#FF6F00")) {
                    composer2.startReplaceGroup(-1863398866);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_amber;
                } else {
                    // Any color not listed is named by its low 24 bits, which drops alpha. For
                    // example 0xFF123456 formats as "#123456" inside the custom-name string.
                    if (iIntValue3 != Color.parseColor("#F57F17")) {
                        // Colors outside the palette are named by their hex value.
                        composer2.startReplaceGroup(-1930668817);
                        strW = StringResources.formattedStringResource(R.string.template_color_custom,
                                new Object[]{String.format("#%06X",
                                Arrays.copyOf(new Object[]{Integer.valueOf(16777215 & iIntValue3)}, 1))}, composer2);
                        composer2.endReplaceGroup();
                        // Leaves the labelled block so the shared string lookup below is skipped
                        // for the custom name.
                        break colorName;
                    }
                    composer2.startReplaceGroup(-1863396458);
                    composer2.endReplaceGroup();
                    resId = R.string.template_color_golden_yellow;
                }
                // Every palette branch only picks a resource id and resolves it here.
                strW = StringResources_androidKt.stringResource(resId, composer2, 0);
            }
            composer2.endReplaceGroup();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            float padding = this.borderWidth;
            DimensionValue standardDimension = Dimensions.standard;
            // Padding by borderWidth is applied before clipping, so the clip shape sits inside the
            // padded area.
            Modifier modifierN = ActivityHelper.clip(SizeModifiersKt.paddingAllRtl(modifierCompanion, padding), this.textStyle);
            boolean zF = composer2.changed(strW);
            Object objL = composer2.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // The semantics handler is rebuilt only when the name string changes or nothing has
            // been remembered yet.
            if (zF || objL == composerCompanion.getEmpty()) {
                objL = new ClickHandler2(strW, 4);
                composer2.updateRememberedValue(objL);
            }
            Modifier modifierB = Clickable.semantics(modifierN, false, (Mapper) objL);
            int selected = this.selectedColor;
            // Example: with selectedColor 2, only the swatch at index 2 is marked selected.
            final boolean z2 = iIntValue == selected;
            int radioButton_o7Vup1c = RadioButtonDefaults.Companion.getRadioButton_o7Vup1c();
            final RadioButtonDefaults radioButtonDefaults = new RadioButtonDefaults(radioButton_o7Vup1c);
            Mapper mapper = this.onClick;
            boolean zF2 = composer2.changed(mapper);
            // i5 decides whether to ask the composer about the index again. Index bits 16 give i5
            // = 32, so the index counts as unchanged. Bits 32 count as changed directly. Unknown
            // bits give i5 = 48, which is above 32, so changedInt is consulted.
            int i5 = i & 112 ^ 48;
            boolean z3 = zF2 | (i5 > 32 && composer2.changedInt(iIntValue) || (i & 48) == 32);
            Object objL2 = composer2.rememberedValue();
            if (z3 || objL2 == composerCompanion.getEmpty()) {
                // The click callback captures onClick and the index, so it is recreated when
                // either changes.
                objL2 = new IndexCallback(mapper, iIntValue, 2);
                composer2.updateRememberedValue(objL2);
            }
            Modifier modifierY = RadioButton2.selectable(modifierB, z2, false, radioButtonDefaults, (Function0) objL2, 10);
            // This repeats the index-changed test from above for the indicator's remember key.
            boolean z4 = (i5 <= 32 || !composer2.changedInt(iIntValue)) && (i & 48) != 32 ? false : z;
            // The non-short-circuit | runs every changed check on each pass, which keeps the
            // composer's recorded values in a fixed order.
            boolean zD = composer2.changedInt(selected) | z4 | composer2.changedInt(iIntValue3);
            Object objL3 = composer2.rememberedValue();
            if (zD || objL3 == composerCompanion.getEmpty()) {
                // The indicator is keyed on index, selection and color, so changing any of them
                // redraws it.
                objL3 = new SwatchIndicator(iIntValue, selected, iIntValue3);
                composer2.updateRememberedValue(objL3);
            }
            ColorPicker.drawCanvas(modifierY, (Mapper) objL3, composer2, 0);
            // Closes the outer group opened before the name lookup, matching the nesting order.
            composer2.endReplaceGroup();
        } else {
            // When skipping, the composer keeps the previous output for this group.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
