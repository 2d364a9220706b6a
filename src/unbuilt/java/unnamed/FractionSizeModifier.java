/*
 * Measures its child at a width equal to fraction times the provider's integer value, keeping the
 * incoming height constraints. With no provider, or a provider value of Integer.MAX_VALUE, the
 * incoming width constraints pass through unchanged. The node reports the child's measured size as
 * its own.
 */
package unnamed;

public final class FractionSizeModifier extends BaseController implements MeasuringNode {
	public float fraction;
	public IntStateHolder fractionProvider;

	@Override
	public final MeasureOutcome measure(MeasureContext scope, MeasurableItem measurable, long constraints) {
		ValueHolder provider = this.fractionProvider;
		int size;
		// Integer.MAX_VALUE means the provider imposes no size.
		if (provider != null && ((Number) provider.getValue()).intValue() != Integer.MAX_VALUE) {
			// Example: a value of 400 and a fraction of 0.5 give 200, so the child's minimum and
			// maximum width both become 200.
			size = Math.round(((Number) provider.getValue()).floatValue() * this.fraction);
		} else {
			size = Integer.MAX_VALUE;
		}

		int minWidth = size != Integer.MAX_VALUE ? size : ConstraintsUtil.getMinWidth(constraints);
		int minHeight = ConstraintsUtil.getMinHeight(constraints);
		PlaceableItem placeable = measurable.measureWithConstraints(ConstraintsFactory.create(
				minWidth,
				size == Integer.MAX_VALUE ? ConstraintsUtil.getMaxWidth(constraints) : size,
				minHeight,
				ConstraintsUtil.getMaxHeight(constraints)));
		int width = placeable.width;
		int height = placeable.height;
		PlacementLambda placement = new PlacementLambda(placeable, 5);
		return scope.layout(width, height, DefaultFieldSpec.INSTANCE, placement);
	}
}
