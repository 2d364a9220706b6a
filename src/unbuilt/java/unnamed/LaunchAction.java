/*
 * Two-argument callback that wraps its arguments in an action object and hands it, together with
 * the stored CancellableContinuation, to EventDispatch. kind selects the argument types and
 * whether post or relay is used, and every call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchAction extends ContinuationLambdaBase implements Function2 {
    public final int kind;
    public final CancellableContinuation scope;

    /**
     * Kind 0 expects a StoreTransaction and EventData and posts a StoreEventAction. Kind 1 expects
     * a BillingResult and a Boolean and relays a BillingResultAction. Any other kind expects
     * EventData and a Boolean and posts an EventDataAction.
     */
    public LaunchAction(CancellableContinuation scope, int kind) {
        super(2);
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object o2) {
        Unit unit = Unit.INSTANCE;
        CancellableContinuation c = scope;
        switch (kind) {
            case 0: {
                StoreTransaction storeTransaction = (StoreTransaction) obj;
                EventData eventData = (EventData) o2;
                // The getClass() calls throw NullPointerException for null arguments before
                // anything is dispatched; unboxing a null Boolean fails the same way.
                storeTransaction.getClass();
                eventData.getClass();

                EventDispatch.post(c, new StoreEventAction(storeTransaction, eventData));
                return unit;
            }
            case 1: {
                BillingResult billingResult = (BillingResult) obj;
                boolean booleanValue = (Boolean) o2;
                billingResult.getClass();

                EventDispatch.relay(c, new BillingResultAction(billingResult, booleanValue));
                return unit;
            }
            default: {
                EventData eventData = (EventData) obj;
                boolean booleanValue2 = (Boolean) o2;
                eventData.getClass();

                EventDispatch.post(c, new EventDataAction(eventData, booleanValue2));
                return unit;
            }
        }
    }
}
