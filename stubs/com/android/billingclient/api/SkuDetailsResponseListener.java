// Stand-in for Play Billing's SkuDetailsResponseListener: told the details of the products asked for.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<p> skuDetailsList);
}
