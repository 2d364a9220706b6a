package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import com.revenuecat.purchases.PresentedOfferingContext;
import com.revenuecat.purchases.ProductType;
import com.revenuecat.purchases.models.GoogleReplacementMode;
import com.revenuecat.purchases.models.PurchaseState;
import com.revenuecat.purchases.models.PurchaseType;

/**
 * A parcelable store transaction. Equality and hashing both go through TransactionComparisonKey.
 */
public final class StoreTransaction implements Parcelable {

    /**
     * The order ID for this transaction
     */
    public final String orderId;

    /**
     * The list of product IDs in this transaction
     */
    public final List productIds;

    /**
     * The type of transaction
     */
    public final ProductType type;

    /**
     * The time the product was purchased.
     */
    public final long purchaseTime;

    /**
     * The purchase token of the transaction.
     */
    public final String purchaseToken;

    /**
     * The purchase state of the transaction
     */
    public final PurchaseState purchaseState;

    /**
     * Indicates whether the subscription renews automatically; may be null.
     */
    public final Boolean isAutoRenewing;

    /**
     * The signature of the purchase data.
     */
    public final String signature;

    /**
     * The JSON representation of the StoreTransaction
     */
    public final JSONObject originalJson;

    /**
     * The offering context that presented this product; may be null.
     */
    public final PresentedOfferingContext presentedOfferingContext;

    /**
     * User identifier provided by store.
     */
    public final String storeUserId;

    /**
     * Type of transaction
     */
    public final PurchaseType purchaseType;

    public final String marketplace;

    public final String subscriptionOptionId;

    public final Map subscriptionOptionIdsForProducts;

    /**
     * Mode in which the replacement was made; may be null.
     */
    public final GoogleReplacementMode replacementMode;

    /**
     * Constructs a new StoreTransaction instance with the specified transaction details.
     * Parameters:
     * orderId              Identifier of the order
     * productIds           List of product identifiers involved in the transaction
     * type                 Product type
     * purchaseTime         Time of the purchase
     * purchaseToken        Token for this purchase
     * purchaseState        Current state of the purchase
     * isAutoRenewing       Whether the subscription auto-renews, may be null
     * signature            Signature of the purchase data
     * originalJson         Raw transaction data in JSON format
     * presentedOfferingContext Context of the offering that presented this product
     * storeUserId          User identifier provided by store
     * purchaseType         Type of purchase transaction
     * marketplace          Marketplace identifier
     * subscriptionOptionId Subscription option identifier
     * subscriptionOptionIdsForProducts Map of subscription options for products
     * replacementMode      Mode used if product replaced another
     */
    public StoreTransaction(String orderId, List productIds, ProductType type, long purchaseTime, String purchaseToken, PurchaseState purchaseState, Boolean isAutoRenewing, String signature, JSONObject originalJson, PresentedOfferingContext presentedOfferingContext, String storeUserId, PurchaseType purchaseType, String marketplace, String subscriptionOptionId, Map subscriptionOptionIdsForProducts, GoogleReplacementMode replacementMode) {
        // Only these five fields are null-checked; the rest may be null here.
        productIds.getClass();
        type.getClass();
        purchaseToken.getClass();
        purchaseState.getClass();
        purchaseType.getClass();

        this.orderId = orderId;
        this.productIds = productIds;
        this.type = type;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.isAutoRenewing = isAutoRenewing;
        this.signature = signature;
        this.originalJson = originalJson;
        this.presentedOfferingContext = presentedOfferingContext;
        this.storeUserId = storeUserId;
        this.purchaseType = purchaseType;
        this.marketplace = marketplace;
        this.subscriptionOptionId = subscriptionOptionId;
        this.subscriptionOptionIdsForProducts = subscriptionOptionIdsForProducts;
        this.replacementMode = replacementMode;
    }

    @Override
    public boolean equals(Object other) {
        // There is no same-reference shortcut. Both sides are compared through a fresh comparison
        // key, which keeps equals consistent with hashCode.
        if (!(other instanceof StoreTransaction)) {
            return false;
        }

	    TransactionComparisonKey info = new TransactionComparisonKey(this);
        StoreTransaction storeTransaction = (StoreTransaction) other;
        return info.equals(new TransactionComparisonKey(storeTransaction));
	}

    @Override
    public int hashCode() {
        return new TransactionComparisonKey(this).hashCode();
    }

    @Override
    public String toString() {
        StringBuilder obj = new StringBuilder("StoreTransaction(orderId=")
                .append(this.orderId)
                .append(", productIds=")
                .append(this.productIds)
                .append(", type=")
                .append(this.type)
                .append(", purchaseTime=")
                .append(this.purchaseTime)
                .append(", purchaseToken=")
                .append(this.purchaseToken)
                .append(", purchaseState=")
                .append(this.purchaseState)
                .append(", isAutoRenewing=")
                .append(this.isAutoRenewing)
                .append(", signature=")
                .append(this.signature)
                .append(", originalJson=")
                .append(this.originalJson)
                .append(", presentedOfferingContext=")
                .append(this.presentedOfferingContext)
                .append(", storeUserID=")
                .append(this.storeUserId)
                .append(", purchaseType=")
                .append(this.purchaseType)
                .append(", marketplace=")
                .append(this.marketplace)
                .append(", subscriptionOptionId=")
                .append(this.subscriptionOptionId)
                .append(", subscriptionOptionIdForProductIDs=")
                .append(this.subscriptionOptionIdsForProducts)
                .append(", replacementMode=")
                .append(this.replacementMode)
                .append(')');
        return obj.toString();
    }

    /**
     * Creator implementation for the StoreTransaction parcelable.
     */
    public static final Parcelable.Creator<StoreTransaction> CREATOR = new CreatorFactory2(21);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null parcel throws NullPointerException.
        dest.getClass();
        dest.writeString(this.orderId);
        dest.writeStringList(this.productIds);
        // Enums are written by name, so the reader must map each name back to its constant.
        dest.writeString(this.type.name());
        dest.writeLong(this.purchaseTime);
        dest.writeString(this.purchaseToken);
        dest.writeString(this.purchaseState.name());
        // A nullable Boolean is written as a presence flag and then 0 or 1. null gives [0], true
        // gives [1, 1], and false gives [1, 0].
        if (this.isAutoRenewing == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);

            int value = this.isAutoRenewing ? 1 : 0;
            dest.writeInt(value);
        }
        dest.writeString(this.signature);
        // originalJson must be non-null when parceling. The constructor does not check it, but
        // this call dereferences it.
        String originalJsonString = this.originalJson.toString();
        dest.writeString(originalJsonString);
        PresentedOfferingContext presentedOfferingContext = this.presentedOfferingContext;
        // A presence flag comes first, then the context writes its own fields.
        if (presentedOfferingContext == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            presentedOfferingContext.writeToParcel(dest, flags);
        }
        dest.writeString(this.storeUserId);
        dest.writeString(this.purchaseType.name());
        dest.writeString(this.marketplace);
        dest.writeString(this.subscriptionOptionId);
        Map subscriptionOptionIdsForProducts = this.subscriptionOptionIdsForProducts;
        // The encoding is a presence flag, the size, then key and value string pairs in entry
        // order. For example, {"p": "o"} gives 1, 1, "p", "o". A key or value that is not a String
        // throws ClassCastException.
        if (subscriptionOptionIdsForProducts == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(subscriptionOptionIdsForProducts.size());

            Set subscriptionOptionIdsEntries = (Set) subscriptionOptionIdsForProducts.entrySet();
            Iterator subscriptionOptionIdsIterator = subscriptionOptionIdsEntries.iterator();
            while (subscriptionOptionIdsIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) subscriptionOptionIdsIterator.next();
                dest.writeString((String) entry.getKey());
                dest.writeString((String) entry.getValue());
            }
        }
        // writeParcelable handles a null replacementMode itself, so no presence flag is written
        // here.
        dest.writeParcelable(this.replacementMode, flags);
    }
}
