// Stand-in for the Vungle (Liftoff Monetize) SDK's bid token callback.
package com.vungle.ads;

public interface BidTokenCallback {
    void onBidTokenCollected(String token);

    void onBidTokenError(String message);
}
