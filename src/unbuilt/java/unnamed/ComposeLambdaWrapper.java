/*
 * Composable Function2 with two variants, chosen by the constructor and run by invoke with a
 * composer and changed flags. Variant 0 takes a Modifier. If packedSize is specified, it lays out
 * a top-centered box constrained to that width and height and renders InnerContent inside it. If
 * packedSize is unspecified, it renders InnerContent directly with the modifier. Variant 1 takes a
 * content lambda and hands it, with packedSize, to SizedBox.show.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ComposeLambdaWrapper implements Function2 {
    public final int variant;
    public final Object content;
    /**
     * Width and height packed into one long and read back through DpSizes.width and
     * DpSizes.height.
     */
    public final long packedSize;

    public ComposeLambdaWrapper(long packedSize, Modifier content) {
        this.variant = 0;
        this.packedSize = packedSize;
        this.content = content;
    }

    public ComposeLambdaWrapper(long packedSize, Function2 content, int i) {
        this.variant = 1;
        this.packedSize = packedSize;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        Object content = this.content;
        long packedSize = this.packedSize;
        switch (i) {
            case 0:
                Modifier modifier = (Modifier) content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) changed).intValue();
                // When the low two bits equal 2, the inputs are reported unchanged, so
                // shouldExecute may skip the group.
                boolean paramsChanged = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(paramsChanged, intValue & 1)) {
                    int traceMarker = ComposeRuntimeConstants.marker;
                    // Both packed halves NaN means the size is unspecified
                    if (packedSize != 9205357640488583168L) {
                        // Different replace-group keys for the two branches, so switching branches
                        // replaces the content instead of reusing the other branch's slots.
                        composerImpl.startReplaceGroup(-1244013944);
                        Modifier modifierC0 = SizeModifiers.sizeIn(modifier, DpSizes.width(packedSize), DpSizes.height(packedSize), 0.0F, 0.0F, 12);
                        MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignment.Companion.getTopCenter(), false);
                        int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        Modifier modifierM = ComposedModifiers.materialize(composerImpl, modifierC0);
                        UiNodeCompanion nodeCompanion = UiNodes.companion;
                        Function0 constructor = nodeCompanion.getConstructor();
                        // Creates the layout node on first insertion, and reuses the existing node
                        // on recomposition.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        NodeUpdates.setPolicyAndLocals(nodeCompanion, composerImpl, measurePolicy, composerImpl, localMap);
                        InsetsTypeIndex.setModifier(composerImpl, NodeUpdates.setCompositeKeyHash(nodeCompanion, composerImpl, hashCode, composerImpl), modifierM);
                        // Inside the sized box, the content gets no modifier, because the modifier
                        // was already applied to the box.
                        InnerContent.render(null, composerImpl, 0, 1);
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-1243644858);
                        InnerContent.render(modifier, composerImpl, 0, 0);
                        composerImpl.endReplaceGroup();
                    }
                } else {
                    // Nothing changed and skipping is allowed, so the group's previous output is
                    // kept.
                    composerImpl.skipToGroupEnd();
                }
                break;
            default:
                Function2 function2 = (Function2) content;
                ((Integer) changed).intValue();
                SizedBox.show(packedSize, function2, (Composer) obj, ModifierFactory.updateChangedFlags(1));
                break;
        }
        return unit;
    }
}
