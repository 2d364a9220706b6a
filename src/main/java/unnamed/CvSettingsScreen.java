/*
 * Two composables render the CV layout settings. cvSettingsScreen collects the view model's
 * uiState, launches a close effect keyed on the saved event, remembers one lambda per view model
 * action, and forwards everything to cvSettingsContent. cvSettingsContent derives slider and radio
 * palettes from color resources, a validated font scale and a centred horizontal padding. It then
 * builds a Scaffold whose top bar and body are SettingsTopBarContent and SettingsBodyContent. Both
 * functions follow the Compose calling convention: a restart group, per-parameter change flags
 * packed three bits apiece, a skip path, and a restart scope that calls the function again.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.Color;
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

/** The CV layout settings screen (moved out of AppUtils2, which R8 had merged it into). */
public final class CvSettingsScreen {

    private CvSettingsScreen() {
    }

    /**
     * Settings screen body. Slots in changed cover the first ten parameters, and changed1 covers
     * the last two.
     */
    public static final void cvSettingsContent(CvSettingsState state, Function0<Unit> onSave, Function0<Unit> onReset, Function1<Float, Unit> onNameFontSize,
            Function1<Float, Unit> onTitleFontSize, Function1<Float, Unit> onNormalFontSize, Function1<Float, Unit> onMargin, Function1<PageSize, Unit> onPageSize, Function0<Unit> onClose,
            Function0<Unit> onSecondaryLink, Function0<Unit> onTertiaryLink, Function0<Unit> onPrimaryLink, Composer composer, int changed, int changed1) {
        // The getClass calls throw NullPointerException on a null argument before
        // startRestartGroup, so no group is opened for a call that fails.
        state.getClass();
        // isDirty is read once here and drives the back handler, the hint, and the palette choices
        // below.
        boolean dirtyState = state.isDirty;
        onSave.getClass();
        onReset.getClass();
        onNameFontSize.getClass();
        onTitleFontSize.getClass();
        onNormalFontSize.getClass();
        onMargin.getClass();
        onPageSize.getClass();
        onClose.getClass();
        onSecondaryLink.getClass();
        onTertiaryLink.getClass();
        onPrimaryLink.getClass();
        ComposerImpl xi = (ComposerImpl) composer;
        xi.startRestartGroup(-1673484388);
        int flags;
        // Each parameter owns three bits of changed, starting at bit 1. When the caller left a
        // slot's two state bits at 0, the function compares the argument itself and writes 2 for
        // same or 4 for different, shifted to that slot. Bit 8 is the first slot's third bit: when
        // it is clear, state is compared by equality through changed; when it is set, state is
        // compared by identity through changedInstance.
        if ((changed & 6) == 0) {
            flags = (((changed & 8) == 0 ? xi.changed(state) : xi.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        // In the second slot, 0x30 covers bits 4 and 5, so same is 16 and different is 32. Each
        // later slot sits three bits higher; for example, the ninth slot (onClose) uses 33554432
        // and 67108864.
        if ((changed & 0x30) == 0) {
            flags |= xi.changedInstance(onSave) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= xi.changedInstance(onReset) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= xi.changedInstance(onNameFontSize) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= xi.changedInstance(onTitleFontSize) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            flags |= xi.changedInstance(onNormalFontSize) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            flags |= xi.changedInstance(onMargin) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            flags |= xi.changedInstance(onPageSize) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            flags |= xi.changedInstance(onClose) ? 67108864 : 33554432;
        }
        // onSecondaryLink fills the tenth and last slot of changed, bits 28 to 30, and the
        // remaining two parameters go into changed1 starting at bit 1.
        int flags2 = (changed & 0x30000000) == 0 ? flags | (xi.changedInstance(onSecondaryLink) ? 536870912 : 268435456) : flags;
        // In changed1, onTertiaryLink sits at 2/4 and onPrimaryLink at 16/32.
        int flags3 = ((changed1 & 6) == 0 ? changed1 | (!xi.changedInstance(onTertiaryLink) ? 2 : 4) : changed1)
                | (xi.changedInstance(onPrimaryLink) ? 32 : 16);
        boolean showHint = true;
        // The mask picks bit 0 plus the same bit of all ten slots, and 306783378 is that same bit
        // set in every slot with bit 0 clear. Any slot that is different or uncertain, or a
        // changed1 slot that is not same (0x13 checked against 18), makes the first argument true.
        if (xi.shouldExecute((flags2 & 0x12492493) != 306783378 || (flags3 & 0x13) != 18, flags2 & 1)) {
            // The remembered back action is a no-op, and BackHandler is enabled only while
            // dirtyState is true. Back presses are therefore consumed and ignored while there are
            // unsaved changes, and behave normally otherwise.
            Object backAction = xi.rememberedValue();
            if (backAction == Composer.Companion.getEmpty()) {
                backAction = (Function0<Unit>) () -> Unit.INSTANCE;
                xi.updateRememberedValue(backAction);
            }
            BackHandlerKt.BackHandler(dirtyState, (Function0) backAction, xi, 48, 0);
            // The hint is hidden while saving or while there are unsaved changes.
            if (state.isSaving || dirtyState) {
                showHint = false;
            }
            Density density = (Density) xi.consume(CompositionLocalsKt.getLocalDensity());
            float fontScale = ((Configuration) xi.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).fontScale;
            Float validFontScale = fontScale;
            // NaN, infinite, zero or negative font scales fall back to 1.
            if (!(Math.abs(fontScale) <= Float.MAX_VALUE) || !(fontScale > 0.0F)) {
                validFontScale = null;
            }
            float floatValue;
            if (validFontScale != null) {
                floatValue = validFontScale;
            } else {
                floatValue = 1.0F;
            }
            // selectedColor and dividerColor come from resources. stateColor is the selected color
            // while dirty and the divider color otherwise, and it feeds the disabled-active slider
            // colors and the disabled-selected radio color.
            long selectedColor = ColorResources_androidKt.colorResource(R.color.switchSelectedColor, xi, 0);
            long dividerColor = ColorResources_androidKt.colorResource(R.color.dividerColor, xi, 0);
            long stateColor;
            if (dirtyState) {
                stateColor = selectedColor;
            } else {
                stateColor = dividerColor;
            }
            SliderDefaults defaults = SliderDefaults.INSTANCE;
            CompositionLocal<ColorScheme> paletteKey = ColorSchemeKt.getLocalColorScheme();
            // The default slider colors come from the current color scheme and fill only the parts
            // whose resource color is unspecified.
            SliderColors basePalette = SliderDefaults.getDefaultSliderColors((ColorScheme) xi.consume(paletteKey));
            // 16 is the value of an unspecified color
            long thumb = selectedColor != 16L ? selectedColor : basePalette.thumbColor;
            long activeTrack = selectedColor != 16L ? selectedColor : basePalette.activeTrackColor;
            long activeTick = selectedColor != 16L ? selectedColor : basePalette.activeTickColor;
            long inactiveTrack = dividerColor != 16L ? dividerColor : basePalette.inactiveTrackColor;
            long inactiveTick = dividerColor != 16L ? dividerColor : basePalette.inactiveTickColor;
            // The disabled thumb and active track follow stateColor, so a disabled slider looks
            // selected while dirty and divider-coloured otherwise. The disabled inactive parts use
            // the divider color.
            long disabledThumb = stateColor != 16L ? stateColor : basePalette.disabledThumbColor;
            long disabledActiveTrack = stateColor != 16L ? stateColor : basePalette.disabledActiveTrackColor;
            long disabledActiveTick = stateColor != 16L ? stateColor : basePalette.disabledActiveTickColor;
            long disabledInactiveTrack = dividerColor != 16L ? dividerColor : basePalette.disabledInactiveTrackColor;
            long disabledInactiveTick = dividerColor != 16L ? dividerColor : basePalette.disabledInactiveTickColor;
            SliderColors sliderPalette = new SliderColors(thumb, activeTrack, activeTick, inactiveTrack, inactiveTick,
                    disabledThumb, disabledActiveTrack, disabledActiveTick, disabledInactiveTrack, disabledInactiveTick);
            long hintColor = ColorResources_androidKt.colorResource(R.color.textHintColor, xi, 0);
            // From here dividerColor is the hint color while dirty. The slider palette above
            // already used the original divider color; the radio palette below picks up the swap.
            if (dirtyState) {
                // Replace groups with distinct keys keep the two branches' slot layouts apart, so
                // the extra colorResource call in the dirty branch does not shift later slots when
                // isDirty flips.
                xi.startReplaceGroup(1208775525);
                dividerColor = ColorResources_androidKt.colorResource(R.color.textHintColor, xi, 0);
                xi.endReplaceGroup();
            } else {
                xi.startReplaceGroup(1208845089);
                xi.endReplaceGroup();
            }
            ColorScheme palette = (ColorScheme) xi.consume(paletteKey);
            RadioButtonColors cachedRadio = palette.defaultRadioButtonColorsCached;
            // The radio palette is built once per ColorPalette and cached on it, with disabled
            // colors at 38% alpha.
            if (cachedRadio == null) {
                cachedRadio = new RadioButtonColors(ColorSchemeKt.fromToken(palette, ColorSchemeKeyTokens.Primary),
                        ColorSchemeKt.fromToken(palette, ColorSchemeKeyTokens.OnSurfaceVariant),
                        Color.copy(ColorSchemeKt.fromToken(palette, ColorSchemeKeyTokens.OnSurface), 0.38F),
                        Color.copy(ColorSchemeKt.fromToken(palette, ColorSchemeKeyTokens.OnSurface), 0.38F));
                palette.defaultRadioButtonColorsCached = cachedRadio;
            }
            // Each resource color that is unspecified falls back to the matching cached default.
            // For example, with dirty state, radioDisabledSelected is selectedColor and
            // radioDisabledUnselected is the hint color.
            long radioSelected = selectedColor != 16L ? selectedColor : cachedRadio.selectedColor;
            long radioUnselected = hintColor == 16L ? cachedRadio.unselectedColor : hintColor;
            long radioDisabledSelected = stateColor != 16L ? stateColor : cachedRadio.disabledSelectedColor;
            long radioDisabledUnselected = dividerColor != 16L ? dividerColor : cachedRadio.disabledUnselectedColor;
            RadioButtonColors radioPalette = new RadioButtonColors(radioSelected, radioUnselected, radioDisabledSelected, radioDisabledUnselected);
            int windowWidth = (int) (((WindowInfo) xi.consume(CompositionLocalsKt.getLocalWindowInfo())).getContainerSize() >> 32);
            float maxScreenWidth = PrimitiveResources_androidKt.dimensionResource(R.dimen.max_screen_width, xi, 0);
            float paddingM = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, xi, 0);
            float startInset = InsetsHelper.startPadding(xi);
            // Content is centred within max_screen_width on wide windows. The window width is the
            // high 32 bits of containerSize, converted to dp. Example: a 1000 dp window, 600 dp
            // max, 16 dp padding_m and no inset give max(200, 16) = 200.
            float freeWidth = density.toDp(windowWidth) - maxScreenWidth;
            float unspecifiedDp = Float.NaN;
            // On a narrow window freeWidth goes negative; for example, 360 dp minus 600 dp halves
            // to −60, so padding_m plus the start inset wins.
            float horizontalPadding = Math.max(freeWidth / 2.0F, paddingM + startInset);
            // The status bar's top inset and the density are passed to the top bar, while the
            // Scaffold itself gets zero content insets.
            int topInset = WindowInsetsHolder.Companion.current(xi, 6).statusBars.getInsets().top;
            long background = ColorResources_androidKt.colorResource(R.color.background, xi, 0);
            // With zero insets the Scaffold adds no system bar padding of its own, so any such
            // spacing comes only from the values passed into its slots.
            WindowInsets insets = WindowInsetsKt.WindowInsets(0, 0, 0, 0);
            // The Scaffold receives the top bar and content as remembered composable lambdas with
            // fixed keys, null bottom bar, snackbar host and floating action button, and the
            // background resource as its container color.
            ScaffoldKt.Scaffold(Modifier.Companion.then(SizeModifiersKt.fillSize),
                    ComposableLambdaKt.rememberComposableLambda(-7922856, true, new SettingsTopBarContent(density, topInset, onClose, state, floatValue), xi),
                    null, null, null, 0, background, 0L, insets,
                    ComposableLambdaKt.rememberComposableLambda(2059491821, true, new SettingsBodyContent(state, horizontalPadding, onPrimaryLink,
                            onTertiaryLink, onSecondaryLink, onNameFontSize, showHint, sliderPalette, onTitleFontSize, onNormalFontSize,
                            onMargin, onReset, onPageSize, radioPalette, onSave), xi),
                    xi, 805306422, 188);
        } else {
            // Skipping leaves the previous Scaffold in place, with its earlier palettes and
            // callbacks.
            xi.skipToGroupEnd();
        }
        // endRestartGroup returns a scope only when the body read state that can invalidate it.
        // The update lambda calls this function again with changed | 1, so the force bit makes the
        // body run.
        ScopeUpdateScope scope = xi.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                cvSettingsContent(state, onSave, onReset, onNameFontSize, onTitleFontSize, onNormalFontSize,
                    onMargin, onPageSize, onClose, onSecondaryLink, onTertiaryLink, onPrimaryLink, (Composer) c, changed | 1, changed1);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Collects the view model state, runs an effect keyed on savedEvent with onClose, and passes
     * view model method references to the content.
     */
    public static final void cvSettingsScreen(CvSettingsViewModel viewModel, Function0<Unit> onPrimaryLink, Function0<Unit> onSecondaryLink,
            Function0<Unit> onTertiaryLink, Function0<Unit> onClose, Composer composer, int changed) {
        ComposerImpl xi = (ComposerImpl) composer;
        xi.startRestartGroup(897960162);
        // Five parameters fill slots 0 to 4. The caller's flags are ORed in rather than checked
        // first, so each argument is always compared here.
        int flags = changed | (xi.changedInstance(viewModel) ? 4 : 2) | (xi.changedInstance(onPrimaryLink) ? 32 : 16)
                | (xi.changedInstance(onSecondaryLink) ? 256 : 128) | (xi.changedInstance(onTertiaryLink) ? 2048 : 1024)
                | (xi.changedInstance(onClose) ? 16384 : 8192);
        // 0x2493 is bit 0 plus the same bit of the five slots, and 9362 means all five report same
        // with no force bit.
        if (xi.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            // collectAsState subscribes to uiState, so each new CvSettingsState triggers
            // recomposition and savedEvent is read again.
            State<CvSettingsState> uiState = SnapshotStateKt.collectAsState(viewModel.uiState, null, xi, 0, 1);
            Boolean savedEvent = ((CvSettingsState) uiState.getValue()).savedEvent;
            // The effect block is rebuilt when onClose's slot says different (16384) or the
            // collected State object changed; otherwise the remembered block is reused.
            boolean invalid = (0xe000 & flags) == 16384 | xi.changed(uiState);
            Object effect = xi.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (invalid || effect == companion.getEmpty()) {
                effect = CvSettingsScreenPartsKt.closeWhenSaved(onClose, uiState);
                xi.updateRememberedValue(effect);
            }
            // LaunchedEffect cancels its previous run and starts again whenever savedEvent
            // changes, including changes to or from null.
            EffectsKt.LaunchedEffect(savedEvent, (Function2) effect, xi, 0);
            CvSettingsState value = (CvSettingsState) uiState.getValue();
            // viewModelFlags keeps slot 0 together with its bit 8. For example, flags 4 rebuilds
            // at once, while 2 or 12 falls through to a new changedInstance(viewModel) comparison.
            int viewModelFlags = flags & 0xe;
            // A method reference is rebuilt only when viewModel changed (slot value 4) or nothing
            // is remembered yet; otherwise the earlier reference is reused.
            int saveChanged = viewModelFlags != 4 && !xi.changedInstance(viewModel) ? 0 : 1;
            // Six remember blocks follow in a fixed order, each reading the next slot, so their
            // order and count must not change between compositions.
            Object saveRef = xi.rememberedValue();
            if (saveChanged != 0 || saveRef == companion.getEmpty()) {
                Function0<Unit> reference = () -> {
                    viewModel.onTapSaveChosenCvSettings();
                    return Unit.INSTANCE;
                };
                xi.updateRememberedValue(reference);
                saveRef = reference;
            }
            Function0<Unit> onSave = (Function0<Unit>) saveRef;
            int resetChanged = viewModelFlags != 4 && !xi.changedInstance(viewModel) ? 0 : 1;
            Object resetRef = xi.rememberedValue();
            if (resetChanged != 0 || resetRef == companion.getEmpty()) {
                Function0<Unit> reference = () -> {
                    viewModel.onTapResetCvSettings();
                    return Unit.INSTANCE;
                };
                xi.updateRememberedValue(reference);
                resetRef = reference;
            }
            Function0<Unit> onReset = (Function0<Unit>) resetRef;
            int nameChanged = viewModelFlags != 4 && !xi.changedInstance(viewModel) ? 0 : 1;
            Object nameRef = xi.rememberedValue();
            if (nameChanged != 0 || nameRef == companion.getEmpty()) {
                // The float-taking callbacks pass the slider value unchanged to the view model.
                Function1<Float, Unit> reference = size -> {
                    viewModel.updateNameFontSize(size);
                    return Unit.INSTANCE;
                };
                xi.updateRememberedValue(reference);
                nameRef = reference;
            }
            Function1<Float, Unit> onNameFontSize = (Function1) nameRef;
            int titleChanged = viewModelFlags != 4 && !xi.changedInstance(viewModel) ? 0 : 1;
            Object titleRef = xi.rememberedValue();
            if (titleChanged != 0 || titleRef == companion.getEmpty()) {
                Function1<Float, Unit> reference = size -> {
                    viewModel.updateTitleFontSize(size);
                    return Unit.INSTANCE;
                };
                xi.updateRememberedValue(reference);
                titleRef = reference;
            }
            Function1<Float, Unit> onTitleFontSize = (Function1) titleRef;
            int normalChanged = viewModelFlags != 4 && !xi.changedInstance(viewModel) ? 0 : 1;
            Object normalRef = xi.rememberedValue();
            if (normalChanged != 0 || normalRef == companion.getEmpty()) {
                Function1<Float, Unit> reference = size -> {
                    viewModel.updateNormalFontSize(size);
                    return Unit.INSTANCE;
                };
                xi.updateRememberedValue(reference);
                normalRef = reference;
            }
            Function1<Float, Unit> onNormalFontSize = (Function1) normalRef;
            int marginChanged = viewModelFlags != 4 && !xi.changedInstance(viewModel) ? 0 : 1;
            Object marginRef = xi.rememberedValue();
            if (marginChanged != 0 || marginRef == companion.getEmpty()) {
                Function1<Float, Unit> reference = size -> {
                    viewModel.updateMargin(size);
                    return Unit.INSTANCE;
                };
                xi.updateRememberedValue(reference);
                marginRef = reference;
            }
            Function1<Float, Unit> onMargin = (Function1) marginRef;
            int pageSizeChanged = viewModelFlags != 4 && !xi.changedInstance(viewModel) ? 0 : 1;
            Object pageSizeRef = xi.rememberedValue();
            if (pageSizeChanged != 0 || pageSizeRef == companion.getEmpty()) {
                // Unlike the other blocks, the page size lambda is stored directly into
                // pageSizeRef and cast to Function1 where it is passed on.
                pageSizeRef = (Function1<PageSize, Unit>) pageSize -> {
                    viewModel.updateCvPageSize(pageSize);
                    return Unit.INSTANCE;
                };
                xi.updateRememberedValue(pageSizeRef);
            }
            // The caller's slots are moved to the content's parameter positions. Example: onClose
            // sits at 8192/16384 here, and << 12 moves it to 33554432/67108864, its slot as ninth
            // content parameter. onSecondaryLink shifts << 21 into the tenth slot. onTertiaryLink
            // moves >> 9 into slot 0 of changed1, and onPrimaryLink stays at 16/32, slot 1 of
            // changed1.
            cvSettingsContent(value, onSave, onReset, onNameFontSize, onTitleFontSize, onNormalFontSize, onMargin,
                    (Function1) pageSizeRef, onClose, onSecondaryLink, onTertiaryLink, onPrimaryLink, xi,
                    CvSettingsState.STABLE | flags << 12 & 0xe000000 | flags << 21 & 0x70000000, flags >> 9 & 0xe | flags & 0x70);
        } else {
            xi.skipToGroupEnd();
        }
        // The restart lambda recomposes this screen with the same arguments and the force bit set.
        ScopeUpdateScope scope = xi.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                cvSettingsScreen(viewModel, onPrimaryLink, onSecondaryLink, onTertiaryLink, onClose, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
