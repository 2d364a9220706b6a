// Stand-in for RevenueCat's Package, StoreProduct, Price, PurchaseParams and purchaseWith: a purchase answers unpaid (the store sheet closes with nothing bought).
package com.revenuecat.purchases

import android.app.Activity

class Package(val identifier: String, val product: StoreProduct)

class StoreProduct(val id: String, val price: Price)

class Price @JvmOverloads constructor(val formatted: String, val amountMicros: Long = 0)

class PurchaseParams private constructor(val activity: Activity, val packageToPurchase: Package) {
    class Builder(private val activity: Activity, private val packageToPurchase: Package) {
        fun build(): PurchaseParams = PurchaseParams(activity, packageToPurchase)
    }
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (PurchasesError, Boolean) -> Unit,
    onSuccess: (Any?, CustomerInfo) -> Unit,
) {
    purchaseRequests.add(purchaseParams)
    onError(PurchasesError(PurchasesErrorCode.PurchaseCancelledError), true)
}
