/*
 * Handles the billing result for one StoreTransaction. A null result reports the transaction's
 * receipt to the owner's Amazon client as FULFILLED, and any non-null result goes to
 * RenderChecks.reportError.
 */
package unnamed;

import com.amazon.device.iap.model.FulfillmentResult;

public final class FulfillmentHandler extends ar5 implements bh4 {
    public final AmazonBilling owner;
    public final StoreTransaction request;

    public FulfillmentHandler(AmazonBilling receiver, StoreTransaction result) {
        super(1);
        this.owner = receiver;
        this.request = result;
    }

    public final void handleResult(BillingResult result) {
        if (result == null) {
            ParcelableItem client = this.owner.client;
            String receiptId = this.request.receiptId;
            FulfillmentResult fulfillmentResult = FulfillmentResult.FULFILLED;
            ((AmazonPurchaseClient) client).notifyFulfillment(receiptId, fulfillmentResult);
            return;
        }
        RenderChecks.reportError(result);
    }

    @Override
    public final Object invoke(Object obj) {
        handleResult((BillingResult) obj);
        // The function-style entry point casts its argument and always returns blb.a once the
        // result is handled.
        return blb.a;
    }
}
