/*
 * Composable content that draws an action button, either inside a size-bounded Row or directly on
 * the given modifier, depending on whether sizeRange holds a specified packed size. In both
 * branches the click callback wraps the shape holder and is remembered in the composer, being
 * rebuilt only when the holder changes or nothing is stored yet. Each branch runs in its own
 * replace group, so switching sizeRange between specified and unspecified swaps the whole subtree
 * instead of mixing slots.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public final class BoxContent implements ComposeLambda2 {
    public final long sizeRange;
    public final boolean isStart;
    public final Modifier modifier;
    public final StateHolder shape;

    public BoxContent(long sizeRange, boolean isStart, Modifier modifier, StateHolder shape) {
        this.sizeRange = sizeRange;
        this.isStart = isStart;
        this.modifier = modifier;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composerScope = (Composer) o;
        int changed = (Integer) o1;
        // Composition is requested unless the low two bits of changed equal 2, e.g. changed 6
        // gives 6 & 3 = 2; shouldExecute decides together with bit 0.
        boolean shouldCompose = (changed & 3) != 2;
        int skipFlag = changed & 1;
        Composer composer = (Composer) composerScope;
        if (composer.shouldExecute(shouldCompose, skipFlag)) {
            int traceFlag = CompositionTrace.flag;
            long sizeRange = this.sizeRange;
            boolean isStart = this.isStart;
            Modifier modifier = this.modifier;
            StateHolder shape = this.shape;
            Composer.Companion composerCompanion = Composer.Companion;
            // 9205357640488583168L marks an unspecified packed size
            if (sizeRange != 9205357640488583168L) {
                composer.startReplaceGroup(3458246);
                // A start-side button gets the end arrangement and the other side gets the start
                // arrangement.
                SpacedArrangement arrangement = isStart ? UserCoreProvider.endArrangement : UserCoreProvider.startArrangement;
                // The first two size bounds come from the width and height unpacked from
                // sizeRange.
                Modifier sizedModifier = SizeModifiers.sizeIn(modifier, PackedSize.width(sizeRange),
                        PackedSize.height(sizeRange), 0.0F, 0.0F, 12);
                RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(arrangement, UiAlignment.Companion.getTop(),
                        composer, 0);
                int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
                LocalValueMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ActivityHelper.materializeModifier(composer, sizedModifier);
                UiNodeCompanion node = UiNodeFactory.Companion;
                Function0 constructor = node.getConstructor();
                // Opens the Row node: the first composition creates it from the factory
                // constructor, later ones reuse it, and the endNode below must close it.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                // Measure policy and local map are set before the modifier is applied to the node.
                EnumUtils.updateRowNode(node, composer, rowPolicy, composer, rowLocalMap);
                InsetsTypeIndex.applyModifier(composer, EnumUtils.compositeKeySetter(node, composer, rowKeyHash, composer),
                        rowModifier);
                Modifier.Companion base = Modifier.Companion;
                boolean stateChanged = composer.changed(shape);
                Object onClick = composer.rememberedValue();
                // The callback is rebuilt only when the shape holder differs from the last
                // composition or nothing is remembered yet; otherwise the stored instance is
                // reused, keeping the lambda identity stable.
                if (stateChanged || onClick == composerCompanion.getEmpty()) {
                    // The two branches hand StateCallback different kind values, 0 here and 1 in
                    // the unsized branch.
                    onClick = new StateCallback(shape, 0);
                    composer.updateRememberedValue(onClick);
                }
                ActionButtons.actionButton(base, (Function0) onClick, isStart, composer, 6);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Unsized case: no Row node is emitted and the caller's modifier goes straight to
                // the button.
                composer.startReplaceGroup(4389176);
                boolean stateChanged = composer.changed(shape);
                Object onClick = composer.rememberedValue();
                if (stateChanged || onClick == composerCompanion.getEmpty()) {
                    onClick = new StateCallback(shape, 1);
                    composer.updateRememberedValue(onClick);
                }
                ActionButtons.actionButton(modifier, (Function0) onClick, isStart, composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            // Nothing changed and skipping is allowed, so the previous output for this group is
            // kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
