/*
 * Builds one Compose row for a purchase button: an upper-cased label and, when the view state
 * carries an icon resource, a white icon after it. invoke reads the captured
 * SuperPurchaseViewState, takes the composer from its second argument and the change flags from
 * its third, and then either emits the row layout node with its children or skips to the end of
 * the group. The row node is opened with startReusableNode and closed with endNode, and every
 * child emitted between those calls becomes a child of the row. The captured float scales the icon
 * dimension before it reaches the icon's modifier.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.res.PrimitiveResources_androidKt;


import androidx.compose.runtime.ComposerImpl;

import java.util.Locale;

import mivirio.cvbuilder.R;

public final class ComposableLambda implements Function3 {
    public final int switchIndex;
    /**
     * invoke casts this to SuperPurchaseViewState without a check, so a value of any other type
     * throws ClassCastException on the first call.
     */
    public final Object capturedValue;
    /**
     * Multiplied by the icon_size_m dimension, and the product is passed to paddingAllRtl for the
     * icon.
     */
    public final float capturedFloat;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        // Only the paywall purchase-button row (the shipped default case) is built; cases 0 and 1
        // were library lambdas, kept in src/unbuilt/java/unnamed/ComposableLambdaLibraryParts.java.
        SuperPurchaseViewState viewState = (SuperPurchaseViewState) this.capturedValue;
        int changed = (Integer) p3;
        // The body is forced to run unless bit 4 is set and bit 0 is clear. For example, changed
        // 16 gives 16 & 0x11 = 16, so shouldRun is false and shouldExecute decides; changed 17
        // gives 17, so shouldRun is true.
        boolean shouldRun = (changed & 0x11) != 16;
        ComposerImpl composer = (ComposerImpl) p2;
        if (composer.shouldExecute(shouldRun, changed & 1)) {
            Number iconRes = viewState.iconRes;
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            Modifier modifier = Modifier.Companion;
            Modifier rowModifier = SizeModifiersKt.fillWidthFraction(modifier, 1.0F);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int compoundKey = Integer.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion factory = ComposeUiNode.Companion;
            Function0 constructor = factory.getConstructor();
            // startReusableNode must be balanced by the endNode call after the children are
            // emitted, or the composer's group structure breaks.
            composer.startReusableNode();
            // The first composition inserts a new layout node from the factory constructor; a
            // recomposition reuses the node that is already in place.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // Measure policy, composition locals, key hash and modifier are applied to the node
            // before any child is emitted, in the order the node expects.
            NodeUpdater.updateLayoutNode(factory, composer, measurePolicy, composer, locals);
            NodeUpdater.setModifier(composer, NodeUpdater.updateKeyHash(factory, composer, compoundKey, composer), materialized);
            String label;
            // Both labels are upper-cased with Locale.ROOT, so the result doesn't depend on the
            // device locale; the discount label formats viewState.discount into its string
            // resource.
            if (viewState.isDiscount) {
                // Each branch opens its own replace group with a distinct key, so the composer
                // replaces the label's group content when isDiscount flips instead of trying to
                // match the old one.
                composer.startReplaceGroup(-1871210094);
                label = StringResources_androidKt.stringResource(R.string.plus_button_discount, new Object[]{viewState.discount}, composer, 0)
                        .toUpperCase(Locale.ROOT);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-60352009);
                label = StringResources_androidKt.stringResource(viewState.buttonTextRes, composer, 0).toUpperCase(Locale.ROOT);
                composer.endReplaceGroup();
            }

            TextStyle textStyle = TextStyles.emphasized(TextStyles.buttonStyle(TextStyles.current(composer), composer));
            // TextAlign.Center and TextOverflow.Ellipsis.
            int center = 3;
            int ellipsis = 2;
            // With an icon, the text takes weight 1 with fill set to true, so it uses the width
            // left over after the icon. Without an icon, it gets fillWidthFraction 1.0F instead.
            TextKt.Text(label, iconRes != null ? modifier.then(new LayoutWeightElement(1.0F, true)) : SizeModifiersKt.fillWidthFraction(modifier, 1.0F),
                    0L, 0L, 0L, null, center, 0L, ellipsis, false, 1, 0, textStyle, composer, 0, 24960, 109564);
            if (iconRes == null) {
                // Kept as an empty group so the no-icon path still emits a group in the position
                // the icon branch uses.
                composer.startReplaceGroup(-1870383511);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1870383510);
                int iconId = iconRes.intValue();
                PrimitiveResources_androidKt.dimensionResource(R.dimen.padding_s, composer, 0);
                Painter painter = PainterResources_androidKt.painterResource(iconId, composer, 0);
                long white = Color.White;
                // For example, if icon_size_m resolves to 24 and capturedFloat is 0.5, size is 12.
                float size = PrimitiveResources_androidKt.dimensionResource(R.dimen.icon_size_m, composer, 0) * this.capturedFloat;
                LayoutKtKt.ImagePainter(painter, null, SizeModifiersKt.paddingAllRtl(modifier, size), white, composer, 3128, 0);
                composer.endReplaceGroup();
            }

            composer.endNode();
        } else {
            // When execution is skipped, the row emitted earlier stays unchanged.
            composer.skipToGroupEnd();
        }

        return unit;
    }

    /**
     * Parameter order differs from field order: the float comes first, then switchIndex, then the
     * captured value.
     */
    public ComposableLambda(float capturedFloat, int switchIndex, Object capturedValue) {
        this.switchIndex = switchIndex;
        this.capturedValue = capturedValue;
        this.capturedFloat = capturedFloat;
    }
}
