/*
 * Wraps one BillingClient for an activity and queues purchase, product and owned-purchase requests
 * until the client is connected. Construction starts connecting, and a successful setup tells the
 * callback before running the queued requests in order. Purchase results reach the callback
 * through this class, which is the client's listener. release or destroy ends the connection.
 */
package mivirio.cvbuilder;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.n;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects to Google Play billing for an activity. Requests made while disconnected are run once
 * the connection is set up. The callback hears when the connection is ready and which products
 * the user owns.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    public interface BillingCallback {
        default void onConnected() {
        }

        default void onBillingReady() {
        }

        void onPurchasesUpdated(List<n> purchases);
    }

    private final Activity activity;
    private final BillingCallback callback;
    private final BillingClient client;
    /**
     * Requests waiting for a connection; they are kept across failed setups and run on the next
     * successful one.
     */
    private final List<Runnable> pending = new ArrayList<>();

    public BillingHelper(Activity activity, BillingCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.client = BillingClient.newBuilder(activity).setListener(this).build();
        connect();
    }

    public void connect() {
        int state = client.getConnectionState();
        // Avoids a second startConnection while one is open or in progress, so the queue is
        // drained only once.
        if (state == BillingClient.ConnectionState.CONNECTED
                || state == BillingClient.ConnectionState.CONNECTING) {
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // On a failed setup the queue is kept, and only a later execute or connect tries
                // again.
                if (responseCode != BillingClient.BillingResponseCode.OK) return;
                callback.onConnected();
                callback.onBillingReady();
                // Copied and cleared before running, so a request that queues another adds to the
                // fresh list rather than to the one being iterated.
                List<Runnable> requests = new ArrayList<>(pending);
                pending.clear();
                for (Runnable request : requests) request.run();
            }

            // Nothing happens on a disconnect; the next execute finds the client not connected and
            // reconnects.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    // Runs the request now when connected, otherwise after connecting
    private void execute(Runnable request) {
        if (client.getConnectionState() == BillingClient.ConnectionState.CONNECTED) {
            request.run();
        } else {
            pending.add(request);
            connect();
        }
    }

    public int getConnectionState() {
        return client.getConnectionState();
    }

    public void queryPurchases() {
        execute(() -> callback.onPurchasesUpdated(client.queryPurchases()));
    }

    public void queryProducts(List<String> productIds, SkuDetailsResponseListener listener) {
        execute(() -> client.querySkuDetailsAsync(productIds, listener));
    }

    public void querySkuDetails(List<String> productIds, SkuDetailsResponseListener listener) {
        queryProducts(productIds, listener);
    }

    public void purchase(String productId) {
        execute(() -> client.launchBillingFlow(activity, productId));
    }

    public void launchPurchase(String productId) {
        purchase(productId);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<n> purchases) {
        // Other response codes and null lists are not passed on, so the callback hears nothing for
        // them.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            callback.onPurchasesUpdated(purchases);
        }
    }

    public void release() {
        client.endConnection();
    }

    public void destroy() {
        release();
    }
}
