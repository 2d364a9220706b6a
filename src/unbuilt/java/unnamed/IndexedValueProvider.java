/*
 * Single supplier type whose kind picks one of four computations on a shared AnchoredState. These
 * are the target value, the next anchor in the direction of the offset, the anchor set, or a pair
 * of anchors and target value.
 */
package unnamed;

public final class IndexedValueProvider implements Supplier0 {
    public final int kind;
    public final AnchoredState owner;

    public IndexedValueProvider(AnchoredState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        AnchoredState m = owner;
        // Kinds 0 and 1 both prefer dragTarget when it is non-null, and fall back to currentValue
        // when offset is NaN.
        switch (this.kind) {
            case 0: {
                Object value = m.dragTarget.getValue();
                if (value == null) {
                    float f = m.offset.getFloatValue();
                    if (!Float.isNaN(f)) {
                        // Otherwise the target is computed from the offset, with 0f as the second
                        // argument.
                        value = m.computeTarget(f, 0f, m.currentValue.getValue());
                    } else {
                        value = m.currentValue.getValue();
                    }
                }
                return value;
            }

            case 1: {
                Object value = m.dragTarget.getValue();
                if (value == null) {
                    float f = m.offset.getFloatValue();
                    if (!Float.isNaN(f)) {
                        Object current = m.currentValue.getValue();
                        DraggableAnchorSet anchors = m.getAnchors();
                        float currentPos = anchors.positionOf(current);
                        // Moves off current only when the offset differs from current's anchor
                        // position and that position is a number. For example, current at 100 and
                        // offset 140 calls closestAnchor(140, true).
                        if (currentPos != f && !Float.isNaN(currentPos)) {
                            if (currentPos < f) {
                                value = anchors.closestAnchor(f, true);
                                if (value != null) {
                                    return value;
                                }
                            } else {
                                value = anchors.closestAnchor(f, false);
                                if (value != null) {
                                    return value;
                                }
                            }
                        }
                        // Reached when the positions match, current has no position, or no anchor
                        // is found; the current value is kept.
                        value = current;
                    } else {
                        value = m.currentValue.getValue();
                    }
                }
                return value;
            }

            case 2:
                return m.getAnchors();
            // Any kind other than 0, 1 or 2 lands here.
            default: {
                DraggableAnchorSet anchors = m.getAnchors();
                Object value = m.targetValueState.getValue();
                return new Pair2(anchors, value);
            }
        }
    }
}
