// Stand-in for Play Billing's product details (shipped name p): a product id and its price text.
package com.android.billingclient.api;

public final class p {
    private final String productId;
    private final String price;

    public p(String productId, String price) {
        this.productId = productId;
        this.price = price;
    }

    /** The formatted price. */
    public String a() {
        return price;
    }

    /** The product id. */
    public String b() {
        return productId;
    }
}
