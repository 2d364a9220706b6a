package repository

import android.app.Activity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.awaitOfferingsResult
import com.revenuecat.purchases.purchaseWith

/** The Plus screen's store: the packages of the offering RevenueCat serves, and purchases of them. */
object PlusRepository {

    /** The current offering's packages; none when the store serves no current offering. */
    suspend fun getPackages(): List<Package> =
        Purchases.sharedInstance.awaitOfferingsResult().getOrThrow().current?.availablePackages.orEmpty()

    fun purchase(
        activity: Activity,
        pkg: Package,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (CustomerInfo) -> Unit,
    ) = Purchases.sharedInstance.purchaseWith(PurchaseParams.Builder(activity, pkg).build(), onError) { _, info ->
        onSuccess(info)
    }

    /** Plus is the store's "plus" entitlement, active. */
    fun hasPlus(info: CustomerInfo): Boolean = info.entitlements.all["plus"]?.isActive == true
}
