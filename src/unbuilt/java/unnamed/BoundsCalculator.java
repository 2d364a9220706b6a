/*
 * Finds the smallest and largest positions reachable through a graph of Bound objects, starting
 * from one bound at a given position. Each dependent Bound on another node is visited at the
 * position plus its offset. A bound at one end of its node also reaches the other end, shifted by
 * the node's size. Recursion stops at a RootNode but keeps no visited set, so it ends only if the
 * dependents form no cycle.
 */
package unnamed;

import java.util.ArrayList;

public final class BoundsCalculator {
    public LayoutNode node;
    public ArrayList items;

    // Smallest position reachable from the given bound, following its dependents.
    public static long minBound(Bound bound, long position) {
        LayoutNode node = bound.node;
        ArrayList list = bound.items;
        if (node instanceof RootNode) {
            return position;
        }
        int size = list.size();
        long result = position;
        for (int i = 0; i < size; i++) {
            ChangeListener item = (ChangeListener) list.get(i);
            if (item instanceof Bound) {
                Bound bound2 = (Bound) item;
                // Dependents on the same node are skipped; crossing the node happens only in the
                // end-to-end step below.
                if (bound2.node != node) {
                    result = Math.min(result, minBound(bound2, bound2.offset + position));
                }
            }
        }
        Bound next = node.next;
        Bound prev = node.prev;
        if (bound == next) {
            // Example: position 100, size 30 and prev.offset 10 give shifted 70 and a candidate of
            // 60.
            long shifted = position - node.size();
            return Math.min(Math.min(result, minBound(prev, shifted)), shifted - prev.offset);
        }
        return result;
    }

    // Largest position reachable from the given bound, following its dependents.
    public static long maxBound(Bound bound, long position) {
        LayoutNode node = bound.node;
        ArrayList list = bound.items;
        if (node instanceof RootNode) {
            return position;
        }
        int size = list.size();
        long result = position;
        for (int i = 0; i < size; i++) {
            ChangeListener item = (ChangeListener) list.get(i);
            if (item instanceof Bound) {
                Bound bound2 = (Bound) item;
                if (bound2.node != node) {
                    result = Math.max(result, maxBound(bound2, bound2.offset + position));
                }
            }
        }
        Bound prev = node.prev;
        Bound next = node.next;
        if (bound == prev) {
            // This mirrors minBound: position 100, size 30 and next.offset 10 give shifted 130 and
            // a candidate of 120.
            long shifted = node.size() + position;
            return Math.max(Math.max(result, maxBound(next, shifted)), shifted - next.offset);
        }
        return result;
    }
}
