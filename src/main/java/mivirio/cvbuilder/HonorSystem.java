/*
 * Offers optional in-app purchases in a standard tier and a bonus tier, and switches to a
 * purchased layout once one is owned. A Firebase Remote Config flag picks which pair of product
 * ids the buttons price and launch: the plain pair or the pair whose resource names end in _1.
 * BillingHelper reports back through BillingListener, which queries purchases and product details
 * when ready. Any owned product among the four ids sets hasPurchases and hides the purchase
 * controls. onResume re-queries purchases, and onDestroy releases the helper.
 */
package mivirio.cvbuilder;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.n;
import com.android.billingclient.api.p;

import java.util.ArrayList;
import java.util.List;

public class HonorSystem extends AppCompatActivity {

    private BillingHelper billingManager;
    /**
     * Holds all four product ids, so details for both pairs come back whichever pair the flag
     * selects.
     */
    private List<String> productIds;
    private com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    /**
     * Set only in onPurchasesUpdated and never cleared, so once true the purchased layout stays
     * for the life of this activity.
     */
    private boolean hasPurchases = false;

    private class BillingListener implements BillingHelper.BillingCallback {

        @Override
        public void onBillingReady() {
            // Owned purchases are requested before product details, so the purchased state can be
            // applied independently of pricing.
            billingManager.queryPurchases();

            billingManager.querySkuDetails(productIds, (billingResult, skuDetailsList) -> {
                // A non-zero result is only logged, and a null or empty list changes nothing, so
                // the buttons keep their plain text without a price.
                if (billingResult != 0) {
                    Log.i("HonorSystem", "Unsuccessful query");
                } else if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    for (p skuDetails: skuDetailsList) {
                        // The flag is read per item, and only products from the selected pair
                        // relabel a button. For example, with the flag false, an item whose b()
                        // equals in_app_purchase_standard_1 leaves both buttons unchanged.
                        if (remoteConfig.getBoolean(getString(R.string.REMOTE_CONFIG_KEY_HONOR_TEST_PRICING))) {
                            if (skuDetails.b().equals(getString(R.string.in_app_purchase_standard_1))) {
                                Button button = findViewById(R.id.honor_system_purchase_button);
                                button.setText(getString(R.string.honor_system_purchase_button)
                                        + " - " + skuDetails.a());
                            } else if (skuDetails.b().equals(getString(R.string.in_app_purchase_bonus_1))) {
                                Button button = findViewById(R.id.honor_system_bonus_button);
                                button.setText(getString(R.string.honor_system_bonus_button)
                                        + " - " + skuDetails.a());
                            }
                        } else {
                            if (skuDetails.b().equals(getString(R.string.in_app_purchase_standard))) {
                                Button button = findViewById(R.id.honor_system_purchase_button);
                                button.setText(getString(R.string.honor_system_purchase_button)
                                        + " - " + skuDetails.a());
                            } else if (skuDetails.b().equals(getString(R.string.in_app_purchase_bonus))) {
                                Button button = findViewById(R.id.honor_system_bonus_button);
                                button.setText(getString(R.string.honor_system_bonus_button)
                                        + " - " + skuDetails.a());
                            }
                        }
                    }
                }
            });
        }

        @Override
        public void onPurchasesUpdated(List<n> purchases) {
            for (n purchase : purchases) {
                // All four ids count as owned regardless of the flag, so a purchase made under
                // either pricing pair is recognised.
                if (purchase.d().equals(getString(R.string.in_app_purchase_standard))
                        || purchase.d().equals(getString(R.string.in_app_purchase_bonus))
                        || purchase.d().equals(getString(R.string.in_app_purchase_standard_1))
                        || purchase.d().equals(getString(R.string.in_app_purchase_bonus_1))) {
                    hasPurchases = true;
                    showPurchasedState();
                    // Stops at the first match, because one owned product is enough to switch the
                    // layout.
                    break;
                }
            }
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.toolbar_cvbuilder_title);
        title.setText(getString(R.string.action_honor_system));
    }

    private void showPurchasedState() {
        // When hasPurchases is false this does nothing, so it never restores hidden purchase
        // controls.
        if (hasPurchases) {
            findViewById(R.id.honor_system_message).setVisibility(View.GONE);
            findViewById(R.id.honor_system_purchase_button).setVisibility(View.GONE);
            findViewById(R.id.honor_system_message_2).setVisibility(View.GONE);
            findViewById(R.id.honor_system_bonus_button).setVisibility(View.GONE);
            findViewById(R.id.honor_system_purchase_message).setVisibility(View.VISIBLE);
            findViewById(R.id.honor_system_rate_button).setVisibility(View.VISIBLE);
        }
    }

    public void standardPurchaseButton(View view) {
        // Must use the same flag as the pricing query, so the button launches the product whose
        // price it shows.
        if (remoteConfig.getBoolean(getString(R.string.REMOTE_CONFIG_KEY_HONOR_TEST_PRICING))) {
            billingManager.launchPurchase(getString(R.string.in_app_purchase_standard_1));
        }
        else {
            billingManager.launchPurchase(getString(R.string.in_app_purchase_standard));
        }
    }

    public void bonusPurchaseButton(View view) {
        if (remoteConfig.getBoolean(getString(R.string.REMOTE_CONFIG_KEY_HONOR_TEST_PRICING))) {
            billingManager.launchPurchase(getString(R.string.in_app_purchase_bonus_1));
        }
        else {
            billingManager.launchPurchase(getString(R.string.in_app_purchase_bonus));
        }
    }

    public void honorSystemRating(View view) {
        AppRater.rateApp(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honor_system);
        setupToolbar();

        View viewCvButton = findViewById(R.id.toolbar_view_cv_button);
        viewCvButton.setVisibility(View.GONE);

        // The flag is read from this shared instance each time it is used, so its value is
        // whatever the instance holds at that moment.
        remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();

        // populate product list for in-app purchase details
        productIds = new ArrayList<>();
        productIds.add(getString(R.string.in_app_purchase_standard));
        productIds.add(getString(R.string.in_app_purchase_bonus));
        productIds.add(getString(R.string.in_app_purchase_standard_1));
        productIds.add(getString(R.string.in_app_purchase_bonus_1));

        BillingHelper.BillingCallback billingCallback = new HonorSystem.BillingListener();
        // The helper is created last, because its callbacks read productIds and remoteConfig,
        // which must already be set.
        billingManager = new BillingHelper(this, billingCallback);
    }

    @Override
    protected void onDestroy() {
        if (billingManager != null) {
            billingManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queries owned purchases on each resume, but only when getConnectionState() returns 0.
        if (billingManager != null && billingManager.getConnectionState() == 0) {
            billingManager.queryPurchases();
        }
    }
}
