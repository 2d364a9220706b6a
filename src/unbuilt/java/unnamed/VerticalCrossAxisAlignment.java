/*
 * Cross-axis alignment that delegates to a wrapped vertical value; equality, hash code and text
 * form depend on that value alone.
 */
package unnamed;

public final class VerticalCrossAxisAlignment extends ch2 {

    public final am vertical;

    public VerticalCrossAxisAlignment(am vertical) {
        this.vertical = vertical;
    }

    @Override
    public final int a(int availableSpace, int childCrossAxisLineThickness, es5 layoutDirection, w08 placeable, int cumulativeMargin) {
        // Only the line thickness and the available space are used, passed in that order, so they
        // reach the delegate swapped relative to this method's parameters; direction, placeable
        // and margin are ignored.
        return ((su0) this.vertical).a(childCrossAxisLineThickness, availableSpace);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalCrossAxisAlignment)) {
            return false;
        }
        VerticalCrossAxisAlignment that = (VerticalCrossAxisAlignment) other;
        if (!ObjectsUtil.areEqual(this.vertical, that.vertical)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.vertical.hashCode();
    }

    @Override
    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + this.vertical + ")";
    }
}
