/*
 * Measures every child with the same constraints, sizes itself to the largest width and largest
 * height among them, and publishes that size into holder.sizeState. Once a pass with
 * measureScope.a0() true has set measuredInLookahead, later passes with a0() false stop
 * overwriting the state. Each of the four intrinsic methods returns the largest matching intrinsic
 * value among the children, or 0 when there are none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SizeTrackingMeasurePolicy implements tn6 {
    public final NodeHolder holder;
    /**
     * Once set to true it stays true for this policy's lifetime, because nothing here resets it.
     */
    public boolean measuredInLookahead;

    public SizeTrackingMeasurePolicy(NodeHolder nodeHolder) {
        this.holder = nodeHolder;
    }

    @Override
    public final int a(xf5 intrinsicMeasureScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        // The first child's value seeds the maximum and the loop compares the rest against it; for
        // children returning 40, 90 and 60 the result is 90.
        int max = ((on6) list.get(0)).o(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int candidate = ((on6) list.get(i2)).o(i);
                if (candidate > max) {
                    max = candidate;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return max;
    }

    @Override
    public final int c(xf5 intrinsicMeasureScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int max = ((on6) list.get(0)).k(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int candidate = ((on6) list.get(i2)).k(i);
                if (candidate > max) {
                    max = candidate;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return max;
    }

    @Override
    public final un6 b(vn6 measureScope, List list, long j) {
        wp7 mutableState = this.holder.sizeState;
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        int width = 0;
        int height = 0;
        for (int i2 = 0; i2 < size; i2++) {
            // Every child gets the parent's constraints j unchanged, and the running maxima of
            // placeable.a and placeable.b_3 become the layout's width and height. Example:
            // children of 100x20 and 60x50 give 100x50.
            l18 placeable = ((on6) list.get(i2)).w(j);
            width = Math.max(width, placeable.a);
            height = Math.max(height, placeable.b_3);
            arrayList.add(placeable);
        }
        // Width in the high 32 bits, height in the low 32 bits
        long intSize = (((long) width) << 32) | (((long) height) & 4294967295L);
        // When a0() is true the size is always published and the flag is set; otherwise the size
        // is published only while the flag is still false.
        if (measureScope.a0()) {
            this.measuredInLookahead = true;
            mutableState.setValue(new ld5(intSize));
        } else if (!this.measuredInLookahead) {
            mutableState.setValue(new ld5(intSize));
        }
        // Placement is deferred to a PlacementBlock over the measured placeables, which is created
        // with argument 3.
        PlacementBlock placementBlock = new PlacementBlock(arrayList, 3);
        zm3 none = zm3.a;
        return measureScope.F(width, height, none, placementBlock);
    }

    @Override
    public final int d(xf5 intrinsicMeasureScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int max = ((on6) list.get(0)).c(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int candidate = ((on6) list.get(i2)).c(i);
                if (candidate > max) {
                    max = candidate;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return max;
    }

    @Override
    public final int e(xf5 intrinsicMeasureScope, List list, int i) {
        if (list.isEmpty()) {
            return 0;
        }
        int max = ((on6) list.get(0)).O(i);
        int size = list.size() - 1;
        if (1 <= size) {
            int i2 = 1;
            while (true) {
                int candidate = ((on6) list.get(i2)).O(i);
                if (candidate > max) {
                    max = candidate;
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        return max;
    }
}
