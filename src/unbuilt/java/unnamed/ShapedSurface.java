/*
 * Composable body for a selectable surface. It draws the given shape, resolved color and border,
 * makes the area selectable with the supplied click action, and emits one layout node whose box
 * policy aligns children to the top start. The content lambda is called while that node is open,
 * so whatever it emits becomes the node's children. When the composer reports no change, it skips
 * the whole group instead.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

public final class ShapedSurface implements ph4 {
    public final Modifier modifier;
    public final SurfaceShape shape;
    public final long color;
    public final float tonalElevation;
    public final SurfaceBorder border;
    public final boolean selected;
    public final EventBuffer interactionSource;
    public final boolean enabled;
    public final Function0 onClick;
    public final ComposableContent content;

    public ShapedSurface(Modifier modifier, SurfaceShape shape, long color, float tonalElevation, SurfaceBorder border, boolean selected, EventBuffer interactionSource, boolean enabled, Function0 onClick, ComposableContent content) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer context = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The low two bits of changed decide whether to run: changed = 6 gives 6 & 3 = 2, so the
        // body is skipped; changed = 7 gives 3, so it runs with skipBit 1.
        boolean shouldRun = (changed & 3) != 2;
        int skipBit = changed & 1;
        ComposerImpl composer = (ComposerImpl) context;
        if (composer.shouldExecute(shouldRun, skipBit)) {
            int compositionKey = jw1.a;
            LocalKey contentLocal = SurfaceLocals.CONTENT;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier combined = this.modifier.then(emptyModifier);
            // The final color depends on both the base color and tonalElevation, resolved against
            // the current composer.
            long resolvedColor = SurfaceHelpers.resolveColor(this.color, this.tonalElevation, composer);
            float elevationPx = ((CoroutineDispatcher2) composer.consume(CompositionLocals.DENSITY)).toPx(0.0F);
            Modifier surfaceModifier = SurfaceHelpers.surfaceModifier(combined, this.shape, resolvedColor, this.border, elevationPx);
            IndicationSpec indication = StrokeDefaults.create(0.0F, 7, false);
            boolean isEnabled = this.enabled;
            Function0 clickAction = this.onClick;
            // Selection, the interaction source, the indication, the enabled state and onClick are
            // layered on top of the background-and-border modifier.
            Modifier decorated = FileSources.decorate(RadioButton2.selectable(surfaceModifier, this.selected, this.interactionSource, indication, isEnabled, null, clickAction));
            LayoutPolicy policy = BoxLayouts.measurePolicy(Alignments.Companion.getTopStart(), true);
            int keyHash = FileSources.currentKeyHash(composer);
            LocalValues locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ActivityHelper.materialize(composer, decorated);
            NodeFactory factory = LayoutNodes.FACTORY;
            Function0 constructor = factory.getConstructor();
            // The reusable node has to be started before the create-or-reuse step, and endNode
            // below has to balance it; a new node is created only while inserting.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ph4 keyHashSetter = EnumUtils.applyPolicy(factory, composer, policy, composer, locals);
            // The key hash is rewritten only for a new node, or when it differs from the
            // remembered value.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                EnumUtils.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            Integer flags = EnumUtils.applyModifier(factory, composer, materialized, 0);
            this.content.invoke(composer, flags);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return blb.a;
    }
}
