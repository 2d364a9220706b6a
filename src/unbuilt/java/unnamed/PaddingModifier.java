/*
 * Layout modifier that measures its child with the constraints offset by the negated padding
 * totals. It then reports a size of child plus padding, clamped to the original constraints, and
 * places the child through an ActionFunction.
 */
package unnamed;

public final class PaddingModifier extends BaseController implements LayoutNodeModifier {
    public float bottom;
    public float endPadding;
    public boolean reversed;
    public float startPadding;
    public float top;

    @Override
    public final LayoutResult measure(LayoutScope scope, MeasurableChild measurable, long constraints) {
        int startPx = scope.roundToPx(this.startPadding);
        int horizontal = scope.roundToPx(this.endPadding) + startPx;
        int topPx = scope.roundToPx(this.top);
        int vertical = scope.roundToPx(this.bottom) + topPx;
        // Example: start 8 and end 8 px give horizontal 16, which is subtracted from the
        // constraints before the child is measured.
        PlacedChild placeable = measurable.measure(ConstraintMath.offset(-horizontal, constraints, -vertical));
        // Adds the padding back, so a child 84 px wide with 16 px horizontal padding reports 100
        // px unless the constraints clamp it.
        int width = ConstraintMath.constrainWidth(placeable.width + horizontal, constraints);
        int height = ConstraintMath.constrainHeight(placeable.height + vertical, constraints);
        ActionFunction actionFunction = new ActionFunction(5, this, placeable);
        return scope.layout(width, height, DefaultFieldSpec.INSTANCE, actionFunction);
    }
}
