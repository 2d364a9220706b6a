/*
 * Comparator with three orderings selected by kind, each built on the wrapped comparator. Kind 0
 * compares EvalContext values and breaks ties by sortKey, kind 1 compares map entries by value,
 * and any other kind orders DocumentViewChange values by ChangeOrder.order first and by their view
 * second.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class CompositeComparator implements Comparator {
    public final int kind;
    public final Comparator comparator;

    public CompositeComparator(Comparator comparator, int kind) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                EvalContext x = (EvalContext) a;
                EvalContext y = (EvalContext) b;

                int result = comparator.compare(x, y);
                if (result != 0) {
                    return result;
                }
                // Only reached on a tie, so two contexts equal under the wrapped comparator are
                // still ordered unless their sort keys also match.
                return x.sortKey.compareTo(y.sortKey);
            }
            case 1: {
                Map.Entry firstEntry = (Map.Entry) a;
                Map.Entry secondEntry = (Map.Entry) b;
                return comparator.compare(firstEntry.getValue(), secondEntry.getValue());
            }
            default: {
                DocumentViewChange viewChange1 = (DocumentViewChange) a;
                DocumentViewChange viewChange2 = (DocumentViewChange) b;

                // Integer.compare ranks the changes without subtraction overflow; e.g. ranks 2 and
                // 5 give -1, so the first change sorts earlier whatever the views are.
                int changeType = Integer.compare(ChangeOrder.order(viewChange1), ChangeOrder.order(viewChange2));
                if (changeType == 0) {
                    return comparator.compare(viewChange1.view, viewChange2.view);
                } else {
                    return changeType;
                }
            }
        }
    }
}
