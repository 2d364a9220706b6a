/*
 * Per-frame callback for an animation. It reads progress from the AnimationScope, interpolates
 * scale and offset between a start and an end transform, and publishes a TransformSnapshot to the
 * ViewHost's state. The snapshot keeps the start size and start time.
 */
package unnamed;

import kotlin.Unit;

public final class ValueUpdateAction extends ContinuationLambdaBase implements Mapper {
    public final ScaleState $startScale;
    public final ScaleState $endScale;
    public final OffsetState $startOffset;
    public final SizeState $startSize;
    public final OffsetState $endOffset;
    public final ViewHost $animationState;
    public final long $startTime;

    public ValueUpdateAction(ScaleState startScale, ScaleState endScale, OffsetState startOffset, SizeState startSize, OffsetState endOffset, ViewHost animationState, long startTime) {
        super(1);
        this.$startScale = startScale;
        this.$endScale = endScale;
        this.$startOffset = startOffset;
        this.$startSize = startSize;
        this.$endOffset = endOffset;
        this.$animationState = animationState;
        this.$startTime = startTime;
    }

    @Override
    public final Object invoke(Object obj) {
        AnimationScope animateTo = (AnimationScope) obj;
        animateTo.getClass();
        ScaleState startScale = this.$startScale;
        float from = startScale.scale;
        ScaleState endScale = this.$endScale;
        float to = endScale.scale;
        ObservableValue progress = animateTo.animatedValue;
        // Scale is a linear blend: 1 to 2 at progress 0.5 gives 1.5. The origin stays the start's.
        float lerped = FloatFormatter.lerp(from, to, ((Number) progress.getValue()).floatValue());
        ScaleState scale = new ScaleState(startScale.origin, lerped);
        VectorConverter converter = VectorConverters.OFFSET;
        SizeState startSize = this.$startSize;
        // XOR with this mask flips the sign bit of both packed 32-bit floats, negating the offset.
        long startVector = this.$startOffset.offset ^ 0x8000000080000000L;
        DurationConstantsCompanion companion = DurationConstants.Companion;
        long scaledStart = ClampFactory.multiplyVectors(startVector, startScale.scaleVector());
        long scaledEnd = ClampFactory.multiplyVectors(this.$endOffset.offset ^ 0x8000000080000000L, endScale.scaleVector());
        // Each offset is multiplied by its own scale before blending, then negated back and
        // divided by the blended scale. For a start of (10, 0) at scale 1 and an end of (0, 0) at
        // scale 2, progress 0.5 blends -10 and 0 to -5, giving 5 / 1.5 ≈ 3.33 for x.
        long offset = converter.invoke_0Z3tplo(ClampFactory.divideVectors(Closeables.lerp(((Number) progress.getValue()).floatValue(), scaledStart, scaledEnd)
                ^ 0x8000000080000000L, scale.scaleVector()));
        OffsetState current = new OffsetState(this.$startOffset.anchor, offset);
        TransformSnapshot snapshot = new TransformSnapshot(startSize, current, scale, this.$startTime);
        this.$animationState.state.setValue(snapshot);
        return Unit.INSTANCE;
    }
}
