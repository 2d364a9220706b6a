/*
 * Holds a slider's value, step snapping and drag geometry. rawValue is the value within
 * valueRange, while currentValue is the thumb position in pixels. dragBy moves currentValue, snaps
 * it within bounds set by half the thumb size, and maps it back to a value. That value is then
 * either given to onValueChange or stored through setValue, which snaps it to the step fractions.
 * Track and thumb sizes come from the IntState fields, which start at zero.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SliderState implements DragTarget {

    public static final int UNSPECIFIED_INDEX;

    public final int steps;
    public Function0 onDragStart;
    public final ValueRange valueRange;
    public final FloatState rawValue;
    public final boolean snapToSteps;
    public final float[] stepFractions;
    public boolean isDragging;
    public final IntState horizontalTrack;
    public final IntState verticalTrack;
    public final IntState horizontalThumb;
    public final IntState verticalThumb;
    public final SliderOrientation orientation;
    public final ContactInfoFlow pressed;
    public final DispatchTask3 pointerHandler;
    public final FloatState currentValue;
    public final FloatState accumulatedDelta;
    public Mapper onValueChange;
    public final TaggedValue dragHandler;
    public final MutationLock velocityTracker;

    static {
        UNSPECIFIED_INDEX = 0;
        new AnimationSaver( null );
    }

    public SliderState(float value, int steps, Function0 onDragStart, ValueRange valueRange) {
        this.steps = steps;
        this.onDragStart = onDragStart;
        this.valueRange = valueRange;
        this.rawValue = new FloatState( value );
        this.snapToSteps = true;
        float baseFraction = SliderCalculations.baseFraction;
        float[] fractions;
        if (steps == 0) {
            fractions = new float[0];
        } else {
            // evenly spaced fractions from 0 to 1, including both ends
            int count = steps + 2;
            fractions = new float[count];
            for (int index = 0; index < count; index++) {
                fractions[index] = ( float ) index / ( steps + 1 );
            }
        }
        this.stepFractions = fractions;
        this.horizontalTrack = new IntState( 0 );
        this.verticalTrack = new IntState( 0 );
        this.horizontalThumb = new IntState( 0 );
        this.verticalThumb = new IntState( 0 );
        this.orientation = SliderOrientation.Horizontal;
        this.pressed = Closeables.stateOf( Boolean.FALSE );
        this.pointerHandler = new DispatchTask3( this, 27 );
        FloatValueRange range = ( FloatValueRange ) this.valueRange;
        float start = range.start;
        float span = range.end - start;
        // The initial value's fraction of the range is clamped to 0..1, and is 0 for an empty
        // range. For example, value 25 in the range 0..100 gives 0.25.
        this.currentValue = new FloatState( FloatFormatter.lerp( 0.0f, 0.0f, RequestUtils.coerceIn( span == 0.0f ? 0.0f : ( value - start ) / span, 0.0f, 1.0f ) ) );
        this.accumulatedDelta = new FloatState( 0.0f );
        this.dragHandler = new TaggedValue( this, 1 );
        this.velocityTracker = new MutationLock();
    }

    public final float getFraction() {
        // Clamps the value into the range before mapping it to 0..1, and returns 0 for an empty
        // range instead of dividing by zero. For example, value 25 in the range 10..20 clamps to
        // 20 and gives 1.
        float clampedValue = RequestUtils.coerceIn( this.rawValue.getFloatValue(), ( ( FloatValueRange ) this.valueRange ).start, ( ( FloatValueRange ) this.valueRange ).end );
        float baseFraction = SliderCalculations.baseFraction;
        FloatValueRange range = ( FloatValueRange ) this.valueRange;
        float start = range.start;
        float span = range.end - start;
        return RequestUtils.coerceIn( span == 0.0f ? 0.0f : ( clampedValue - start ) / span, 0.0f, 1.0f );
    }

    public final void setValue(float value) {
        if (this.snapToSteps) {
            FloatValueRange valueRange = ( FloatValueRange ) this.valueRange;
            float start = valueRange.start;
            float end = valueRange.end;
            // The value is clamped into the range and then snapped to the step fractions scaled
            // over that range before it is stored.
            value = SliderCalculations.snapValue( RequestUtils.coerceIn( value, start, end ), this.stepFractions, ( ( FloatValueRange ) this.valueRange ).start, ( ( FloatValueRange ) this.valueRange ).end );
        }
        this.rawValue.setFloatValue( value );
    }

    public final void dragBy(float pixels) {
        float maxOffset;
        float minOffset;
        float fraction;
        if (this.orientation == SliderOrientation.Vertical) {
            // The bounds keep the thumb centre inside the track, running from half the thumb to
            // the track length minus half the thumb. max is floored at 0 and min is capped at max.
            // For example, track 200 and thumb 20 give the bounds 10 to 190.
            maxOffset = Math.max( this.verticalTrack.getIntValue() - ( this.verticalThumb.getIntValue() / 2.0f ), 0.0f );
            minOffset = Math.min( this.verticalThumb.getIntValue() / 2.0f, maxOffset );
        } else {
            maxOffset = Math.max( this.horizontalTrack.getIntValue() - ( this.horizontalThumb.getIntValue() / 2.0f ), 0.0f );
            minOffset = Math.min( this.horizontalThumb.getIntValue() / 2.0f, maxOffset );
        }
        // Adds the drag and any pending accumulated delta to the pixel position, then clears the
        // delta so it is applied only once.
        this.currentValue.setFloatValue( ( this.currentValue.getFloatValue() + pixels ) + this.accumulatedDelta.getFloatValue() );
        this.accumulatedDelta.setFloatValue( 0.0f );
        float snapped = SliderCalculations.snapValue( this.currentValue.getFloatValue(), this.stepFractions, minOffset, maxOffset );
        // The snapped position becomes a fraction of the bounds, or 0 when the bounds collapse,
        // and is then mapped into the value range. For example, bounds 10 to 190 and position 100
        // give fraction 0.5.
        float span = maxOffset - minOffset;
        float offsetFromMin = snapped - minOffset;
        if (!( span == 0.0f )) {
            fraction = offsetFromMin / span;
        } else {
            fraction = 0.0f;
        }
        float target = FloatFormatter.lerp( ( ( FloatValueRange ) this.valueRange ).start, ( ( FloatValueRange ) this.valueRange ).end, RequestUtils.coerceIn( fraction, 0.0f, 1.0f ) );
        // Nothing is reported or stored when the value is unchanged.
        if (target == this.rawValue.getFloatValue()) {
            return;
        }
        // If onValueChange is set, the new value goes to it and is not stored here; setValue
        // stores it only when no listener is set.
        Mapper mapper = this.onValueChange;
        if (mapper != null) {
            mapper.invoke( Float.valueOf( target ) );
        } else {
            setValue( target );
        }
    }

    @Override
    public final Object dragGesture(SuspendStateMachine4 scope, SuspendCompletion continuation) {
        MutationPriority priority = MutationPriority.Default;
        // Runs the drag body in a scoped coroutine, returning the suspend marker if it suspended
        // and Unit otherwise.
        Object result = CoroutineResults.runScoped( new BackgroundTaskContinuation( this, scope, null ), continuation );
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
