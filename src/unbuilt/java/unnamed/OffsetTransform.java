/*
 * Constrains a scope's anchors to its parent's lines using two offsets fixed at construction, and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class OffsetTransform implements Mapper {
    /**
     * Both offsets are final, so one instance always applies the same shift on every call.
     */
    public final float offsetX;
    public final float offsetY;

    public OffsetTransform(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public Object invoke(Object o) {
        ConstraintScope constraintsScope = (ConstraintScope)o;
        // A null scope throws here, before either anchor is linked.
        constraintsScope.getClass();
        AnchorParent node = constraintsScope.parent;

        // Links the scope's anchors to the parent's lines, offset by offsetX horizontally and
        // offsetY vertically.
        ContextHolder.linkTo(constraintsScope.horizontalAnchor, node.horizontalLine, this.offsetX, 4);
        DispatchHolder.applyConstraint(constraintsScope.verticalAnchor, node.verticalLine, this.offsetY, 4);
        return Unit.INSTANCE;
    }
}
