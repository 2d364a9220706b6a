/*
 * Three-argument suspend lambda that turns a packed offset into a change of a SliderState's value.
 * invoke makes a fresh copy bound to the given completion, stores the second argument's packed
 * value and runs the body at once.
 */
package unnamed;

public final class AnimatedOffsetAction extends eqa implements rh4 {
    public long offset;
    public final SliderState state;

    public AnimatedOffsetAction(SliderState state, e72 completion) {
        super(3, completion);
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long packedOffset = ((ma7) obj2).a;
        e72 completion = (e72) obj3;
        AnimatedOffsetAction action = new AnimatedOffsetAction(this.state, completion);
        action.offset = packedOffset;
        blb unit = blb.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ehd.R(obj);
        // Vertical uses y; horizontal uses x, taken as h() of horizontalTrack minus x while
        // dragging; then the current value is subtracted. Example: x 30 and current 10 give 20,
        // and while dragging with h() 100 they give 60.
        long offset = this.offset;
        SliderState state = this.state;
        // The packed offset holds x in the high 32 bits and y in the low 32 bits.
        float f = (state.orientation == ah7.Vertical ? Float.intBitsToFloat((int) (offset & 0xffffffffL))
                : state.isDragging ? state.horizontalTrack.h() - Float.intBitsToFloat((int) (offset >> 32))
                        : Float.intBitsToFloat((int) (offset >> 32)))
                - state.currentValue.h();
        state.accumulatedDelta.i(f);
        return blb.a;
    }
}
