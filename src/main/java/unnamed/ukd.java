/*
 * Draws a round button that handles clicks: a fixed-size node with a highlight-colored circle
 * drawn behind it and a white change-color icon centered inside. ChangeColorButton follows the
 * Compose restart-group protocol. It collects which arguments changed, emits or reuses one layout
 * node with a single child, and registers itself to run again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import mivirio.cvbuilder.R;

/** ukd's members in the build (the rest of the class stands in src/unbuilt/java/unnamed/ukdUncalledParts.java). */
public abstract class ukd {

    public static final void ChangeColorButton(Function0 onClick, Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(710195420);
        // The change bits for each argument are merged with the caller's flags, so shouldExecute
        // can skip the whole body when nothing relevant differs.
        int i = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed | (composerImpl.changed(modifier) ? 32 : 16);
        if (composerImpl.shouldExecute((i & 19) != 18, i & 1)) {
            long highlightColor = ColorResources_androidKt.colorResource(R.color.highlightColor350, composerImpl, 0);
            float buttonSize = PrimitiveResources_androidKt.dimensionResource(R.dimen.select_template_save_button_size, composerImpl, 0);
            Alignment center = Alignment.Companion.getCenter();
            // size is applied before clickable, so the touch target and the circle drawn behind it
            // both take the size of the dimension resource.
            Modifier clickableElement = ClickableKt.clickable(SizeModifiersKt.size(modifier, buttonSize), true, null, null, onClick);
            boolean colorChanged = composerImpl.changed(highlightColor);
            Object remembered = composerImpl.rememberedValue();
            // The draw lambda is remembered and rebuilt only when the resolved highlight color
            // changes or nothing is stored yet, so an unchanged color keeps reusing the same
            // instance.
            if (colorChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function1<DrawScope, Unit>) scope -> {
                    scope.drawCircle(highlightColor);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(remembered);
            }
            Modifier mutableCache = DrawModifierKt.drawBehind(clickableElement, (Function1) remembered);
            MeasurePolicy cache = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier cache2 = ComposedModifierKt.materializeModifier(composerImpl, mutableCache);
            ComposeUiNode.Companion Companion = ComposeUiNode.Companion;
            Function0 factory = Companion.getConstructor();
            composerImpl.startReusableNode();
            // A node is created only while the composer is inserting new content; on recomposition
            // the existing node is reused and only updated below.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // Measure policy, composition locals, key hash and the materialized modifier are set
            // on the node after it is created or reused and before the icon child is emitted.
            NodeUpdater.updateLayoutNode(Companion, composerImpl, cache, composerImpl, localMap);
            NodeUpdater.setModifier(composerImpl, NodeUpdater.updateKeyHash(Companion, composerImpl, hashCode, composerImpl), cache2);
            LayoutKtKt.ImagePainter(PainterResources_androidKt.painterResource(R.drawable.ic_change_color, composerImpl, 0), StringResources_androidKt.stringResource(R.string.content_descript_change_color, composerImpl, 0), null, Color.White, composerImpl, 3080, 4);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda calls the function again with the original arguments; OR-ing 1
            // into changed makes that run execute instead of skipping.
            endRestartGroup.updateScope((c, ignored) -> {
                ChangeColorButton(onClick, modifier, (Composer) c, changed | 1);
                return Unit.INSTANCE;
            });
        }
    }
}
