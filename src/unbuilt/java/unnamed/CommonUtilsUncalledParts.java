/*
 * Gathers unrelated static helpers: a Compose purchase panel, logging wrappers gated on
 * Log.isLoggable, a cached Play services check, reflection helpers for WebView and static methods,
 * JWT payload decoding, lenient string formatting, and separator filtering over a builder's items.
 * The purchase panel reports which arguments changed to the composer, draws only when something
 * changed, and stores a restart lambda so the runtime can call it again. decodeJwtPayload hands
 * parsed JSON to toMap, which recurses through toList for nested values, and lenientFormat renders
 * every argument through lenientToString. fetchVerifiedToken chains Task continuations around the
 * abstract getToken that subclasses supply. The Play services answer is cached in
 * CommonUtils.sAvailable after the first query.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Density;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import mivirio.cvbuilder.R;

/** Members of CommonUtils (an R8-merged class) that nothing in the app reaches; moved here verbatim. */
abstract class CommonUtilsUncalledParts {
    /**
     * Null until isPlayServicesAvailable first runs. After that, the cached answer is returned
     * without querying again.
     */
    public static Boolean sAvailable;

    /**
     * Draws a divider, a row holding the monthly and lifetime buttons, a message, the buy button
     * and, in portrait only, a close button. Each parameter owns a 3-bit slot in changed. When the
     * caller leaves a slot empty, the parameter is compared with its remembered value. For state,
     * 4 means changed and 2 means same.
     */
    public static final void PurchaseOptionsContent(ChipState state, Function1 onMonthlySelected, Function0 onAction, Function0 onClose,
            Modifier modifier, boolean isDark, Composer composer, int changed) {
        // Each getClass call is an explicit null check: a null state, onMonthlySelected or
        // onAction throws NullPointerException before the composer is touched. onClose is not
        // checked and may be null, which the close-button test below handles.
        state.getClass();
        // selectedPlan, highlighted and disabled are read once up front. The prices, messageRes
        // and purchaseEnabled are read later, inside the drawing branch.
        PlanType selectedPlan = state.selectedPlan;
        boolean highlighted = state.highlighted;
        boolean disabled = state.disabled;
        onMonthlySelected.getClass();
        onAction.getClass();
        // The cast assumes the runtime ComposerImpl, so any other Composer implementation throws
        // ClassCastException here.
        ComposerImpl impl = (ComposerImpl) composer;
        // Opens a restart group that must be closed by endRestartGroup at the end. This happens on
        // both the drawing and the skipping path, so the composer's group stack stays balanced.
        impl.startRestartGroup(1024183374);
        int dirtyBase;
        // A nonzero value in the state slot (mask 6) means the caller already knows whether state
        // changed, so changed is copied as it stands. Example: with changed = 0 and an unchanged
        // state, dirtyBase becomes 2.
        if ((changed & 6) == 0) {
            // Bit 8 of changed picks which comparison f or h is applied to state.
            dirtyBase = (((changed & 8) == 0 ? impl.changed(state) : impl.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        // Each later slot sits 3 bits higher, with the lower bit meaning same and the upper bit
        // meaning changed: 16/32 for onMonthlySelected, 128/256 for onAction, 1024/2048 for
        // onClose and 8192/16384 for modifier.
        if ((changed & 0x30) == 0) {
            dirtyBase |= impl.changedInstance(onMonthlySelected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyBase |= impl.changedInstance(onAction) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirtyBase |= impl.changedInstance(onClose) ? 2048 : 1024;
        }
        // The modifier slot is filled the same way. 0x30000 always fills the isDark slot, so
        // isDark is never compared.
        int dirty = ((changed & 0x6000) == 0 ? dirtyBase | (impl.changed(modifier) ? 16384 : 8192) : dirtyBase) | 0x30000;
        // 0x12493 keeps bit 0 and the "same" bit of all six slots. The test against 74898
        // (0x12492) is false only when every slot reads "same" and bit 0 is clear.
        if (impl.shouldExecute((dirty & 0x12493) != 74898, dirty & 1)) {
            // Worked example: with changed = 0 and nothing changed, dirty is
            // 2|16|128|1024|8192|0x30000. Masked with 0x12493 that is exactly 74898, so the first
            // argument is false and shouldExecute decides from bit 0 alone. A changed state sets 4
            // instead of 2, which gives 74896, and the body runs.
            boolean compact = d31.h(impl);
            Configuration configuration = (Configuration) impl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            int landscape;
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE.
            if (configuration.orientation == 2) {
                landscape = 1;
            } else {
                landscape = 0;
            }
            float cornerRadius = PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, impl, 0);
            // The changed and rememberedValue calls below must run in the same order on every
            // pass. The composer matches them to stored slots by position, so skipping one would
            // misalign every later remembered value.
            boolean radiusChanged = impl.changed(cornerRadius);
            Object remembered = impl.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            // The shape is rebuilt only when the radius differs from the last pass or nothing is
            // remembered yet.
            if (radiusChanged || remembered == composerCompanion.getEmpty()) {
                remembered = RoundedCornerShapeKt.RoundedCornerShape(cornerRadius);
                impl.updateRememberedValue(remembered);
            }
            Shape buttonShape = (Shape) remembered;
            Object rememberedEasing = impl.rememberedValue();
            // The easing has no inputs, so it is created once and reused on every later pass.
            if (rememberedEasing == composerCompanion.getEmpty()) {
                rememberedEasing = new CubicBezierEasing(0.23F, 1.0F, 0.32F, 1.0F);
                impl.updateRememberedValue(rememberedEasing);
            }
            CubicBezierEasing easing = (CubicBezierEasing) rememberedEasing;
            float fontScale = configuration.fontScale;
            // Disabled takes precedence over highlighted for both gradient ends.
            long gradientStart = ColorResources_androidKt.colorResource(disabled ? R.color.textColorDisabled
                    : highlighted ? R.color.highlightColor400 : R.color.plusColor500, impl, 0);
            // Example when not disabled: not highlighted gives a gradient from plusColor500 to
            // plusColor700, and highlighted gives one from highlightColor400 to highlightColor600.
            long gradientEnd = ColorResources_androidKt.colorResource(!disabled ? highlighted ? R.color.highlightColor600 : R.color.plusColor700
                    : R.color.textColorDisabled, impl, 0);
            Density density = (Density) impl.consume(CompositionLocalsKt.getLocalDensity());
            impl.startReplaceGroup(692752274);
            // Radius converted to pixels through the current density. It feeds the remembered
            // background below.
            float cornerRadiusPx = density.toPx(PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, impl, 0));
            impl.endReplaceGroup();
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Companion alignments = Alignment.Companion;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignments.getStart(), impl, 0);
            // The composer's compound key hash is folded to an int with Long.hashCode. It is
            // written to the column node through updateKeyHash before the modifier is set.
            int columnKey = Long.hashCode(impl.getCompoundKeyHash());
            CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(impl, modifier);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 constructor = nodeFactory.getConstructor();
            // Opens the column node, which is closed by the last endNode in this branch. On first
            // composition getInserting is true and a node is created from the factory constructor;
            // later passes reuse the existing node.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.updateLayoutNode(nodeFactory, impl, columnPolicy, impl, columnLocals);
            NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(nodeFactory, impl, columnKey, impl), columnModifier);
            impl.startReplaceGroup(-106989983);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The divider paints dividerColor over a rectangle and spans the full width with
            // fraction 1.0, so it is as wide as the column.
            Modifier dividerModifier = SizeModifiersKt.fillWidthFraction(BackgroundKt.background(modifierCompanion, ColorResources_androidKt.colorResource(R.color.dividerColor, impl, 0), RectangleShapeKt.getRectangleShape()), 1.0F);
            Shape rectangleShape = RectangleShapeKt.getRectangleShape();
            fx9.a(impl, z8a.e(dividerModifier, 1.0F));
            impl.endReplaceGroup();
            // Compact or landscape layouts get the smaller gap.
            Spacers.vertical(!compact && landscape == 0 ? R.dimen.padding_m : R.dimen.padding_s2, 0, impl);
            Alignment.Vertical bottom = alignments.getBottom();
            // The option row is full width with horizontal padding padding_s2, and its measure
            // policy aligns both buttons to the bottom edge.
            Modifier rowModifier = SizeModifiersKt.fillWidthFraction(SizeModifiersKt.paddingSymmetricRtl(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s2, impl, 0), 0.0F), 1.0F);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), bottom, impl, 48);
            int rowKey = Long.hashCode(impl.getCompoundKeyHash());
            CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier(impl, rowModifier);
            Function0 rowConstructor = nodeFactory.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(rowConstructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.updateLayoutNode(nodeFactory, impl, rowPolicy, impl, rowLocals);
            NodeUpdater.setModifier(impl, NodeUpdater.updateKeyHash(nodeFactory, impl, rowKey, impl), materializedRow);
            String monthlyPrice = state.monthlyPrice;
            String perMonthLabel = StringResources_androidKt.stringResource(R.string.plus_purchase_per_month, impl, 0);
            // The comparisons use ==, so a selectedPlan that is neither MONTHLY nor LIFETIME, null
            // included, leaves both option buttons unselected.
            boolean monthlySelected = selectedPlan == PlanType.MONTHLY;
            // This is the onMonthlySelected slot. 32 means the callback changed, so both click
            // handlers are rebuilt.
            int selectionBits = dirty & 0x70;
            int monthlyChanged = selectionBits == 32 ? 1 : 0;
            Object rememberedMonthly = impl.rememberedValue();
            if (monthlyChanged != 0 || rememberedMonthly == composerCompanion.getEmpty()) {
                // Both handlers wrap onMonthlySelected. Only the first m42 argument, 11 or 12,
                // tells them apart.
                rememberedMonthly = new m42(11, onMonthlySelected);
                impl.updateRememberedValue(rememberedMonthly);
            }
            Function0 onMonthlyClick = (Function0) rememberedMonthly;
            // Button height is button_height_large only in landscape on a non-compact screen, and
            // button_height_huge otherwise. The lifetime and buy buttons use the same rule, so all
            // three stay the same height.
            Modifier monthlyModifier = SizeModifiersKt.fillWidthFraction(SizeModifiersKt.sizeInDefaults$default(modifierCompanion, 0.0F,
                    PrimitiveResources_androidKt.dimensionResource(landscape != 0 && !compact ? R.dimen.button_height_large : R.dimen.button_height_huge, impl, 0), 1), 1.0F);
            // With the constant weight 1.0 this check never fires. Weights must be positive and
            // are capped at Float.MAX_VALUE.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // Both option buttons get weight 1.0 with fill true. The row therefore splits its
            // width equally between them on either side of the padding_s2 spacer.
            PurchaseOptionButtons.PurchaseOptionButton(monthlyPrice, perMonthLabel, monthlySelected, onMonthlyClick,
                    monthlyModifier.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true)), impl, 0);
            Spacers.horizontal(R.dimen.padding_s2, 0, impl);
            String lifetimePrice = state.lifetimePrice;
            String lifetimeLabel = StringResources_androidKt.stringResource(R.string.plus_purchase_lifetime, impl, 0);
            boolean lifetimeSelected = selectedPlan == PlanType.LIFETIME;
            // Tests the same slot as monthlyChanged, so the two click handlers are always rebuilt
            // together or not at all.
            int lifetimeChanged = selectionBits == 32 ? 1 : 0;
            Object rememberedLifetime = impl.rememberedValue();
            if (lifetimeChanged != 0 || rememberedLifetime == composerCompanion.getEmpty()) {
                rememberedLifetime = new m42(12, onMonthlySelected);
                impl.updateRememberedValue(rememberedLifetime);
            }
            Function0 onLifetimeClick = (Function0) rememberedLifetime;
            Modifier lifetimeModifier = SizeModifiersKt.fillWidthFraction(SizeModifiersKt.sizeInDefaults$default(modifierCompanion, 0.0F,
                    PrimitiveResources_androidKt.dimensionResource(landscape != 0 && !compact ? R.dimen.button_height_large : R.dimen.button_height_huge, impl, 0), 1), 1.0F);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            PurchaseOptionButtons.PurchaseOptionButton(lifetimePrice, lifetimeLabel, lifetimeSelected, onLifetimeClick,
                    lifetimeModifier.then(new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true)), impl, 0);
            // Closes the row opened by the second b0 call above.
            impl.endNode();
            // After the row the gap depends only on compact (padding_s2 or padding_m), unlike the
            // gaps before and after the message, which also depend on orientation.
            Spacers.vertical(compact ? R.dimen.padding_s2 : R.dimen.padding_m, 0, impl);
            String message = StringResources_androidKt.stringResource(state.messageRes, impl, 0);
            Object rememberedTransition = impl.rememberedValue();
            // Built only once, from the remembered easing. Because the easing itself never changes
            // after the first pass, this value never needs rebuilding either.
            if (rememberedTransition == composerCompanion.getEmpty()) {
                rememberedTransition = new oj(easing, 1);
                impl.updateRememberedValue(rememberedTransition);
            }
            ky.b(message, null, (Function1) rememberedTransition, null, "purchaseMessage", null,
                    ComposableLambdaKt.rememberComposableLambda(-1134169426, true, new mu9(state, 1), impl), impl, 1597824, 42);
            Spacers.vertical(!compact && landscape == 0 ? R.dimen.padding_s : R.dimen.padding_xs, 0, impl);
                        // Both container colors are transparent, so the button's look comes from
                        // the modifier built with the remembered qqa value below.
                        ButtonColors buttonColors = ButtonDefaults.INSTANCE.buttonColors(Color.Transparent, Color.Transparent, impl, 10);
            boolean purchaseEnabled = state.purchaseEnabled;
            Modifier buyButtonModifier = SizeModifiersKt.fillWidthFraction(SizeModifiersKt.sizeInDefaults$default(SizeModifiersKt.paddingSymmetricRtl(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s2, impl, 0), 0.0F), 0.0F,
                    PrimitiveResources_androidKt.dimensionResource(landscape != 0 && !compact ? R.dimen.button_height_large : R.dimen.button_height_huge, impl, 0), 1), 1.0F);
            // Bitwise | makes all three comparisons run, even when the first already reports a
            // change.
            boolean gradientChanged = impl.changed(gradientStart) | impl.changed(gradientEnd) | impl.changed(cornerRadiusPx);
            Object rememberedBackground = impl.rememberedValue();
            if (gradientChanged || rememberedBackground == composerCompanion.getEmpty()) {
                // Rebuilt whenever either gradient end or the pixel radius changes. For example,
                // when state turns disabled, both colors switch to textColorDisabled and a new qqa
                // is stored.
                rememberedBackground = new qqa(cornerRadiusPx, gradientStart, gradientEnd);
                impl.updateRememberedValue(rememberedBackground);
            }
            float scale;
            // scale keeps fontScale for the close-button test below. dirty >> 6 & 0xe moves the
            // onAction slot into the first-argument slot of pjb.F.
            ButtonKt.Button(onAction, d31.w(buyButtonModifier, (Function1) rememberedBackground), purchaseEnabled, buttonShape, buttonColors,
                    null, null, null, ComposableLambdaKt.rememberComposableLambda(1216073000, true, new m32(scale = fontScale, 2, state), impl), impl,
                    dirty >> 6 & 0xe | 0x30000000, 480);
            // The close button is only shown in portrait and with a moderate font scale
            if (onClose != null && landscape == 0 && scale < 1.6F) {
                // dirty >> 9 & 0xe passes the onClose slot the same way onAction's was passed.
                impl.startReplaceGroup(-100230929);
                ButtonColors closeColors = ButtonDefaults.INSTANCE.buttonColors(Color.Transparent, 0L, impl, 14);
                ButtonElevation closeElevation = ButtonDefaults.INSTANCE.buttonElevation(0.0F, 0.0F, 0);
                ButtonKt.Button(onClose,
                        SizeModifiersKt.fillWidthFraction(SizeModifiersKt.sizeInDefaults$default(SizeModifiersKt.paddingSymmetricRtl(modifierCompanion, PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s2, impl, 0), 0.0F), 0.0F,
                        PrimitiveResources_androidKt.dimensionResource(R.dimen.button_height_large, impl, 0), 1), 1.0F), false, null, closeColors, closeElevation,
                        null, null, fie.f, impl, dirty >> 9 & 0xe | 0x30000000, 460);
                impl.endReplaceGroup();
            } else {
                // Without a close button, a spacer keeps the bottom edge from touching the buy
                // button.
                impl.startReplaceGroup(-99138923);
                // Uses the same spacing rule as the gap above the option row: padding_m only in
                // portrait on a non-compact screen.
                Spacers.vertical(!compact && landscape == 0 ? R.dimen.padding_m : R.dimen.padding_s2, 0, impl);
                impl.endReplaceGroup();
            }
            // Closes the column node. Together with the row's endNode, this balances both
            // startReusableNode calls.
            impl.endNode();
            isDark = true;
        } else {
            // On a skipped pass the composer keeps the previous output and jumps past this group
            // without drawing anything.
            impl.skipToGroupEnd();
        }
        // The jt0 stored here holds every argument and the original changed flags, so this
        // function can be called again with them.
        jr8 scopeUpdate = impl.endRestartGroup();
        // A null result means no restart scope is kept, so no restart lambda is stored.
        if (scopeUpdate != null) {
            scopeUpdate.d = new jt0(state, onMonthlySelected, onAction, onClose, modifier, isDark, changed);
        }
    }

    /**
     * Logs under the fixed InstallReferrerClient tag, the same tag that logWarning uses.
     */
    public static void logInfo(String str) {
        // Level 2 is Log.VERBOSE. Nothing is logged unless that tag is enabled at verbose level.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", str);
        }
    }

    /**
     * The first call queries and caches the result. Every later call returns the cached Boolean,
     * even with a different Context, because the Context is used only for that first query.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        Boolean available = CommonUtils.sAvailable;
        if (available == null) {
            // The second argument is the minimum client version passed to
            // isGooglePlayServicesAvailable, so an older installation yields a non-success status.
            int status = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, 12451000);
            // 0 is success, 2 means an update is required but services are present
            available = status == 0 || status == 2;
            CommonUtils.sAvailable = available;
        }
        return available;
    }

    // UTF-8 continuation bytes are 0x80..0xBF, i.e. -128..-65 as signed bytes
    public static boolean isNotContinuationByte(byte b) {
        // Example: 0x41 ('A') is 65 and 0xC3 is -61, so both return true; 0x80 is -128, so it
        // returns false.
        return b > -65;
    }

    /**
     * Collects items through a v1b builder and then copies them, dropping leading separators,
     * repeated separators and items that any filter rejects. A trailing separator is removed after
     * the loop. Example: [sep, A, sep, sep, B, sep] gives [A, sep, B].
     */
    public static final y1b buildFilteredList(h13 source) {
        v1b builder = new v1b();
        u59 addFilter = new u59(1, builder, v1b.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0,
                14);
        xca scope = new xca(builder, 4);
        xca wrappedScope = new xca(scope, addFilter);
        // After uv9.i returns, builder.a holds the collected items and builder.b the filter
        // functions that the loop below reads.
        uv9.i(source, a2b.a, wrappedScope);
        vx6 result = new vx6();
        // items.a is the backing array and items.b the count, so only the first b entries are read
        // and any spare capacity is ignored.
        vx6 items = builder.a;
        Object[] content = items.a;
        int size = items.b;
        Object empty = null;
        int index = 0;
        // atStart clears on any non-separator item, rejected ones included. So [X rejected, sep,
        // A] keeps the separator.
        int atStart = 1;
        w1b previous = null;
        k2b separator;
        // Drops leading and repeated separators and items rejected by a filter
        while (true) {
            // Read inside the loop so that separator still holds k2b.b after the break, for the
            // trailing test. Identity (== and !=) is used, so only that exact object counts as a
            // separator.
            separator = k2b.b;
            if (index >= size) {
                break;
            }
            w1b item = (w1b) content[index];
            handled: {
                // A separator seen while atStart is still 1 skips both blocks, so it is dropped
                // and atStart stays set.
                if (atStart == 0 || item != separator) {
                    rejected: {
                        // previous is not updated for rejected items. So [A, sep, X rejected, sep,
                        // B] still collapses to [A, sep, B].
                        if (item != separator || previous != separator) {
                            if (item != separator) {
                                vx6 filters = builder.b;
                                Object[] filterContent = filters.a;
                                int filterCount = filters.b;
                                for (int filterIndex = 0; filterIndex < filterCount; filterIndex++) {
                                    if (!(Boolean) ((Function1) filterContent[filterIndex]).invoke(item)) {
                                        break rejected;
                                    }
                                }
                            }
                            // Accepted items and kept separators are appended here, and previous
                            // tracks the last appended item for the repeated-separator test.
                            result.a(item);
                            atStart = 0;
                            previous = item;
                            break handled;
                        }
                    }
                    // Reached by filter-rejected items and by repeated separators. Neither is
                    // appended, and previous keeps its value.
                    atStart = 0;
                }
            }
            index++;
        }
        // A trailing separator is removed
        if ((w1b) (!result.i() ? result.a[result.b - 1] : empty) == separator) {
            result.l(result.b - 1);
        }
        // The view is created once and cached in result.c for later calls.
        tx6 view = result.c;
        if (view == null) {
            view = new tx6(result);
            result.c = view;
        }
        return new y1b(view);
    }

    /**
     * Calls the static, no-argument createWebViewProviderFactory of the class found through
     * getWebViewClassLoader. The result is cast to InvocationHandler, so a result of any other
     * type throws ClassCastException.
     */
    public static InvocationHandler createWebViewProviderFactory() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Loaded without running static initializers. Any reflection failure is thrown to the
        // caller.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
                getWebViewClassLoader()).getDeclaredMethod("createWebViewProviderFactory", null).invoke(null, null);
    }

    public static ClassLoader getWebViewClassLoader() {
        // On API 28 and above, nj0.B supplies the loader. Older versions reach the hidden
        // WebView.getFactory by reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return nj0.B();
        }
        Object factory;
        try {
            Method declaredMethod = WebView.class.getDeclaredMethod("getFactory", null);
            declaredMethod.setAccessible(true);
            // The null arguments mean no parameter types and a null receiver, so getFactory is
            // called as a static, no-argument method.
            factory = declaredMethod.invoke(null, null);
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
            // Returns null after reporting. Class.forName then falls back to the bootstrap loader.
            dv3.m(e);
            return null;
        }
        return factory.getClass().getClassLoader();
    }

    /**
     * 0xBF is -65, the highest continuation byte, so the strict > comparison excludes it while
     * 0xC0 (-64) passes.
     */
    public static boolean isLeadByte(byte b) {
        // Same test as isNotContinuationByte. Signed values above -65 cover 0x00..0x7F and
        // 0xC0..0xFF.
        return b > -65;
    }

    /**
     * Returns the claims of the second dot-separated segment as a map. It never returns null. Too
     * few segments, an unknown charset, an empty payload or invalid JSON all give an empty map.
     * Example: "h.p.s" decodes "p".
     */
    public static Map decodeJwtPayload(String str) {
        // A null or empty str throws here instead of returning an empty map.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str);
        // Limit -1 keeps trailing empty segments, so "h." still yields two parts.
        String[] parts = str.split("\\.", -1);
        if (parts.length < 2) {
            String message = "Invalid token (too few subsections):\n".concat(str);
            Log.e("FirebaseAppCheck", message, null);
            return Collections.emptyMap();
        }
        // Only segment 1 is decoded; the segments before and after it are ignored.
        String payloadString = parts[1];
        String payload;
        // Only UnsupportedEncodingException is caught. Malformed Base64 makes Base64.decode throw
        // IllegalArgumentException, which reaches the caller.
        try {
            // Flags 11 are URL_SAFE | NO_WRAP | NO_PADDING, the unpadded URL-safe alphabet of JWT
            // segments.
            payload = new String(Base64.decode(payloadString, 11), "UTF-8");
        } catch (UnsupportedEncodingException unsupportedEncodingException) {
            String message2 = "Unable to decode token (charset unknown):\n" + unsupportedEncodingException;
            Log.e("FirebaseAppCheck", message2, null);
            return Collections.emptyMap();
        }
        Map result = null;
        // An empty decoded payload skips parsing and falls through to the empty map at the end.
        if (!TextUtils.isEmpty(payload)) {
            try {
                JSONObject object = new JSONObject(payload);
                if (object != JSONObject.NULL) {
                    result = toMap(object);
                }
            } catch (Exception e) {
                // Catches JSONException and anything toMap throws. The message is logged only when
                // debug logging (level 3) is enabled for the tag, and the caller gets an empty map
                // either way.
                String message3 = "Failed to parse JSONObject into Map:\n" + e;
                if (Log.isLoggable("FirebaseAppCheck", 3)) {
                    Log.d("FirebaseAppCheck", message3, null);
                }
                result = Collections.emptyMap();
            }
        }
        return result == null ? Collections.emptyMap() : result;
    }

    public Task fetchVerifiedToken(FirebaseAuth firebaseAuth, String str, RecaptchaAction recaptchaAction) {
        kub onRecaptchaSuccess = new kub(this, 7);
        i86 recaptchaHelper = firebaseAuth.l();
        // When the helper reports EMAIL_PASSWORD_PROVIDER through A, its token from v passes
        // through onRecaptchaSuccess and then retry. Otherwise getToken(null) runs first, and its
        // continuation receives the same inputs.
        if (recaptchaHelper != null && recaptchaHelper.A("EMAIL_PASSWORD_PROVIDER")) {
            Task task = recaptchaHelper.v(str, Boolean.FALSE, recaptchaAction);
            zaa retry = new zaa(str, recaptchaHelper, recaptchaAction, onRecaptchaSuccess, 13);
            // continueWithTask runs its continuation whatever the outcome of the previous task, so
            // retry receives the task from onRecaptchaSuccess even when that task failed.
            return task.continueWithTask(onRecaptchaSuccess).continueWithTask(retry);
        }
        // Because getToken is abstract, each subclass decides how the token requested with a null
        // argument is produced.
        return getToken(null).continueWithTask(new zaa(recaptchaAction, firebaseAuth, str, onRecaptchaSuccess, 12));
    }

    public static Object isProcessIsolated(ja8... reflectArgs) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Method.invoke boxes the primitive result, so callers get a Boolean as Object.
        return invokeStaticMethod(android.os.Process.class, "isIsolated", reflectArgs);
    }

    /**
     * Replaces each "%s" in order with the next argument. Other % sequences are copied unchanged.
     * Example: ("%s-%s", 1) gives "1-%s", and ("x", 1, 2) gives "x [1, 2]".
     */
    public static String lenientFormat(String template, Object... args) {
        int argCount = args.length;
        // Example: a 10-character template with 2 arguments starts the builder at capacity 42.
        int templateLength = template.length();
        // The capacity guess reserves 16 characters per argument. The builder grows past it if
        // needed.
        StringBuilder builder = new StringBuilder(templateLength + argCount * 16);
        int i = 0;
        int templateStart = 0;
        int length;
        while (true) {
            // length is refreshed on each pass, so the test after the loop compares i against the
            // current args.length.
            length = args.length;
            if (i >= length) {
                break;
            }
            // Only the literal two-character "%s" matches, so "%d" or "%%" stay as text.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            // A null argument is printed as "null" and a throwing toString as a marker, so one bad
            // argument never aborts the whole message.
            builder.append(lenientToString(args[i]));
            // The search resumes in the template after the placeholder, not in the builder. An
            // argument whose text contains "%s" is therefore never filled in again.
            templateStart = placeholderStart + 2;
            i++;
        }
        // The rest of the template, including any placeholders left without an argument, is
        // appended once.
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets
        if (i < length) {
            String separator = " [";
            while (i < args.length) {
                builder.append(separator);
                builder.append(lenientToString(args[i]));
                i++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static final aq9 showLoadingDialog(AppCompatActivity activity, String str) {
        // A null message throws here, before any dialog is created.
        str.getClass();
        AlertDialog dialog = createLoadingDialog(activity);
        qt8 ref = new qt8();
        // str is handed only to the observer; the dialog is created without it.
        DismissCallback observer = new DismissCallback(ref, activity, dialog, str);
        // The observer stays registered on the application until it unregisters itself. The
        // returned aq9 calls its close.
        activity.getApplication().registerActivityLifecycleCallbacks(observer);
        return new aq9(0, observer, DismissCallback.class, "close", "close()V", 0, 8);
    }

    /**
     * Implemented by subclasses. fetchVerifiedToken calls it with null when the
     * EMAIL_PASSWORD_PROVIDER path is not taken.
     */
    public abstract Task getToken(String string);

    /**
     * Never lets a failing toString escape. The exception is logged as a warning and replaced by a
     * marker built from the class name, identity hash and exception class.
     */
    public static String lenientToString(Object object) {
        // null becomes the literal text "null" without calling any method on it.
        if (object == null) {
            return "null";
        }
        try {
            // Only Exception is caught, so an Error thrown from toString still propagates.
            return object.toString();
        } catch (Exception e) {
            // The marker is built from the class name and identity hash without calling toString
            // again, so the fallback cannot fail the same way, for example "<Foo@1a2b threw
            // java.lang.IllegalStateException>".
            String objectToString = object.getClass().getName() + "@"
                    + Integer.toHexString(System.identityHashCode(object));
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(objectToString), e);
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }

    /**
     * Each ja8 supplies its parameter type in b and its value in c. A null element throws at
     * getClass. Only methods declared on cls itself are found, not inherited ones.
     */
    public static Object invokeStaticMethod(Class cls, String str, ja8... reflectArgs) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int length = reflectArgs.length;
        Class[] parameterTypes = new Class[length];
        Object[] args = new Object[length];
        // parameterTypes and args are filled in parallel. Example: a single ja8 with b = int.class
        // and c = 5 looks up str(int) on cls and calls it with 5.
        for (int i = 0; i < reflectArgs.length; i++) {
            ja8 reflectArg = reflectArgs[i];
            reflectArg.getClass();
            parameterTypes[i] = (Class) reflectArg.b;
            args[i] = reflectArgs[i].c;
        }
        // The null receiver requires the method to be static.
        return cls.getDeclaredMethod(str, parameterTypes).invoke(null, args);
    }

    /**
     * Uses the same tag as logInfo but checks the warning level, so warnings can be enabled
     * without verbose output.
     */
    public static void logWarning(String str) {
        // Level 5 is Log.WARN.
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", str);
        }
    }

    /**
     * Checks run in order, so a detached view reports notAttached whatever its visibility. Null
     * means attached, VISIBLE and not fully transparent.
     */
    public static String getViewIssue(View view) {
        if (!view.isAttachedToWindow()) {
            return "notAttached";
        }
        int visibility = view.getVisibility();
        // 8 is View.GONE, 4 is View.INVISIBLE and 0 is View.VISIBLE.
        if (visibility == 8) {
            return "viewGone";
        }
        if (visibility == 4) {
            return "viewInvisible";
        }
        // Catches any visibility value other than the three constants.
        if (visibility != 0) {
            return "viewNotVisible";
        }
        // Only an exact alpha of 0.0 counts, so a view at alpha 0.01 is still reported as visible
        // (null).
        if (view.getAlpha() == 0.0F) {
            return "viewAlphaZero";
        }
        return null;
    }

    /**
     * Nested arrays and objects are converted recursively. JSONObject.NULL elements are kept as
     * they are, unlike in toMap.
     */
    public static ArrayList toList(JSONArray jSONArray) throws JSONException {
        ArrayList list = new ArrayList<>();
        for (int i = 0; i < jSONArray.length(); i++) {
            Object json = jSONArray.get(i);
            if (json instanceof JSONArray) {
                json = toList((JSONArray) json);
            } else if (json instanceof JSONObject) {
                json = toMap((JSONObject) json);
            }
            // Example: [1, [2], {"a":null}] becomes [1, [2], {a=null}], with the inner null
            // produced by toMap.
            list.add(json);
        }
        return list;
    }

    public static ArrayMap toMap(JSONObject jSONObject) throws JSONException {
        // Starts with capacity 0 and grows as keys are put. Iteration order follows ArrayMap, not
        // the order of keys in the JSON text.
        ArrayMap map = new ArrayMap(0);
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            // get throws JSONException for a missing key and never returns null, so equals is safe
            // to call.
            Object value = jSONObject.get(next);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            } else if (value.equals(JSONObject.NULL)) {
                // JSON null becomes a real null value, so the key stays present in the map with
                // value null.
                value = null;
            }
            // Example: {"a":1,"b":null,"c":[2]} gives a=1, b=null and c=[2].
            map.put(next, value);
        }
        return map;
    }
}
