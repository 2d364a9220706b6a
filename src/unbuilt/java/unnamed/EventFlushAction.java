/*
 * A two-argument function object whose behaviour depends on kind, which is fixed by the
 * constructor used. Kind 0 renders a ValueSource2 with its content lambda inside a composer. Kind
 * 1 handles a failed billing call during an event flush: it logs the error and submits a
 * FlushResultTask, with the same batch list, to the owning EventFlushManager.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.util.Log;

import java.util.List;

public final class EventFlushAction extends ContinuationLambdaBase implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final int batchIndex;

    public EventFlushAction(ValueSource2 source, Function0 content, int changed) {
        super(2);
        this.kind = 0;
        this.owner = source;
        this.payload = content;
        this.batchIndex = changed;
    }

    public EventFlushAction(EventFlushManager manager, int batch, List list) {
        super(2);
        this.kind = 1;
        this.owner = manager;
        this.batchIndex = batch;
        this.payload = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The second invoke argument is unboxed but not used. The changed value comes from
                // the constructor and has bit 1 set before it goes through updateChangedFlags.
                ValueSourceViews.render((ValueSource2) this.owner, (Function0) this.payload, composer, ModifierFactory.updateChangedFlags(this.batchIndex | 1));
                return Unit.INSTANCE;
            default:
                BillingResult billingResult = (BillingResult) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                billingResult.getClass();
                Log.e("[Purchases] - ERROR", "New event flush (batch " + this.batchIndex + ") error: " + billingResult + ".");
                synchronized ((EventFlushManager) this.owner) {
                }
                EventFlushManager manager = (EventFlushManager) this.owner;
                // The boolean from the billing callback and the batch list are handed to the
                // result task unchanged.
                EventFlushManager.submit(manager, new FlushResultTask(booleanValue, manager, (List) this.payload, 1));
                return Unit.INSTANCE;
        }
    }
}
