/*
 * Composable that draws a text button with optional icons and a loading state on top of material3
 * Button. It first builds two dirty masks that record, per parameter, whether the value changed.
 * Unless nothing changed, it fills omitted parameters from defaults and resources, derives the
 * shape, colors, elevation, border, padding and a remembered click action, and passes a content
 * lambda to Button. Whether or not the body ran, it registers a SurfaceRestart with the resolved
 * arguments so that its restart scope can run it again. changed and changed1 carry the caller's
 * per-parameter state, and defaults marks the parameters the caller omitted.
 */
package unnamed;

import androidx.compose.material3.ButtonKt;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.res.Configuration;

import mivirio.cvbuilder.R;

public abstract class SurfaceKt {
    /**
     * Set to 2.5 by the static initializer and later passed, together with the stroke color, to
     * UiResources.borderStroke.
     */
    public static final float DEFAULT_ELEVATION;

    static {
        Color2 color2 = ColorDefaults.DEFAULT;
        DEFAULT_ELEVATION = 2.5F;
    }

    public static final void Surface(String text, DependencyHolder onClick, long borderColor, Modifier modifier,
            int maxLines, Integer startIcon, Integer endIcon, long backgroundColor, long textColor, boolean enabled,
            boolean loading, TextAppearance textAppearance, long disabledColor, long secondaryTextColor,
            boolean performFeedback, boolean raised, Composer composer, int changed, int changed1,
            int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1297690541);
        int dirty;
        // Each parameter owns a 3-bit group, the first starting at bit 1: 0b01 means Same, 0b10
        // Different and 0b11 Static. The composer is asked only when the caller left the group at
        // 0, and for text the value 4 marks Different while 2 marks Same.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedLong(borderColor) ? 256 : 128;
        }
        // Bit i of defaults stands for parameter i, so 8 (bit 3) is modifier, the fourth
        // parameter; text, onClick and borderColor have no default bit.
        int modifierDefault = defaults & 8;
        // flag1024, flag8192 and flag65536 are reused below as the Same values for the
        // secondaryTextColor, performFeedback and raised groups of dirty1.
        int flag1024 = 1024;
        if (modifierDefault != 0) {
            // An omitted modifier gets 0xc00, the Static value of its group, because the default
            // never varies.
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        int maxLinesDefault = defaults & 0x10;
        int flag8192 = 8192;
        if (maxLinesDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInt(maxLines) ? 16384 : 8192;
        }
        int startIconDefault = defaults & 0x20;
        int flag65536 = 65536;
        Integer startIconValue;
        if (startIconDefault != 0) {
            dirty |= 0x30000;
            startIconValue = startIcon;
        } else {
            startIconValue = startIcon;
            if ((changed & 0x30000) == 0) {
                dirty |= composerImpl.changed(startIcon) ? 131072 : 65536;
            }
        }
        int endIconDefault = defaults & 0x40;
        Integer endIconValue;
        if (endIconDefault != 0) {
            dirty |= 0x180000;
            endIconValue = endIcon;
        } else {
            endIconValue = endIcon;
            if ((changed & 0x180000) == 0) {
                dirty |= composerImpl.changed(endIcon) ? 1048576 : 524288;
            }
        }
        if ((changed & 0xc00000) == 0) {
            // Parameters whose defaults come from resources are marked Same here; once the default
            // is resolved, their group is cleared to 0 below.
            dirty |= (defaults & 0x80) == 0 && composerImpl.changedLong(backgroundColor) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= (defaults & 0x100) == 0 && composerImpl.changedLong(textColor) ? 67108864 : 33554432;
        }
        int enabledDefault = defaults & 0x200;
        if (enabledDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedBoolean(enabled) ? 536870912 : 268435456;
        }
        int loadingDefault = defaults & 0x400;
        // Parameters from loading onward go into dirty1, whose groups again start at bit 1, so
        // loading uses 6, 4 and 2 just as text does.
        int dirty1Base;
        if (loadingDefault != 0) {
            dirty1Base = changed1 | 6;
        } else {
            dirty1Base = changed1 | (composerImpl.changedBoolean(loading) ? 4 : 2);
        }
        int dirty1Partial = dirty1Base
                | ((defaults & 0x800) == 0 && composerImpl.changed(textAppearance) ? 32 : 16);
        if ((changed1 & 0x180) == 0) {
            dirty1Partial |= (defaults & 0x1000) == 0 && composerImpl.changedLong(disabledColor) ? 256 : 128;
        }
        int dirty1Pending = (changed1 & 0xc00) == 0
                ? dirty1Partial
                        | ((defaults & 0x2000) == 0 && composerImpl.changedLong(secondaryTextColor) ? 2048 : flag1024)
                : dirty1Partial;
        int feedbackDefault = defaults & 0x4000;
        if (feedbackDefault != 0) {
            dirty1Pending |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1Pending |= composerImpl.changedBoolean(performFeedback) ? 16384 : flag8192;
        }
        int raisedDefault = defaults & 0x8000;
        int dirty1;
        if (raisedDefault != 0) {
            dirty1 = dirty1Pending | 0x30000;
        } else {
            dirty1 = dirty1Pending | (composerImpl.changedBoolean(raised) ? 131072 : flag65536);
        }
        boolean onClickFlag = true;
        Modifier modifierValue;
        TextAppearance appearanceValue;
        // Skip test: 0x12492492 has the low bit of each group set, so equality holds only when bit
        // 0 is clear and each group reads Same or Static. dirty1 is checked the same way against
        // 0x12492 (74898), and any Different or uncertain group makes the body run.
        if (composerImpl.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898, dirty & 1)) {
            composerImpl.startDefaults();
            ElevationSpec elevation = null;
            // When bit 0 of changed is set and the defaults are still valid, the arguments are
            // taken as already resolved: the defaults group is skipped and only the
            // resource-backed groups are cleared.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Masks such as 0xfe3fffff clear one 3-bit group, here bits 22-24 of
                // backgroundColor, which leaves that parameter's state uncertain.
                if ((defaults & 0x80) != 0) {
                    dirty &= 0xfe3fffff;
                }
                if ((defaults & 0x100) != 0) {
                    dirty &= 0xf1ffffff;
                }
                dirty1 = (defaults & 0x800) != 0 ? dirty1 & ~0x70 : dirty1;
                if ((defaults & 0x1000) != 0) {
                    dirty1 &= ~0x380;
                }
                if ((defaults & 0x2000) != 0) {
                    dirty1 &= ~0x1c00;
                }
                appearanceValue = textAppearance;
            } else {
                // Defaults when omitted: Modifier.Companion, one line, no icons, enabled, not
                // loading, no feedback and not raised. The colors come from color resources and
                // the text appearance comes from TextAppearances.
                Modifier defaultModifier = modifierDefault != 0 ? Modifier.Companion : modifier;
                if (maxLinesDefault != 0) {
                    maxLines = 1;
                }
                if (startIconDefault != 0) {
                    startIconValue = null;
                }
                if (endIconDefault != 0) {
                    endIconValue = null;
                }
                if ((defaults & 0x80) != 0) {
                    backgroundColor = ColorResources_androidKt.colorResource(R.color.background, composerImpl, 0);
                    dirty &= 0xfe3fffff;
                }
                if ((defaults & 0x100) != 0) {
                    textColor = ColorResources_androidKt.colorResource(R.color.textColor, composerImpl, 0);
                    dirty &= 0xf1ffffff;
                }
                enabled = enabledDefault != 0 ? true : enabled;
                if (loadingDefault != 0) {
                    loading = false;
                }
                if ((defaults & 0x800) != 0) {
                    appearanceValue = TextAppearances.resolve(TextAppearances.current(composerImpl), composerImpl);
                    dirty1 &= ~0x70;
                } else {
                    appearanceValue = textAppearance;
                }
                modifier = defaultModifier;
                if ((defaults & 0x1000) != 0) {
                    disabledColor = ColorResources_androidKt.colorResource(R.color.dividerColor, composerImpl, 0);
                    dirty1 &= ~0x380;
                }
                if ((defaults & 0x2000) != 0) {
                    secondaryTextColor = ColorResources_androidKt.colorResource(R.color.textColorSecondary, composerImpl, 0);
                    dirty1 &= ~0x1c00;
                }
                if (feedbackDefault != 0) {
                    performFeedback = false;
                }
                if (raisedDefault != 0) {
                    raised = false;
                }
            }
            composerImpl.endDefaults();
            int groupKey = GroupKeys.DEFAULT;
            modifierValue = modifier;
            float fontScale = ((Configuration) composerImpl.consume(AndroidLocals.LOCAL_CONFIGURATION)).fontScale;
            Float validScale = fontScale;
            // NaN and infinity fail the first test, while zero and negative values fail the
            // second; so 1.3 is kept, but NaN, 0 or -2 all become 1.0.
            float absScale = Math.abs(fontScale);
            // Only finite, positive font scales are used; otherwise fall back to 1
            if (!(absScale <= Float.MAX_VALUE) || !(fontScale > 0.0F)) {
                validScale = null;
            }
            float scale = validScale != null ? validScale.floatValue() : 1.0F;
            float cornerRadius = PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, composerImpl, 0);
            // The rounded shape is created once per call site from the corner radius read on the
            // first run, and later runs reuse the remembered instance.
            Object rememberedShape = composerImpl.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedShape == companion.getEmpty()) {
                rememberedShape = CornerShapes.rounded(cornerRadius);
                composerImpl.updateRememberedValue(rememberedShape);
            }
            RoundedShape shape = (RoundedShape) rememberedShape;
            Padding defaultPadding = ButtonStyles.CONTENT_PADDING;
            // A raised button passes backgroundColor to both color slots; otherwise the second
            // slot gets disabledColor.
            ButtonColorSet colors = ButtonStyles.colors(backgroundColor, raised ? backgroundColor : disabledColor,
                    composerImpl, 10);
            // Colors are packed into longs, so transparency is tested by comparing the packed
            // value with the transparent one.
            boolean transparentBorder = PackedValues.sameValue(borderColor,
                    Color.Companion.getTransparent_0d7_KjU());
            // showEnabled is false only when the button is neither enabled nor raised; it chooses
            // the stroke color below and is also handed to the content.
            boolean showEnabled;
            if (!enabled && !raised) {
                showEnabled = false;
            } else {
                showEnabled = true;
            }
            FeedbackPerformer feedback = (FeedbackPerformer) composerImpl.consume(CompositionLocals.LOCAL_FEEDBACK);
            // Elevation stays null for a transparent border, is 1 for a raised button and 0
            // otherwise. Each branch has its own replace-group key so that the slot table keeps
            // the branches apart.
            if (transparentBorder) {
                composerImpl.startReplaceGroup(499956208);
                composerImpl.endReplaceGroup(false);
            } else if (raised) {
                composerImpl.startReplaceGroup(1540150342);
                Color2 raisedDefaults = ColorDefaults.DEFAULT;
                elevation = ButtonStyles.elevation(1.0F, 1.0F, 14);
                composerImpl.endReplaceGroup(false);
            } else {
                composerImpl.startReplaceGroup(1540155270);
                elevation = ButtonStyles.elevation(0.0F, 0.0F, 31);
                composerImpl.endReplaceGroup(false);
            }
            long strokeColor = showEnabled ? borderColor : disabledColor;
            BorderSpec border = UiResources.borderStroke(SurfaceKt.DEFAULT_ELEVATION, strokeColor);
            Color2 paddingDefaults = ColorDefaults.DEFAULT;
            Padding padding = new Padding(16.0F, 8.0F, 16.0F, 8.0F);
            // Clicks are accepted only while the button is enabled and not loading.
            boolean clickable = enabled && !loading;
            // The click action is rebuilt when the performFeedback group (0xe000) reads Different
            // (16384, which is 0b10 at bit 13), when the onClick group (0x70) reads Different
            // (32), or when feedback changes. Using | instead of || keeps
            // changedInstance(feedback) called on every run, so the composer's slots stay aligned.
            boolean clickChanged = (dirty1 & 0xe000) == 16384 | composerImpl.changedInstance(feedback)
                    | ((dirty & 0x70) != 32 ? false : onClickFlag);
            Object clickAction = composerImpl.rememberedValue();
            if (clickChanged || clickAction == companion.getEmpty()) {
                clickAction = new ButtonClickAction(0, feedback, onClick, performFeedback);
                composerImpl.updateRememberedValue(clickAction);
            }
            // dirty >> 6 & 0x70 moves the modifier group from bits 10-12 to bits 4-6, which is
            // Button's second-parameter group. 0x30c00c00 marks three more groups as Static, and
            // 256 sets Button's defaults bit 8.
            ButtonKt.Button((DependencyHolder) clickAction, modifierValue, clickable, shape, colors, elevation, border,
                    padding,
                    ComposableLambdaKt.rememberComposableLambda(958356925, true, new ButtonContent(loading, textColor, startIconValue,
                            showEnabled, secondaryTextColor, transparentBorder, endIconValue, text, maxLines,
                            appearanceValue, scale), composerImpl),
                    composerImpl, dirty >> 6 & 0x70 | 0x30c00c00, 256);
        } else {
            // On a skipped run, the incoming modifier and text appearance are kept so the restart
            // block receives them.
            composerImpl.skipToGroupEnd();
            modifierValue = modifier;
            appearanceValue = textAppearance;
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures the resolved argument values together with the original
            // changed, changed1 and defaults masks.
            restartScope.updateBlock = new SurfaceRestart(text, onClick, borderColor, modifierValue, maxLines,
                    startIconValue, endIconValue, backgroundColor, textColor, enabled, loading, appearanceValue,
                    disabledColor, secondaryTextColor, performFeedback, raised, changed, changed1, defaults);
        }
    }
}
