/*
 * Emits a box-layout node sized by width and clipped to a shape, then runs the content lambda with
 * a color and a small body text style provided as composition locals. The composer and the change
 * flags arrive as the two untyped arguments. When the composer reports nothing to do, the whole
 * group is skipped. Between startReusableNode and endNode, the steps run in a fixed order: node
 * creation or reuse, key-hash update, then modifier assignment.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ContentLambda2 implements TwoArgFunction {
    public final float width;
    public final long color;
    public final ContentFunction content;

    public ContentLambda2(float width, long color, ContentFunction content) {
        this.width = width;
        this.color = color;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // These are the low two bits of the flags: the body runs unless they equal 2, and bit 0 is
        // passed on as the forcing flag.
        boolean changed = (changedFlags & 3) != 2;
        int forced = changedFlags & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed, forced)) {
            int compositionFlags = CompositionFlags.value;
            Modifier modifier = NodeUtils.clip(SizeModifiers.layout(Modifier.Companion, ContentStyles.startColor, ContentStyles.endColor, this.width, 8), ContentStyles.shape);
            LayoutMeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(LayoutAlignment.Companion.getTopStart(), false);
            int keyHash = DimensionUtils.currentCompositeKeyHash(composerImpl);
            LocalValueMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = NodeUtils.materializeModifier(composerImpl, modifier);
            UiNodeCompanion node = UiNode.Companion;
            Thunk constructor = node.getConstructor();
            // Emit the box node, creating it when inserting and reusing it otherwise.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            TwoArgFunction setKeyHash = StringsHelper.setupNode(node, composerImpl, measurePolicy, composerImpl, localMap);
            // The composite key hash is written on first insertion, or when the remembered value
            // differs from the current hash, so recompositions with an unchanged hash skip the
            // update.
            if (composerImpl.getInserting() || !EqualityUtil.areEqual(composerImpl.rememberedValue(), keyHash)) {
                StringsHelper.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash);
            }
            SdkUtils.setValueIfChanged(composerImpl, node.getSetModifier(), materialized);
            // Provide the color and text style to the content.
            ProvidedLocal[] values = new ProvidedLocal[2];
            TextAppearance textAppearance = TypographyProvider.provideTypography(ComponentTokens.bodySmallTypography, composerImpl);
            values[0] = PaddingLocal.Companion.provides(new ValueHolder(this.color));
            values[1] = TextStyleLocal.Companion.provides(textAppearance);
            // The content lambda runs inside the provider, so it sees both locals; endNode then
            // closes the node started above.
            LocalProviders.CompositionLocalProvider(values, this.content, composerImpl, 8);
            composerImpl.endNode(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
