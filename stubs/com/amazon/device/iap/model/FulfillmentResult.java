// Stand-in for Amazon Appstore IAP's FulfillmentResult.
package com.amazon.device.iap.model;

public enum FulfillmentResult {
    /**
     * Only FULFILLED here; the Appstore SDK also has UNAVAILABLE.
     */
    FULFILLED
}
