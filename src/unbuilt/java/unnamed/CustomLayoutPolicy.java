/*
 * Measures children by first copying the scope's layout direction, density and font scale into the
 * holder's shared measure state, then calling measureBlock with a state object and the wrapped
 * constraints. The lookahead check decides which state object is passed, and the size the block
 * records on the holder is read back into the returned MeasuredPolicyResult.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class CustomLayoutPolicy extends LayoutPolicyBase {
    public final LayoutStateHolder state;
    public final Function2 measureBlock;

    public CustomLayoutPolicy(LayoutStateHolder layoutStateHolder, Function2 function2, String str) {
        super(str);
        this.state = layoutStateHolder;
        this.measureBlock = function2;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long j) {
        LayoutStateHolder layoutStateHolder = this.state;
        MeasureState measureState = layoutStateHolder.measureState;
        measureState.layoutDirection = measureScope.getLayoutDirection();
        measureState.density = measureScope.getDensity();
        measureState.fontScale = measureScope.getFontScale();
        boolean lookingAhead = measureScope.isLookingAhead();
        Function2 function2 = this.measureBlock;
        // The lookahead state is used only outside a lookahead pass and only when the spec has a
        // lookahead; the final 0 marks this branch and the 1 below marks the main one.
        if (!lookingAhead && layoutStateHolder.spec.lookahead != null) {
            layoutStateHolder.lookaheadSize = 0;
            MeasureResult measureResult = (MeasureResult) function2.invoke(layoutStateHolder.lookaheadState, new ConstraintsWrapper(j));
            int size = layoutStateHolder.lookaheadSize;
            return new MeasuredPolicyResult(measureResult, layoutStateHolder, size, measureResult, 0);
        }
        // The counter is reset before the block runs, so the value read afterwards reflects only
        // this measure.
        layoutStateHolder.size = 0;
        MeasureResult measureResult2 = (MeasureResult) function2.invoke(measureState, new ConstraintsWrapper(j));
        int i = layoutStateHolder.size;
        return new MeasuredPolicyResult(measureResult2, layoutStateHolder, i, measureResult2, 1);
    }
}
