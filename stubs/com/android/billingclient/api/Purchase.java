// Stand-in for Play Billing's Purchase: made only by a test's own call.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final List<String> products;

    public Purchase(List<String> products) {
        this.products = new ArrayList<>(products);
    }

    /** The purchased product ids. */
    public List<String> b() {
        return products;
    }
}
