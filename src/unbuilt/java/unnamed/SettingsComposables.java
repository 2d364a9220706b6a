/*
 * Draws parts of the app's settings screen with Jetpack Compose, driving the Composer directly.
 * Each function opens a restart group and works out three change bits per parameter. It skips its
 * body when every parameter is unchanged and no restart is forced, then stores a restart block
 * that re-runs it with the caller's original arguments. SettingsButton emits a Row node with an
 * icon, a label and a chevron or switch, while AccountDialog sizes a scaffolded dialog to the
 * window. RestorePurchasesSection collects an account flow and passes remembered actions to
 * AccountDialog, and SocialButton wraps a rounded button. Remembered slots are read in a fixed
 * order, so calls must keep their sequence.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function0;
import android.app.Notification;
import android.app.UiModeManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.location.Location;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.RoundedCorner;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;
import android.widget.EdgeEffect;
import androidx.work.impl.background.systemjob.SystemJobService;
import java.util.List;
import java.util.function.Consumer;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

/** The app settings screen's composables: the settings row, the account dialog, restore purchases and the social buttons (moved out of AndroidCompatKt, which R8 had merged them into). */
public final class SettingsComposables {

    /**
     * Private, so the class serves only as a holder of static composable functions.
     */
    private SettingsComposables() {
    }

    /**
     * changed carries the caller's change bits, with bit 0 handed to shouldExecute and used below
     * to spot a restart. defaultsChanged has one bit per optional parameter, each asking for that
     * parameter's default: 8 for modifier, 0x10 textColorRes, 0x20 iconColorRes, 0x40 checked and
     * 0x80 onCheckedChange.
     */
    public static final void SettingsButton(
            final int iconRes,
            final int textRes,
            final Function0 onClick,
            Modifier modifier,
            int textColorRes,
            int iconColorRes,
            Boolean checked,
            Mapper onCheckedChange,
            Composer composer,
            int changed,
            int defaultsChanged
    ) {
        ComposerImpl c0 = (ComposerImpl) composer;
        // The fixed group key ties the slot data written below to this function. A different key
        // at this position would discard the remembered values instead of reusing them.
        c0.startRestartGroup(851453652);
        int ms$runtime = changed;
        // A slot of 0 from the caller means unknown, so the value is compared here. 4 records a
        // change and 2 records the same value as last time.
        if ((changed & 6) == 0) {
            ms$runtime |= c0.changed(iconRes) ? 4 : 2;
        }

        // textRes sits one slot higher, so the same outcome is 0x20 for changed and 0x10 for same.
        if ((changed & 0x30) == 0) {
            ms$runtime |= (c0.changed(textRes) ? 0x20 : 0x10);
        }

        // changedInstance compares the lambda by reference, so a new lambda object with identical
        // behaviour still counts as changed.
        if ((changed & 0x180) == 0) {
            ms$runtime |= (c0.changedInstance(onClick) ? 0x100 : 0x80);
        }

        // A defaulted parameter gets both bits of its slot (0xC00), so it never forces the body to
        // run on its own.
        if ((defaultsChanged & 8) != 0) {
            ms$runtime |= 0xC00;
        } else if ((changed & 0xC00) == 0) {
            ms$runtime |= (c0.changed(modifier) ? 0x800 : 0x400);
        }

        int ms$runtime1 = changed & 0x6000;
        if (ms$runtime1 == 0) {
            // The test is inverted here. A defaulted or unchanged colour gets 0x2000, and only a
            // real change gets 0x4000.
            ms$runtime |= (((defaultsChanged & 0x10) != 0 || !c0.changed(textColorRes)) ? 0x2000 : 0x4000);
        }

        if ((0x30000 & changed) == 0) {
            // iconColorRes repeats the inverted test one slot higher: 0x10000 for defaulted or
            // same, and 0x20000 only for a real change.
            ms$runtime |= (((defaultsChanged & 0x20) != 0 || !c0.changed(iconColorRes)) ? 0x10000 : 0x20000);
        }

        if ((defaultsChanged & 0x40) != 0) {
            ms$runtime |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            // checked is a boxed Boolean, so null, true and false are compared as three distinct
            // values.
            ms$runtime |= (c0.changed(checked) ? 0x100000 : 0x80000);
        }

        // Saved in a local because the defaults block tests the onCheckedChange default bit again.
        int ms$runtime2 = defaultsChanged & 0x80;
        if (ms$runtime2 != 0) {
            ms$runtime |= 0xC00000;
        } else if ((changed & 0xC00000) == 0) {
            ms$runtime |= (c0.changedInstance(onCheckedChange) ? 0x800000 : 0x400000);
        }

        // Each parameter owns three bits of ms$runtime, from iconRes at 0xE up to onCheckedChange
        // at 0x1C00000. The body is skipped only when bit 0 is clear and every slot has its 0b010
        // "unchanged" bit set. Comparing the 0x492493 mask against 0x492492 tests all of this in
        // one step.
        if (c0.shouldExecute((ms$runtime & 0x492493) != 0x492492, ms$runtime & 1)) {
            // startDefaults opens the group in which defaults are resolved. getDefaultsInvalid
            // below reports whether the values resolved there last time can still be used.
            c0.startDefaults();
            // On a restart with valid defaults, the incoming values already hold the defaults.
            // Only the change bits of the defaulted colour slots are cleared, and nothing is
            // reassigned.
            if ((changed & 1) != 0 && !c0.getDefaultsInvalid()) {
                // Skipping leaves the defaults group exactly as it was last composed, with no
                // parameter reassigned.
                c0.skipToGroupEnd();
                if ((defaultsChanged & 0x10) != 0) {
                    // 0xFFFF1FFF clears the three bits of 0xE000, the textColorRes slot.
                    ms$runtime &= 0xFFFF1FFF;
                }

                if ((defaultsChanged & 0x20) != 0) {
                    // 0xFFF8FFFF clears 0x70000, the iconColorRes slot.
                    ms$runtime &= 0xFFF8FFFF;
                }
            } else {
                // This runs on first composition or when defaults are invalid. Each bit in
                // defaultsChanged replaces its parameter with the default. The colour slots lose
                // their change bits because a defaulted value was never passed to changed().
                if ((defaultsChanged & 8) != 0) {
                    // Modifier.Companion is the empty modifier, so a defaulted modifier adds
                    // nothing before the row's own modifiers.
                    modifier = Modifier.Companion;
                }

                if ((defaultsChanged & 0x10) != 0) {
                    ms$runtime &= 0xFFFF1FFF;
                    // The label colour falls back to textColor, and below, the icon colour falls
                    // back to textColorSecondary.
                    textColorRes = R.color.textColor;
                }

                if ((defaultsChanged & 0x20) != 0) {
                    ms$runtime &= 0xFFF8FFFF;
                    iconColorRes = R.color.textColorSecondary;
                }

                if ((defaultsChanged & 0x40) != 0) {
                    // A defaulted checked gives the chevron row.
                    checked = null;
                }

                if (ms$runtime2 != 0) {
                    // ms$runtime2 holds the 0x80 bit saved earlier, the onCheckedChange default.
                    onCheckedChange = null;
                }
            }

            c0.endDefaults();
            int key = ComposerKeys.invocation;
            // Reading LocalConfiguration through consume ties this body to that local, so a new
            // configuration with another font scale recomposes the row.
            float fontScale = ((Configuration) c0.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).fontScale;
            // Only a finite, positive font scale is used; anything else falls back to 1
            Float fontScaleOrNull = (Math.abs(fontScale) <= Float.MAX_VALUE && fontScale > 0.0f) ? fontScale : null;
            // Example: a font scale of 1.5 gives a 30 dp icon, a 36 dp chevron and padding_s above
            // and below. NaN, infinity, 0 or a negative scale all give 1.0.
            float fontScale2 = fontScaleOrNull != null ? fontScaleOrNull : 1.0f;
            ModifierCompanion resolved;
            Modifier interactionModifier;
            // A null checked makes the row a plain clickable with a chevron. Any non-null value
            // turns it into a switch row. The trailing-content branch below tests the same
            // condition.
            if (checked == null) {
                // Each branch opens a replace group with its own key, so moving between chevron
                // and switch mode replaces that part of the slot table rather than reusing it.
                c0.startReplaceGroup(-420620741);
                resolved = Modifier.Companion;
                // A null onClick leaves the row composed but not clickable.
                boolean clickableEnabled = onClick != null;
                // 0x100 in the onClick slot means onClick changed, so the remembered lambda is
                // rebuilt. Otherwise the first one built is reused.
                boolean clickableChanged = (ms$runtime & 0x380) == 256;
                Object clickableRipple = c0.rememberedValue();
                // getEmpty marks a slot that was never written, as on first composition. In that
                // case the wrapper is built even if onClick did not change.
                if (clickableChanged || clickableRipple == Composer.Companion.getEmpty()) {
                    clickableRipple = new InvokeAction(3, onClick);
                    c0.updateRememberedValue(clickableRipple);
                }

                interactionModifier = ClickableModifiers.clickable(resolved, clickableEnabled, null, (Function0) clickableRipple, 14);
                c0.endReplaceGroup();
            } else {
                c0.startReplaceGroup(-420528702);
                resolved = Modifier.Companion;
                // checked is non-null in this branch, so unboxing cannot throw.
                boolean onCheckedEnabled = checked;
                // Without onCheckedChange the switch shows its state but cannot be toggled.
                boolean onCheckedEnabled2 = onCheckedChange != null;
                // The switch role lets accessibility services announce the row as a switch.
                SemanticRole switchRole = new SemanticRole(SemanticRole.Companion.getSwitch_o7Vup1c());
                // 0x800000 is the "changed" pattern of the onCheckedChange slot.
                boolean onCheckedChangeChanged = (0x1C00000 & ms$runtime) == 0x800000;
                Object onCheckedChange2 = c0.rememberedValue();
                if (onCheckedChangeChanged || onCheckedChange2 == Composer.Companion.getEmpty()) {
                    onCheckedChange2 = new ToggleLambda(8, onCheckedChange);
                    c0.updateRememberedValue(onCheckedChange2);
                }

                // The whole row acts as the toggle, so a tap anywhere on it calls the remembered
                // wrapper of onCheckedChange.
                interactionModifier = ToggleableModifiers.toggleable(resolved, onCheckedEnabled, onCheckedEnabled2, switchRole, (Mapper) onCheckedChange2, 8);
                c0.endReplaceGroup();
            }

            Alignment.Vertical center = Alignment.Companion.getCenterVertically();
            // The row is never shorter than button_min_height.
            Modifier rowModifier = SizeModifiersKt.defaultMinSize(modifier, 0.0f, PrimitiveResources_androidKt.dimensionResource(R.dimen.button_min_height, c0, 0), 1)
                    .then(interactionModifier);
            float verticalPadding;
            // Below a font scale of 1.3 the row gets no vertical padding. From 1.3 up it gets
            // padding_s above and below.
            if (fontScale2 < 1.3f) {
                c0.startReplaceGroup(-2091758762);
                // The empty group keeps the group structure of both branches balanced.
                c0.endReplaceGroup();
                DpValueCompanion b = DpValue.Companion;
                verticalPadding = 0.0f;
            } else {
                c0.startReplaceGroup(-2091757731);
                verticalPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s, c0, 0);
                c0.endReplaceGroup();
            }

            // Padding comes after the minimum size and the interaction modifier. It therefore lies
            // inside the click area and counts toward button_min_height rather than adding to it.
            Modifier paddedModifier = PaddingModifiers.padding(rowModifier, 0.0f, verticalPadding, 1);
            // Children are placed from the start edge and centred vertically.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), center, c0, 48);
            // The compound key hash identifies this position in the composition and is applied to
            // the node below.
            int compositeKeyHash = Long.hashCode(c0.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalScope = c0.getCurrentCompositionLocalMap();
            // materializeModifier resolves any composed modifiers in the chain against this
            // composer before the result is set on the node.
            Modifier composed = ComposedModifierKt.materializeModifier(c0, paddedModifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = nodeFactory.getConstructor();
            // startReusableNode opens the Row node that endNode closes after the trailing content.
            c0.startReusableNode();
            // A fresh layout node is created only while inserting. On recomposition the existing
            // node is reused.
            if (c0.getInserting()) {
                c0.createNode(factory);
            } else {
                c0.useNode();
            }

            // The four apply calls give the node its measure policy, the current composition
            // locals, the key hash and the modifier.
            c0.apply(rowMeasurePolicy, nodeFactory.getSetMeasurePolicy());
            c0.apply(currentCompositionLocalScope, nodeFactory.getSetResolvedCompositionLocals());
            c0.apply(compositeKeyHash, nodeFactory.getSetCompositeKeyHash());
            c0.apply(composed, nodeFactory.getSetModifier());
            // ms$runtime & 0xe forwards the iconRes slot as the painter's change bits.
            Painter iconPainter = PainterResources_androidKt.painterResource(iconRes, c0, ms$runtime & 0xe);
            DpValueCompanion b2 = DpValue.Companion;
            // The leading icon uses iconColorRes, the same tint the chevron uses.
            IconComposables.icon(
                    iconPainter,
                    null,
                    SizeModifiersKt.size(resolved, 20.0f * fontScale2),
                    ColorResources_androidKt.colorResource(iconColorRes, c0, 0),
                    c0,
                    0x38,
                    0
            );

            // padding_s2 spaces the icon from the label.
            Spacers.spacer(c0, SizeModifiersKt.width(resolved, PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s2, c0, 0)));
            String textContent = StringResources_androidKt.stringResource(textRes, c0, 0);
            TextStyleSpec b3 = TextStyles.current(c0);
            long textColor = ColorResources_androidKt.colorResource(textColorRes, c0, 0);

            // fillMaxWidth with a weight of 1 makes the label take all the width left over, which
            // pushes the chevron or switch to the end edge.
            TextComposables.text(
                    textContent,
                    SizeModifiersKt.fillMaxWidth(resolved, 1.0f).then(new WeightModifier(1.0f, true)),
                    0L,
                    0L,
                    0L,

                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    TextStyleSpec.copy(b3, textColor, 0L, null, null, 0L, 0, 0, 0L, null, null, 16777214),
                    c0,
                    0,
                    0,
                    0x1FFFC
            );

            // padding_m spaces the label from the trailing chevron or switch.
            Spacers.spacer(c0, SizeModifiersKt.width(resolved, PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, c0, 0)));
            // Testing checked again keeps the chevron paired with a clickable row and the switch
            // paired with a toggleable one.
            if (checked == null) {
                c0.startReplaceGroup(1649194607);
                IconComposables.icon(PainterResources_androidKt.painterResource(R.drawable.ic_chevron_right, c0, 0), null, SizeModifiersKt.size(resolved, 24.0f * fontScale2), ColorResources_androidKt.colorResource(iconColorRes, c0, 0), c0, 0x38, 0);
                c0.endReplaceGroup();
            } else {
                c0.startReplaceGroup(1649495183);
                boolean onCheckedEnabled3 = checked;
                // The switch is enabled under the same condition as the row's toggleable, a
                // non-null onCheckedChange.
                boolean onCheckedEnabled4 = onCheckedChange != null;
                int a3 = SwitchColorDefaults.marker;
                long thumbColor = ColorResources_androidKt.colorResource(R.color.colorWhite, c0, 0);
                // dateColor is resolved twice, once run through withAlpha at 1.0, and background
                // is also resolved twice. The six values go to colors in this order.
                long alpha = ColorUtils.withAlpha(1.0f, ColorResources_androidKt.colorResource(R.color.dateColor, c0, 0));
                long background = ColorResources_androidKt.colorResource(R.color.background, c0, 0);
                long dateColor = ColorResources_androidKt.colorResource(R.color.dateColor, c0, 0);
                long primaryColor = ColorResources_androidKt.colorResource(R.color.primaryColor200, c0, 0);
                long background2 = ColorResources_androidKt.colorResource(R.color.background, c0, 0);
                // Shifting the checked slot (0x380000) right by 18 moves it into bits 1–3, the
                // first-parameter slot of switchToggle. For example, 0x100000 becomes 4, which
                // means "changed".
                SwitchComposables.switchToggle(onCheckedEnabled3, null, null, onCheckedEnabled4, SwitchColorDefaults.colors(thumbColor, alpha, background, dateColor, primaryColor, background2, c0), c0, (0x30 | (ms$runtime >> 18 & 0xE)), 0x4C);
                c0.endReplaceGroup();
            }

            // endNode closes the Row node after its last child.
            c0.endNode();
        } else {
            // With every parameter unchanged and no restart forced, the previous row is kept as it
            // is.
            c0.skipToGroupEnd();
        }

        // A null result means nothing in this scope can invalidate it, so no restart block is
        // stored.
        RestartScope operationsTail = c0.endRestartGroup();
        if (operationsTail != null) {
            // The restart block re-runs this function with the caller's original changed and
            // defaultsChanged, not the computed bits.
            operationsTail.block = new SettingsButtonRestart(iconRes, textRes, onClick, modifier, textColorRes, iconColorRes, checked, onCheckedChange, changed, defaultsChanged);
        }
    }


    /**
     * Shows the sign-out and delete-account dialog in a full-size scaffold. It first works out the
     * width, padding, shape and version text that its content lambda captures.
     */
    public static final void AccountDialog(
            final AccountState accountState,
            Function0 onSignOut,
            Function0 onDeleteAccount,
            Composer composer,
            int changed
    ) {
        ComposerImpl c0 = (ComposerImpl) composer;
        c0.startRestartGroup(820667292);
        // Every argument is compared on each call. The caller's bits are OR-ed in rather than
        // relied on alone.
        int ms$runtime = changed
                | (c0.changed(accountState) ? 4 : 2)
                | (c0.changedInstance(onSignOut) ? 0x20 : 0x10)
                | (c0.changedInstance(onDeleteAccount) ? 0x100 : 0x80);

        // 0x93 keeps bit 0 and the same bits of the three slots. Only 0x92, meaning all three are
        // the same and no restart is forced, skips the body.
        if (c0.shouldExecute((ms$runtime & 0x93) != 0x92, ms$runtime & 1)) {
            float horizontalPadding;
            int key = ComposerKeys.invocation;
            Context context = (Context) c0.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Density density = (Density) c0.consume(UiLocals.LocalDensity);
            // Each rememberedValue call reads the next slot, so the tablet flag, padding, shape
            // and version must keep this order across compositions.
            Object cachedValue = c0.rememberedValue();
            // isTablet is worked out once for this slot and kept even if the context later
            // changes.
            if (cachedValue == Composer.Companion.getEmpty()) {
                // isTablet is given the context consumed above.
                cachedValue = AppContextUtils.isTablet(context);
                c0.updateRememberedValue(cachedValue);
            }

            boolean isTablet = ((Boolean) cachedValue).booleanValue();
            Object cachedValue2 = c0.rememberedValue();
            // The padding is also fixed at first composition: 80 dp on a tablet and 60 dp
            // otherwise. It reaches the content as verticalPadding.
            if (cachedValue2 == Composer.Companion.getEmpty()) {
                if (isTablet) {
                    DpValueCompanion b = DpValue.Companion;
                    horizontalPadding = 80.0f;
                } else {
                    DpValueCompanion b2 = DpValue.Companion;
                    horizontalPadding = 60.0f;
                }

                cachedValue2 = new DpValue(horizontalPadding);
                c0.updateRememberedValue(cachedValue2);
            }

            float verticalPadding = ((DpValue) cachedValue2).value;
            // The radius is resolved on every pass but used only the first time the shape slot is
            // empty.
            float cornerRadius = PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, c0, 0);
            Object cachedValue3 = c0.rememberedValue();
            if (cachedValue3 == Composer.Companion.getEmpty()) {
                // The shape keeps the first corner radius. A later change of button_corner_radius
                // does not rebuild it.
                cachedValue3 = Shapes.roundedCorner(cornerRadius);
                c0.updateRememberedValue(cachedValue3);
            }

            CornerShape dialogShape = (CornerShape) cachedValue3;
            Object cachedVersion = c0.rememberedValue();
            if (cachedVersion == Composer.Companion.getEmpty()) {
                // The version text is a fixed literal stored once in the slot table.
                cachedVersion = "18.02.06";
                c0.updateRememberedValue("18.02.06");
            }

            String versionName = (String) cachedVersion;
            // The navigation inset is subtracted only when the context is a MainActivity. Any
            // other context counts it as 0.
            MainActivity activity = context instanceof MainActivity ? (MainActivity) context : null;
            // The inset is subtracted from a pixel width before toDp converts it, so it is used as
            // a pixel count.
            int navigationInset = activity != null ? activity.getNavigationInset() : 0;
            // The container size packs two ints into a long. The upper 32 bits are taken as the
            // width, and then the navigation inset is removed.
            int maxAllowedWidth = (int) (((WindowInfoImpl) c0.consume(UiLocals.LocalWindowInfo)).getContainerSize() >> 32) - navigationInset;
            // dimensionResource gives dp values, the unit the converted width is compared with
            // below.
            float maxWidthPx = PrimitiveResources_androidKt.dimensionResource(R.dimen.max_screen_width, c0, 0);
            float marginPx = PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_m, c0, 0);
            // The four strings are resolved here and handed to the content lambda as plain values.
            String headerString = StringResources_androidKt.stringResource(R.string.dialog_title_sign_out, c0, 0);
            String signoutString = StringResources_androidKt.stringResource(R.string.nav_header_sign_out, c0, 0);
            String deleteAccountHeader = StringResources_androidKt.stringResource(R.string.dialog_title_delete_account, c0, 0);
            String deleteAccountString = StringResources_androidKt.stringResource(R.string.action_delete_account, c0, 0);
            // The side inset is added to marginPx below, so it is used as a dp value.
            float sideInset = InsetUtils.horizontalInset(c0);

            // Content is centred within max_screen_width but is never closer to the edge than
            // padding_m plus the side inset. Example: a 1000 dp width with a 600 dp maximum gives
            // (1000 − 600) / 2 = 200 dp. A 360 dp width gives −120, so the margin plus inset wins.
            float horizontalPadding2 = Math.max((density.toDp(maxAllowedWidth) - maxWidthPx) / 2.0f, marginPx + sideInset);

            long backgroundColor = ColorResources_androidKt.colorResource(R.color.background, c0, 0);

            // The scaffold adds no insets of its own, because the side inset is already part of
            // horizontalPadding2.
            ZeroInsets contentInsets = new ZeroInsets();
            // The content lambda captures the padding, shape, strings, actions, account state,
            // context and version computed above.
            ScreenScaffold.scaffold(
                    Modifier.Companion.then(SizeModifiersKt.FillMaxSize),

                    null,
                    null,

                    null,

                    null,
                    0,

                    backgroundColor,
                    0L,

                    contentInsets,
                    ComposableLambdaKt.rememberComposableLambda(565679659, true, new AccountDialogContent(horizontalPadding2, accountState, context, dialogShape, headerString, signoutString, deleteAccountHeader, deleteAccountString, onSignOut, onDeleteAccount, verticalPadding, versionName), c0),
                    c0,
                    805306374,
                    190
            );
        } else {
            // Skipping keeps the scaffold and content from the previous composition.
            c0.skipToGroupEnd();
        }

        RestartScope operationsTail = c0.endRestartGroup();
        if (operationsTail != null) {
            // As in SettingsButton, a restart reuses the caller's original changed value.
            operationsTail.block = new ComposableRestart(accountState, onSignOut, onDeleteAccount, changed, 9);
        }
    }

    /**
     * Collects the account state from state and shows AccountDialog. restorePurchases is bound to
     * the first action, and a delete action is built from the context and the external handler.
     */
    public static final void RestorePurchasesSection(
            final RestorePurchasesState state,
            Composer composer,
            int changed
    ) {
        ComposerImpl c0 = (ComposerImpl) composer;
        c0.startRestartGroup(-403623535);
        // changedInstance compares state by reference, so a new object with equal contents still
        // counts as changed.
        int ms$runtime = (c0.changedInstance(state) ? 4 : 2) | changed;

        // Mask 3 keeps bit 0 and the same bit of the state slot. 2 means unchanged and not forced,
        // the only case that skips the body.
        if (!c0.shouldExecute((ms$runtime & 3) != 2, ms$runtime & 1)) {
            c0.skipToGroupEnd();
        } else {
            int key = ComposerKeys.invocation;
            // Collecting the flow as state makes each new account state recompose this section.
            StateValue accountState$delegate = SnapshotStateKt.collectAsState(state.accountState, null, c0, 0, 1);
            Context context = (Context) c0.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ExternalHandler externalUriHandler = (ExternalHandler) c0.consume(UiLocals.LocalExternalHandler);
            AccountState accountState = (AccountState) accountState$delegate.getValue();
            int stateChanged = ms$runtime & 0xe;
            // 4 in the state slot means the caller reported a change. Otherwise the instance is
            // compared here.
            boolean restoreChanged = stateChanged == 4 || c0.changedInstance(state);
            Object cachedRestore = c0.rememberedValue();
            if (restoreChanged || cachedRestore == Composer.Companion.getEmpty()) {
                // The bound reference to restorePurchases is remembered per state instance. It is
                // handed to AccountDialog in the onSignOut position.
                BoundMethodReference reference = new BoundMethodReference(0, state, RestorePurchasesState.class, "restorePurchases", "restorePurchases()V", 0, 13);
                c0.updateRememberedValue(reference);
                cachedRestore = reference;
            }

            Function0 restoreAction = (Function0) cachedRestore;
            // Each changedInstance call checks against its own slot, so this second check of state
            // is separate from the first and the calls must keep their order.
            boolean stateChanged2 = stateChanged == 4 || c0.changedInstance(state);
            // The delete action captures context, state and the external handler, so a change to
            // any of them rebuilds it.
            boolean deleteChanged = c0.changedInstance(context) | stateChanged2 | c0.changedInstance(externalUriHandler);
            Object cachedDelete = c0.rememberedValue();
            if (deleteChanged || cachedDelete == Composer.Companion.getEmpty()) {
                cachedDelete = new ContextActionLambda(26, state, context, externalUriHandler);
                c0.updateRememberedValue(cachedDelete);
            }

            // Passing 0 leaves AccountDialog to compare every argument itself.
            AccountDialog(
                    accountState,
                    restoreAction,
                    (Function0) cachedDelete,
                    c0,
                    0
            );
        }

        RestartScope operationsTail = c0.endRestartGroup();
        if (operationsTail != null) {
            // Only state and the original changed are kept. A restart re-runs this section, which
            // calls AccountDialog again.
            operationsTail.block = new TwoArgRestart(state, changed, 10);
        }
    }

    /**
     * Shows a square, fully rounded button with sides of button_min_height, filled with
     * socialButtonColor, whose content shows the icon and label.
     */
    public static final void SocialButton(
            final int iconRes,
            final int textRes,
            final Function0 onClick,
            Modifier modifier,
            boolean enabled,
            Composer composer,
            int changed
    ) {
        ComposerImpl c0 = (ComposerImpl) composer;
        c0.startRestartGroup(-1902861577);
        // 0x6C00 marks the modifier and enabled slots as not changed. Only iconRes, textRes and
        // onClick can force recomposition.
        int ms$runtime = changed
                | (c0.changed(iconRes) ? 4 : 2)
                | (c0.changed(textRes) ? 0x20 : 0x10)
                | (c0.changedInstance(onClick) ? 0x100 : 0x80)
                | 0x6C00;

        // 0x2493 keeps bit 0 and the same bits of iconRes, textRes, onClick, modifier and enabled.
        // Because 0x6C00 always sets 0x400 and 0x2000, the skip depends only on the first three
        // slots and bit 0.
        if (c0.shouldExecute((ms$runtime & 0x2493) != 0x2492, ms$runtime & 1)) {
            Modifier.Companion resolved = Modifier.Companion;
            int key = ComposerKeys.invocation;
            PlatformProvider platformInfo = (PlatformProvider) c0.consume(UiLocals.LocalPlatformProvider);
            // size with a single value sets both width and height to button_min_height.
            Modifier sizedModifier = SizeModifiersKt.size(resolved, PrimitiveResources_androidKt.dimensionResource(R.dimen.button_min_height, c0, 0));
            long socialColor = ColorResources_androidKt.colorResource(R.color.socialButtonColor, c0, 0);

            CornerShape buttonShape = Shapes.FullyRounded;

            Modifier backgroundModifier = BackgroundModifiers.background(sizedModifier, socialColor, buttonShape);

            // clip uses the same shape as the background, so whatever the button draws stays
            // inside the rounded outline.
            Modifier providerModifier = ModifierUtils.clip(backgroundModifier, buttonShape);
            // The click wrapper is rebuilt when the platform provider changes or when onClick's
            // slot reads 0x100.
            boolean clickChanged = c0.changedInstance(platformInfo) | ((ms$runtime & 0x380) == 256);

            Object cachedClick = c0.rememberedValue();
            if (clickChanged || cachedClick == Composer.Companion.getEmpty()) {
                // The wrapper holds the platform provider together with onClick.
                cachedClick = new SocialClickLambda(platformInfo, onClick, 1);
                c0.updateRememberedValue(cachedClick);
            }

            // The button is always enabled. It is drawn over socialButtonColor and clipped to a
            // fully rounded shape.
            ButtonComposables.button((Function0) cachedClick, providerModifier, true, null, null, ComposableLambdaKt.rememberComposableLambda(-1244051051, true, new SocialButtonContent(iconRes, textRes), c0), c0, 1573248, 0x38);
            // The restart block captures these values, so a restart passes Modifier.Companion and
            // true.
            modifier = resolved;
            enabled = true;
        } else {
            c0.skipToGroupEnd();
        }

        RestartScope operationsTail = c0.endRestartGroup();
        if (operationsTail != null) {
            operationsTail.block = new SocialButtonRestart(iconRes, textRes, onClick, modifier, enabled, changed);
        }
    }
}
