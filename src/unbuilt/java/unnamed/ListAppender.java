/*
 * Turns a two-argument store callback into a recorded result: the second argument is wrapped as a
 * purchase event or billing error entry, appended to a shared children list, and then merged with
 * the result list and both branches through ListMerger.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/**
 * $classId selects the branch. 0 records a purchase event and any other value a billing error.
 * Both branches append to $children, then merge.
 */
public final class ListAppender extends ContinuationLambdaBase implements Function2 {
    public final ArrayList $children;
    /**
     * Fixed at construction, so every call on one instance takes the same branch.
     */
    public final int $classId;
    public final ArrayList $result;
    public final Branch this$0;
    public final Branch this$1;

    public ListAppender(ArrayList arrayList, ListMerger listMerger, ArrayList arrayList2, Branch branch, Branch branch2, int i) {
        super(2);
        this.$classId = i;
        // Lists are stored by reference without copying, so appends and merges are seen by whoever
        // else holds them.
        this.$children = arrayList;
        this.$result = arrayList2;
        this.this$0 = branch;
        this.this$1 = branch2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$classId;
        Unit unit = Unit.INSTANCE;
        Branch var$this$01 = this.this$1;
        Branch var$this$0 = this.this$0;
        ArrayList var$$result = this.$result;
        ArrayList var$$children = this.$children;
        switch (i) {
            case 0:
                ((StoreTransaction) obj).getClass();
                EventData var$event = (EventData) obj2;
                var$event.getClass();
                var$$children.add(new PurchaseEventResult(var$event));
                // merge runs after every append and gets both branches.
                ListMerger.merge(var$$result, var$$children, var$this$0, var$this$01);
                return unit;
            default:
                ((StoreTransaction) obj).getClass();
                BillingResult var$billingResult = (BillingResult) obj2;
                var$billingResult.getClass();
                var$$children.add(new PurchaseErrorResult(var$billingResult));
                ListMerger.merge(var$$result, var$$children, var$this$0, var$this$01);
                return unit;
        }
    }
}
