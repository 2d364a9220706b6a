/*
 * One frame of a scroll-to-item animation. While the target position is off screen it scrolls the
 * layout by the change in the animated value, capped at a threshold, and may jump closer when far
 * away. The frame then either snaps to the item after an overshoot or throws ItemFoundException
 * once the item is visible. offset carries the distance scrolled across frames, and state is set
 * false when the animation stops early.
 */
package unnamed;

public final class ScrollSnapAnimation implements UnaryFunction
{
    public final FlingAdapter layout;
    public final int position;
    public final float threshold;
    public final FloatHolder offset;
    public final BooleanHolder state;
    public final boolean reverse;
    public final float velocityLimit;
    public final CollectorState snapshot;
    public final int limit;
    public final ValueHolder exitSignal;

    public ScrollSnapAnimation(final FlingAdapter layout, final int position, final float threshold, final FloatHolder offset, final BooleanHolder state, final boolean reverse, final float velocityLimit, final CollectorState snapshot, final int limit, final ValueHolder exitSignal) {
        this.layout = layout;
        this.position = position;
        this.threshold = threshold;
        this.offset = offset;
        this.state = state;
        this.reverse = reverse;
        this.velocityLimit = velocityLimit;
        this.snapshot = snapshot;
        this.limit = limit;
        this.exitSignal = exitSignal;
    }

    public final Object invoke(final Object o) {
        final AnimationLoopScope scope = (AnimationLoopScope)o;
        final FlingAdapter layout = this.layout;
        final int position = this.position;
        final boolean visible = ScrollTargetChecks.isItemVisible(layout, position);
        final BooleanHolder state = this.state;
        final boolean reverse = this.reverse;
        final UnitResult unit = UnitResult.INSTANCE;
        if (!visible) {
            // Limit the animated value to the threshold in the scroll direction.
            float target = this.threshold;
            float current;
            // Target becomes min(value, threshold) for a positive threshold and max(value,
            // threshold) otherwise; threshold 500 with value 620 gives 500, with value 300 gives
            // 300.
            if (target > 0.0f) {
                current = ((Number)scope.valueState.getValue()).floatValue();
                if (!(current > target)) {
                    target = current;
                }
            }
            else {
                current = ((Number)scope.valueState.getValue()).floatValue();
                if (!(current < target)) {
                    target = current;
                }
            }
            final FloatHolder offset = this.offset;
            // offset holds what earlier frames already scrolled, so only the new part is applied;
            // offset 200 and target 500 scroll 300 more.
            final float delta = target - offset.value;
            final ViewInitializer provider = (ViewInitializer)layout.provider;
            final float consumed = ((ScrollConsumer)layout.scroller).scrollBy(delta);
            if (!ScrollTargetChecks.isItemVisible(layout, position) && !ScrollTargetChecks.isOvershot(reverse, layout, position)) {
                // A partial consume while the item is still unseen and not passed means the list
                // hit its end, so the frame stops with state false and offset unchanged.
                if (delta != consumed) {
                    scope.cancel();
                    state.value = false;
                    return unit;
                }
                offset.value += delta;
                // Cancelling here does not return; the jump and final checks below still run this
                // frame.
                final float velocityLimit = this.velocityLimit;
                if (reverse) {
                    if (((Number)scope.valueState.getValue()).floatValue() > velocityLimit) {
                        scope.cancel();
                    }
                }
                else if (((Number)scope.valueState.getValue()).floatValue() < -velocityLimit) {
                    scope.cancel();
                }
                final int a = this.snapshot.value;
                final int limit = this.limit;
                if (reverse) {
                    // From a snapshot value of 2 up, a target more than limit items away is
                    // reached by a jump; position 50, first index 10 and limit 5 jump to 45.
                    if (a >= 2 && position - layout.getFirstItemIndex() > limit) {
                        provider.scrollToItem(position - limit, 0, true);
                    }
                }
                else if (a >= 2 && layout.getStartOffset() - position > limit) {
                    provider.scrollToItem(limit + position, 0, true);
                }
            }
        }
        // An overshoot snaps straight to the item and stops; this check also runs when the item
        // was visible before the frame.
        if (ScrollTargetChecks.isOvershot(reverse, layout, position)) {
            ((ViewInitializer)layout.provider).scrollToItem(position, 0, true);
            state.value = false;
            scope.cancel();
            return unit;
        }
        if (ScrollTargetChecks.isItemVisible(layout, position)) {
            // Finding the item leaves the loop by exception, carrying its offset and the exit
            // signal's current animation state.
            final int itemOffset = FlingAdapter.findItemOffset(layout, position);
            throw new ItemFoundException(itemOffset, (ScrollAnimationState)this.exitSignal.value);
        }
        return unit;
    }
}
