/*
 * Builds overflow behaviors for a Compose layout: shared visible and clip values, an expand-only
 * indicator, and an expand-or-collapse variant that is remembered across recompositions. The
 * public static methods forward to private helpers of two kinds. One kind wraps an indicator state
 * and content lambda into a restartable composable lambda, told apart by a DispatchFunction2 index
 * of 0, 1 or 2. The other kind runs such a body: it invokes the content with a scope built from
 * the state, or skips the group when the composer reports nothing to run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.Composer;

public final class IndicatorFactory {
    private IndicatorFactory() {
    }

    /**
     * Constructor taking a marker argument; it only delegates to the private no-argument
     * constructor, so no state is set.
     */
    public IndicatorFactory(DefaultConstructorMarker marker) {
        this();
    }

    public static Function2 expandOrCollapseContent2(ComposeLambda composeLambda, IndicatorState indicatorState) {
        return createExpandOrCollapseContent2(composeLambda, indicatorState);
    }

    public static Unit expandOrCollapseBody2(IndicatorState indicatorState, ComposeLambda composeLambda, Composer composer, int changed) {
        return runExpandOrCollapseBody2(indicatorState, composeLambda, composer, changed);
    }

    public static Unit expandIndicatorBody(IndicatorState indicatorState, ComposeLambda composeLambda, Composer composer, int changed) {
        return runExpandIndicatorBody(indicatorState, composeLambda, composer, changed);
    }

    public static Function2 expandIndicatorContent(ComposeLambda composeLambda, IndicatorState indicatorState) {
        return createExpandIndicatorContent(composeLambda, indicatorState);
    }

    public static Unit expandOrCollapseBody1(IndicatorState indicatorState, ComposeLambda composeLambda, Composer composer, int changed) {
        return runExpandOrCollapseBody1(indicatorState, composeLambda, composer, changed);
    }

    private static final Function2 createExpandIndicatorContent(ComposeLambda indicator, IndicatorState $this_createExpandIndicatorContent) {
        // The index 1 here differs from the 0 and 2 used by the expand-or-collapse builders. The
        // integer constant is the key passed along with the lambda.
        return new ComposableLambdaImpl(new DispatchFunction2($this_createExpandIndicatorContent, indicator, 1), true, -982932461);
    }

    private static final Unit runExpandIndicatorBody(IndicatorState $this_runExpandIndicatorBody, ComposeLambda indicatorContent, Composer $composer, int $changed) {
        // Run is requested unless the low two bits of changed equal 2. For example, changed = 6
        // gives 6 & 3 = 2, so shouldRun is false, and shouldExecute still gets bit 0 to decide.
        boolean shouldRun = ($changed & 3) != 2;
        Composer composer2 = (Composer) $composer;
        if (composer2.shouldExecute(shouldRun, $changed & 1)) {
            int key = Composition.key;
            // A fresh scope is built from the state on every run, and the content is called with a
            // changed value of 0.
            indicatorContent.invoke(new IndicatorScope($this_runExpandIndicatorBody), composer2, 0);
        } else {
            // When nothing must run, the composer jumps past this group, so content emitted
            // earlier is kept.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Function2 createExpandOrCollapseContent1(ComposeLambda popup, IndicatorState $this_createExpandOrCollapseContent) {
        // Same wrapping as createExpandIndicatorContent, with dispatch index 0 and its own key
        // constant.
        return new ComposableLambdaImpl(new DispatchFunction2($this_createExpandOrCollapseContent, popup, 0), true, 1742323353);
    }

    /**
     * Same skip-or-run logic as runExpandIndicatorBody, applied to the popup content.
     */
    private static final Unit runExpandOrCollapseBody1(IndicatorState $this_runExpandOrCollapseBody, ComposeLambda popupContent, Composer $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        Composer composer2 = (Composer) $composer;
        if (composer2.shouldExecute(shouldRun, $changed & 1)) {
            int key = Composition.key;
            popupContent.invoke(new IndicatorScope($this_runExpandOrCollapseBody), composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Function2 createExpandOrCollapseContent2(ComposeLambda popup, IndicatorState $this_createExpandOrCollapseContent) {
        // Same wrapping again, with dispatch index 2 and a distinct key constant.
        return new ComposableLambdaImpl(new DispatchFunction2($this_createExpandOrCollapseContent, popup, 2), true, -1862526094);
    }

    /**
     * Same skip-or-run logic as runExpandOrCollapseBody1; only the entry point that reaches it
     * differs.
     */
    private static final Unit runExpandOrCollapseBody2(IndicatorState $this_runExpandOrCollapseBody, ComposeLambda popupContent, Composer $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        Composer composer2 = (Composer) $composer;
        if (composer2.shouldExecute(shouldRun, $changed & 1)) {
            int key = Composition.key;
            popupContent.invoke(new IndicatorScope($this_runExpandOrCollapseBody), composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Function2 expandOrCollapseContent1(ComposeLambda composeLambda, IndicatorState indicatorState) {
        return createExpandOrCollapseContent1(composeLambda, indicatorState);
    }

    public static void getClip$annotations() {
    }

    public static void getVisible$annotations() {
    }

    public final OverflowBehavior expandIndicator(ComposeLambda indicator) {
        // Not remembered: each call builds a new behavior. The indicator is wrapped as supplier
        // index 2, and 22 is passed unchanged to the constructor.
        return new OverflowBehavior(IndicatorType.ExpandIndicator, new IndicatorSupplier(indicator, 2), 22);
    }

    /**
     * Bits of $default mark omitted arguments: bit 4 sets maxLines to 1 and bit 8 sets maxHeight
     * to 0. The result is kept in the composer's slot and rebuilt only when the line limit, the
     * pixel height or either indicator lambda changed.
     */
    public final OverflowBehavior expandOrCollapseIndicator__jt2gSs(ComposeLambda expandIndicator, ComposeLambda collapseIndicator, int maxLines, float maxHeight, Composer $composer, int $changed, int $default) {
        if (($default & 4) != 0) {
            maxLines = 1;
        }
        if (($default & 8) != 0) {
            ColorDefaultsCompanion companion = ColorDefaults.Companion;
            maxHeight = 0.0F;
        }
        int key = Composition.key;
        CompositionLocalKey local = CompositionLocals.dispatcher;
        Composer composer2 = (Composer) $composer;
        // The height is turned into whole pixels through the dispatcher read from composition
        // locals. The remembered value is therefore compared on pixels rather than on the original
        // float.
        int maxHeight3 = ((CoroutineDispatcher2) composer2.consume(local)).toPx(maxHeight);
        // remembered value is rebuilt when any input changed
        boolean invalid = ((($changed & 0x380 ^ 0x180) > 256 && composer2.changed(maxLines)) || ($changed & 0x180) == 256)
                | composer2.changed(maxHeight3)
                | ((($changed & 0xe ^ 6) > 4 && composer2.changedInstance(expandIndicator)) || ($changed & 6) == 4)
                | ((($changed & 0x70 ^ 0x30) > 32 && composer2.changedInstance(collapseIndicator)) || ($changed & 0x30) == 32);
        // In invalid, each argument's pair of changed bits decides: 4 means changed, 2 means
        // unchanged, and anything else makes the composer compare. For expandIndicator, changed 0
        // gives 0 ^ 6 = 6 > 4, so changedInstance decides; changed 4 gives 4 ^ 6 = 2, so the == 4
        // test marks it changed. nextSlot yields the stored behavior, or the Empty sentinel on
        // first composition, which also forces a build.
        Object it$iv = composer2.nextSlot();
        if (invalid || it$iv == Composer.Companion.getEmpty()) {
            IndicatorSupplier expandSupplier = new IndicatorSupplier(expandIndicator, 0);
            IndicatorSupplier collapseSupplier = new IndicatorSupplier(collapseIndicator, 1);
            // Supplier index 0 tags the expand indicator and index 1 the collapse indicator.
            OverflowBehavior behavior = new OverflowBehavior(IndicatorType.ExpandOrCollapseIndicator, maxLines, maxHeight3, expandSupplier, collapseSupplier);
            // Storing the behavior in the slot lets the next composition reuse it while its inputs
            // stay equal.
            composer2.updateValue(behavior);
            it$iv = behavior;
        }
        return (OverflowBehavior) it$iv;
    }

    public final OverflowBehavior getVisible() {
        // Returns the shared VISIBLE instance rather than a new object per call.
        return OverflowBehavior.VISIBLE;
    }

    public final OverflowBehavior getClip() {
        return OverflowBehavior.CLIP;
    }
}
