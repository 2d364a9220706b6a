/*
 * One-argument callback whose behavior is chosen by kind, with index and payload as captured data.
 * Kind 0 stores and returns an IndexCheck match, and 1 reports the largest value in an IndexList.
 * Kinds 2 and 3 schedule list or grid prefetching with snapshot read observation suspended, and 4
 * tags a preview page's semantics. Any other kind inserts a collection into a list at index and
 * returns the Boolean from addAll. Kinds 1 to 4 return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Collection;
import java.util.List;

public final class ScopedAction implements Mapper {
    public final int index;
    public final Object payload;

    public ScopedAction(int i, Object o, int i2) {
        this.kind = i2;
        this.index = i;
        this.payload = o;
    }

    /**
     * Same fields as the other constructor with the first two parameters swapped; kind is the last
     * argument in both.
     */
    public ScopedAction(Object payload, int i, int i2) {
        this.kind = i2;
        this.payload = payload;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Mapper noObserver = null;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        int index = this.index;
        boolean result;
        switch (kind) {
            case 0: {
                BooleanHolder holder = (BooleanHolder) payload;
                // The match is both written into the holder and returned, so callers can read it
                // either way.
                result = ((IndexCheck) obj).matches(index);
                holder.value = result;
                break;
            }
            case 1: {
                Function2 refreshFn = (Function2) payload;
                IndexList indices = (IndexList) obj;
                int size = indices.items.size();
                // MIN_VALUE marks "nothing found". Example: items [3, 7, 5] give 7, so refreshFn
                // receives (index, 7). With no items the callback is skipped, and so is a list
                // holding only MIN_VALUE.
                int maxValue = Integer.MIN_VALUE;
                for (int position = 0; position < size; position++) {
                    int value = ((Number) indices.items.get(position)).intValue();
                    maxValue = Math.max(maxValue, value);
                }
                if (maxValue != Integer.MIN_VALUE) {
                    refreshFn.invoke(index, maxValue);
                }
                return unit;
            }
            case 2: {
                ListPrefetcher prefetcher = (ListPrefetcher) payload;
                PrefetchScope scope = (PrefetchScope) obj;
                ListPrefetchStrategy strategy = prefetcher.strategy;
                StateSnapshotCompanion companion = StateSnapshot.Companion;
                StateSnapshot current = companion.getCurrentThreadSnapshot();
                Mapper readObserver = current != null ? current.readObserver() : noObserver;
                // Scheduling runs with the current snapshot made non-observable, so its reads are
                // not reported to the read observer. The finally block restores the previous
                // snapshot and observer even if scheduling throws.
                StateSnapshot previous = companion.makeCurrentNonObservable(current);
                try {
                    strategy.schedule(scope, index);
                } finally {
                    companion.restoreNonObservable(current, previous, readObserver);
                }
                return unit;
            }
            case 3: {
                GridPrefetcher prefetcher = (GridPrefetcher) payload;
                PrefetchScope scope = (PrefetchScope) obj;
                GridPrefetchStrategy strategy = prefetcher.strategy;
                StateSnapshotCompanion companion = StateSnapshot.Companion;
                StateSnapshot current = companion.getCurrentThreadSnapshot();
                Mapper readObserver = current != null ? current.readObserver() : noObserver;
                // Same suspension and restore as the list case, applied to the grid strategy.
                StateSnapshot previous = companion.makeCurrentNonObservable(current);
                try {
                    strategy.schedule(scope, index);
                } finally {
                    companion.restoreNonObservable(current, previous, readObserver);
                }
                return unit;
            }
            case 4: {
                ReadableState enabled = (MutableState) payload;
                SemanticsReceiver receiver = (SemanticsReceiver) obj;
                PageSemantics.apply(receiver);
                // Example: index 2 gives the test tag cv_preview_page_2. When the state is false,
                // only PageSemantics.apply runs.
                if ((Boolean) enabled.getValue()) {
                    String tag = "cv_preview_page_" + index;
                    PropertyRef[] refs = SemanticsPropertyRefs.properties;
                    SemanticsKey key = SemanticsKeys.TAG;
                    PropertyRef ref = SemanticsPropertyRefs.properties[15];
                    receiver.set(key, tag);
                }
                return unit;
            }
            default: {
                Collection collection = (Collection) payload;
                // List.addAll with an index throws IndexOutOfBoundsException when the index is
                // negative or larger than the list size.
                result = ((List) obj).addAll(index, collection);
                break;
            }
        }
        return result;
    }

    /**
     * Selects the branch in invoke; values above 4 all take the addAll branch.
     */
    public final int kind;
}
