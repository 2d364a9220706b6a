// Stand-in for two pieces of RevenueCat's StoreTransaction that the app's copy calls by invented names: the data its equality compares, and its parcel creator.
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.revenuecat.purchases.PresentedOfferingContext
import com.revenuecat.purchases.ProductType
import com.revenuecat.purchases.models.GoogleReplacementMode
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.PurchaseType
import org.json.JSONObject

/** The fields two transactions must share to be equal; the JSON is compared as text. */
data class TransactionComparisonKey(
    val orderId: String?,
    val productIds: List<*>,
    val type: ProductType,
    val purchaseTime: Long,
    val purchaseToken: String,
    val purchaseState: PurchaseState,
    val isAutoRenewing: Boolean?,
    val signature: String?,
    val originalJson: String?,
    val presentedOfferingContext: PresentedOfferingContext?,
    val storeUserId: String?,
    val purchaseType: PurchaseType,
    val marketplace: String?,
    val subscriptionOptionId: String?,
    val subscriptionOptionIdsForProducts: Map<*, *>?,
) {
    constructor(t: StoreTransaction) : this(
        t.orderId, t.productIds, t.type, t.purchaseTime, t.purchaseToken, t.purchaseState, t.isAutoRenewing, t.signature,
        t.originalJson?.toString(), t.presentedOfferingContext, t.storeUserId, t.purchaseType, t.marketplace,
        t.subscriptionOptionId, t.subscriptionOptionIdsForProducts,
    )
}

/** Reads back what StoreTransaction.writeToParcel wrote. */
class CreatorFactory2(private val kind: Int) : Parcelable.Creator<StoreTransaction> {
    override fun createFromParcel(source: Parcel): StoreTransaction {
        val orderId = source.readString()
        val productIds = source.createStringArrayList()!!
        val type = ProductType.valueOf(source.readString()!!)
        val purchaseTime = source.readLong()
        val purchaseToken = source.readString()!!
        val purchaseState = PurchaseState.valueOf(source.readString()!!)
        val isAutoRenewing = if (source.readInt() == 0) null else source.readInt() != 0
        val signature = source.readString()
        val originalJson = JSONObject(source.readString()!!)
        val context = if (source.readInt() == 0) null else PresentedOfferingContext.CREATOR.createFromParcel(source)
        val storeUserId = source.readString()
        val purchaseType = PurchaseType.valueOf(source.readString()!!)
        val marketplace = source.readString()
        val subscriptionOptionId = source.readString()
        val optionIds = if (source.readInt() == 0) null else LinkedHashMap<String, String?>().apply {
            repeat(source.readInt()) { put(source.readString()!!, source.readString()) }
        }
        @Suppress("DEPRECATION")
        val replacementMode = source.readParcelable<GoogleReplacementMode>(GoogleReplacementMode::class.java.classLoader)
        return StoreTransaction(
            orderId, productIds, type, purchaseTime, purchaseToken, purchaseState, isAutoRenewing, signature, originalJson,
            context, storeUserId, purchaseType, marketplace, subscriptionOptionId, optionIds, replacementMode,
        )
    }

    override fun newArray(size: Int): Array<StoreTransaction?> = arrayOfNulls(size)
}
