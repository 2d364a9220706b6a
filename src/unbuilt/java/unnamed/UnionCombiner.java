/*
 * Combines two InsetsSource values into one whose every edge is the larger of the two. For
 * example, tops of 10 and 24 give 24. Both sources are queried on each call with the same
 * arguments.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnionCombiner implements InsetsSource {
    public final InsetsSource first;
    public final InsetsSource second;

    public UnionCombiner(InsetsSource f, InsetsSource s) {
        first = f;
        second = s;
    }

    @Override
    public final int getTop(CoroutineDispatcher2 k) {
        return Math.max(first.getTop(k), second.getTop(k));
    }

    @Override
    public final int getLeft(CoroutineDispatcher2 k, LayoutDir r) {
        return Math.max(first.getLeft(k, r), second.getLeft(k, r));
    }

    @Override
    public final int getBottom(CoroutineDispatcher2 k) {
        return Math.max(first.getBottom(k), second.getBottom(k));
    }

    @Override
    public final int getRight(CoroutineDispatcher2 k, LayoutDir r) {
        return Math.max(first.getRight(k, r), second.getRight(k, r));
    }

    @Override
    public final boolean equals(Object i) {
        if (this == i) {
            return true;
        }
        if (!(i instanceof UnionCombiner)) {
            return false;
        }
        UnionCombiner unionCombiner = (UnionCombiner) i;
        // Order matters: two unions are equal only when their first parts are equal and their
        // second parts are equal.
        return Intrinsics.areEqual(unionCombiner.first, first) && Intrinsics.areEqual(unionCombiner.second, second);
    }

    @Override
    public final int hashCode() {
        int firstHashCode = first.hashCode();
        // Built from the same two fields as equals, so equal unions hash alike.
        return second.hashCode() * 31 + firstHashCode;
    }

    @Override
    public final String toString() {
        return "(" + first + " ∪ " + second + ")";
    }
}
