/*
 * Wraps RevenueCat for the Plus screen. Packages come through the app's account manager; a missing
 * monthly or annual package is left out, and a null result becomes an empty list. Purchases go
 * straight to the shared Purchases instance. hasPlus reads the entitlement from the CustomerInfo
 * that a purchase returns.
 */
package repository

import android.app.Activity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.purchaseWith
import mivirio.cvbuilder.AppServices

/** The Plus screen's store: the packages of the offering RevenueCat serves, and purchases of them. */
object PlusRepository {

    /**
     * The plans the paywall sells, as the app's RevenueCatManager loads them (the store's user in
     * step with the signed-in one first; with employment-level pricing the offering named after
     * the user's level): the monthly and the lifetime plan; none when they cannot be loaded.
     */
    suspend fun getPackages(): List<Package> =
        AppServices.getCredentialProvider().accountManager().fetchPackages()
            ?.let { listOfNotNull(it.monthlyPackage, it.annualPackage) }.orEmpty()

    /**
     * Only the success callback is adapted: the transaction argument is dropped and only
     * CustomerInfo reaches onSuccess. onError receives RevenueCat's error and its user-cancelled
     * flag.
     */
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
