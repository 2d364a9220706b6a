// Stand-in for Play Billing's BillingClient: this device has no Play Store, so the store connects but lists no products, owns nothing and sells nothing.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int ITEM_UNAVAILABLE = 4;

        private BillingResponseCode() {
        }
    }

    public static final class ConnectionState {
        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int CLOSED = 3;

        private ConnectionState() {
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        state = ConnectionState.CONNECTING;
        // Setup always finishes OK on the main thread here, while Play Billing binds to the Play
        // Store and can report an error; the state check drops the callback if endConnection ran
        // first.
        handler.post(() -> {
            if (state != ConnectionState.CONNECTING) return;
            state = ConnectionState.CONNECTED;
            stateListener.onBillingSetupFinished(BillingResponseCode.OK);
        });
    }

    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    public int getConnectionState() {
        return state;
    }

    public void querySkuDetailsAsync(List<String> skus, SkuDetailsResponseListener responseListener) {
        handler.post(() -> responseListener.onSkuDetailsResponse(BillingResponseCode.OK, new ArrayList<>()));
    }

    public List<n> queryPurchases() {
        return new ArrayList<>();
    }

    public int launchBillingFlow(Activity activity, String sku) {
        // No purchase screen opens: ITEM_UNAVAILABLE goes to the listener with a null list.
        handler.post(() -> listener.onPurchasesUpdated(BillingResponseCode.ITEM_UNAVAILABLE, null));
        return BillingResponseCode.ITEM_UNAVAILABLE;
    }
}
