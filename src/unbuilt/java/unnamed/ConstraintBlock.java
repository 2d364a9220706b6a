/*
 * A constraint lambda with two variants: applied to a ConstraintScope, it links the scope's edges
 * to its parent or to a given target, sets fill-to-constraints sizes and returns Unit. The
 * constructor called picks the variant, and the two constructors differ only in argument order.
 */
package unnamed;

import kotlin.Unit;

public final class ConstraintBlock
implements AccountWriteCheck {

    /**
     * Set by the constructor: 0 for (offset, target), 1 for (target, offset); invoke branches on
     * it each call.
     */
    public final int variant;
    public final float offset;
    public final LayoutReference target;

    public ConstraintBlock(float offset, LayoutReference target) {
        this.variant = 0;
        this.offset = offset;
        this.target = target;
    }

    public ConstraintBlock(LayoutReference target, float offset) {
        this.variant = 1;
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.variant) {
            case 0: {
                ConstraintScope scope = (ConstraintScope) object;
                float offset = this.offset;
                LayoutReference target = this.target;
                LayoutReference parent = scope.parent;
                HorizontalLinker.linkTo(scope.top, parent.top, 0.0f, 6);
                HorizontalAnchor parentBottom = parent.bottom;
                // One negated value insets the bottom edge and both horizontal edges alike; with
                // offset 8, each of the three links gets -8.
                float negativeOffset = -offset;
                HorizontalLinker.linkTo(scope.bottom, parentBottom, negativeOffset, 4);
                ValueCallback.linkTo(scope.start, target.start, negativeOffset, 4);
                ValueCallback.linkTo(scope.end, target.end, negativeOffset, 4);
                SizeSpecCompanion sizeSpec = SizeSpec.Companion;
                scope.setWidth(sizeSpec.getFillToConstraints());
                scope.setHeight(sizeSpec.getFillToConstraints());
                return Unit.INSTANCE;
            }
        }
        // Variant 1 path: the scope's top sits below the target's bottom by offset. Only the width
        // is set to fill, so the height is left as it was.
        ConstraintScope scope = (ConstraintScope) object;
        float offset = this.offset;
        LayoutReference target = this.target;
        HorizontalLinker.linkTo(scope.top, target.bottom, offset, 4);
        ValueCallback.linkTo(scope.start, target.start, 0.0f, 6);
        ValueCallback.linkTo(scope.end, target.end, 0.0f, 6);
        scope.setWidth(SizeSpec.Companion.getFillToConstraints());
        return Unit.INSTANCE;
    }
}
