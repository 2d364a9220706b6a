// Stand-in for Play Billing's purchase record (shipped name n): made only by a test's own call.
package com.android.billingclient.api;

public final class n {
    private final String productId;

    public n(String productId) {
        this.productId = productId;
    }

    /** The purchased product id. */
    public String d() {
        return productId;
    }
}
