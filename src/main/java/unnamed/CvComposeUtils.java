/*
 * Renders a tappable box holding an icon and a text label, using the Compose restart-group
 * protocol directly. The arguments are folded into a dirty bit mask, and the body is skipped when
 * nothing changed. Otherwise it caches a tablet flag and a rounded shape in the composer's slot
 * table and emits one box node. Group and node calls must stay paired so the slot table stays
 * balanced.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.Role;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mivirio.cvbuilder.R;

/** CvComposeUtils' members in the build (its other members stand in src/unbuilt: CvComposeUtilsRest.java, CvComposeUtilsUncalledParts.java). */
public abstract class CvComposeUtils {

    public static final void ChooseTemplateButton(Function0 onClick, int iconRes, int textRes, Modifier modifier, Composer $composer, int changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        composer.startRestartGroup(-1473547476);
        // Each parameter has three bits: the higher value means changed and the lower means
        // unchanged. So onClick uses 4 or 2, iconRes 32 or 16, textRes 256 or 128, and modifier
        // 2048 or 1024.
        int dirty = changed | (composer.changedInstance(onClick) ? 4 : 2) | (composer.changed(iconRes) ? 32 : 16) | (composer.changed(textRes) ? 256 : 128)
                | (composer.changed(modifier) ? 2048 : 1024);
        // The body is skipped only when the masked value is 1170, meaning every parameter reported
        // unchanged and bit 0 is clear. For example, if only iconRes changed, dirty is 1186 and
        // masks to 1154, so the body runs.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object cached = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The tablet check is remembered with no key, so it is computed on first composition
            // only and reused after that.
            if (cached == companion.getEmpty()) {
                cached = AppContextUtils.isTablet(context);
                composer.updateRememberedValue(cached);
            }
            boolean isTablet = (Boolean) cached;
            float cornerRadius = PrimitiveResources_androidKt.dimensionResource(R.dimen.button_corner_radius, composer, 0);
            boolean radiusChanged = composer.changed(cornerRadius);
            Object shapeValue = composer.rememberedValue();
            // The shape is rebuilt only when the corner radius dimension changes. Otherwise the
            // shadow and background keep the same instance.
            if (radiusChanged || shapeValue == companion.getEmpty()) {
                shapeValue = RoundedCornerShapeKt.RoundedCornerShape(cornerRadius);
                composer.updateRememberedValue(shapeValue);
            }
            Shape shape = (Shape) shapeValue;
            float padding = PrimitiveResources_androidKt.dimensionResource(R.dimen.choose_template_page_button_padding, composer, 0);
            int buttonRole = Role.Companion.getButton_o7Vup1c();
            // Clicks are enabled, with no click label and the Button role for accessibility.
            Modifier clickable = ClickableKt.clickable(modifier, true, null, new Role(buttonRole), onClick);
            // The horizontal padding is the same dimension as the vertical one plus the horizontal inset.
            float horizontalPadding = InsetUtils.horizontalPadding(composer) + padding;
            Modifier padded = SizeModifiersKt.paddingSymmetricRtl(clickable, horizontalPadding, padding);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeFactory.getConstructor();
            // The existing node is reused and a new one is created only while inserting. This
            // pairs with endNode, and reordering these calls would unbalance the node tree.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.updateLayoutNode(nodeFactory, composer, measurePolicy, composer, localMap);
            NodeUpdater.setModifier(composer, NodeUpdater.updateKeyHash(nodeFactory, composer, compositeKeyHash, composer), materializedModifier);
            // dirty >> 3 & 0xe moves iconRes's slot bits down to the first slot for painterResource.
            Painter icon = PainterResources_androidKt.painterResource(iconRes, composer, dirty >> 3 & 0xe);
            String text = StringResources_androidKt.stringResource(textRes, composer, 0);
            long white = Color.White;
            // The icon box is sized by button_min_height, shadowed and filled with the same
            // rounded shape so the shadow matches the fill. It is then padded inward with
            // padding_s on tablets and padding_s2 otherwise.
            LayoutKtKt.ImagePainter(icon, text,
                    SizeModifiersKt.paddingAllRtl(BackgroundKt.background(ShadowKt.shadow(SizeModifiersKt.size(Modifier.Companion, PrimitiveResources_androidKt.dimensionResource(R.dimen.button_min_height, composer, 0)),
                    PrimitiveResources_androidKt.dimensionResource(R.dimen.elevation_m, composer, 0), shape, 28), ColorKt.Color(4281419253L), shape),
                    PrimitiveResources_androidKt.dimensionResource(isTablet ? R.dimen.padding_s : R.dimen.padding_s2, composer, 0)), white, composer, 3080, 0);
            composer.endNode();
        } else {
            // When skipped, the group's slots and the previous node are kept as they are.
            composer.skipToGroupEnd();
        }
        // A non-null scope means this group can recompose on its own. The lambda re-enters with
        // the same arguments and changed | 1, which sets bit 0 and forces the body to run.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, ignored) -> {
                ChooseTemplateButton(onClick, iconRes, textRes, modifier, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
