/*
 * Called once per measured placeable, sharing a size list and an int counter with the caller; the
 * counter, compared with the item count, decides when the callback fires.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

/**
 * The size collector of a nested prefetch: each measured placeable's sizes along the flow's
 * orientation are summed and appended to sizes, and the callback gets them once every item has
 * reported.
 */
public final class SwitchTask implements Function1 {

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    public SwitchTask(ArrayList sizes, Ref.IntRef collectorState, List items, Function1 callback, int flags, MeasureResultHolder flowParams) {
        this.first = sizes;
        this.second = collectorState;
        this.third = items;
        this.fourth = callback;
        this.fifth = flowParams;
    }

    @Override
    public final Object invoke(Object obj) {
        List list2 = (List) this.first;
        Ref.IntRef collectorState = (Ref.IntRef) this.second;
        List list3 = (List) this.third;
        Function1 mapper2 = (Function1) this.fourth;
        MeasureResultHolder flowParams = (MeasureResultHolder) this.fifth;
        Placeable placeable = (Placeable) obj;
        Measure measure = placeable.measures;
        // Null measures give a total of 0.
        int size = measure != null ? measure.size() : 0;
        int total = 0;
        for (int i = 0; i < size; i++) {
            // Sizes are packed longs: a vertical flow sums the low 32 bits and any other
            // orientation the high 32. A packed 0x0000000A00000014 adds 20 vertically and 10
            // otherwise.
            total += (int) (flowParams.orientation == Orientation.Vertical ? placeable.sizeAt(i) & 4294967295L : placeable.sizeAt(i) >> 32);
        }
        if (list2 != null) {
            list2.add(Integer.valueOf(total));
        }
        // The call that finds the counter equal to the item count fires the callback without
        // advancing the counter. With two items and a counter starting at 0, the third call is the
        // first to fire it.
        if (collectorState.element == list3.size()) {
            if (mapper2 != null && list2 != null) {
                mapper2.invoke(new ItemSizes(list2));
            }
        } else {
            collectorState.element++;
        }
        return Unit.INSTANCE;
    }
}
