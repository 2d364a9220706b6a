/*
 * Layout node that measures its single child with constraints relaxed along one axis, then sizes
 * itself within the incoming constraints and hands placement to a PlacementBlock built with this
 * node. The setters replace orientation, fillMax and block in place, and measure reads orientation
 * and fillMax on every call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class OrientedSizeNode extends BaseController implements MeasureNode {
    public Orientation orientation;
    public boolean fillMax;
    public Function2 block;

    public OrientedSizeNode(
            final Orientation orientation,
            boolean fillMax,
            Function2 block
    ) {
        this.orientation = orientation;
        this.fillMax = fillMax;
        this.block = block;

    }

    public final void setBlock(Function2 value) {
        this.block = value;
    }

    public final void setOrientation(Orientation value) {
        this.orientation = value;
    }

    public final void setFillMax(boolean value) {
        this.fillMax = value;
    }

    @Override
    public final MeasureResult measure(
            MeasureScope measureScope,
            Measurable measurable,
            long j
    ) {
        // A minimum is kept only on the cross axis: Vertical keeps minWidth and Horizontal keeps
        // minHeight, and the other minimum becomes 0. When fillMax is true, the main-axis maximum
        // becomes Integer.MAX_VALUE. For example, Horizontal with fillMax, given width 0..300 and
        // height 50..100, measures the child with width 0..MAX and height 50..100.
        int minWidth =
                (orientation == Orientation.Vertical) ? Constraints.minWidth(j) : 0;

        int minHeight =
                (orientation == Orientation.Horizontal) ? Constraints.minHeight(j) : 0;

        int maxWidth =
                (orientation != Orientation.Vertical) && fillMax
                        ? Integer.MAX_VALUE
                        : Constraints.maxWidth(j);

        int maxHeight =
                (orientation == Orientation.Horizontal) || !fillMax
                        ? Constraints.maxHeight(j)
                        : Integer.MAX_VALUE;

        long j2 = ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight);

        Placeable measured = measurable.measure(j2);

        // The child may exceed the incoming bounds, so the node's own size is clamped to the
        // incoming min and max; for example, a 500-wide child under 0..300 gives a 300-wide
        // layout.
        int coerceIn = RequestUtils.clamp(
                measured.width,
                Constraints.minWidth(j),
                Constraints.maxWidth(j)
        );

        int coerceIn2 = RequestUtils.clamp(
                measured.height,
                Constraints.minHeight(j),
                Constraints.maxHeight(j)
        );

        PlacementBlock coerceBlock = new PlacementBlock(
                this,
                coerceIn,
                measured,
                coerceIn2,
                measureScope,
                1
        );

        return measureScope.layout(coerceIn, coerceIn2, DefaultFieldSpec.INSTANCE, coerceBlock);
    }
}
