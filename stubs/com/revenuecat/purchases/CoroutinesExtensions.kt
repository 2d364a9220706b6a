// Stand-in for RevenueCat's suspend and callback helpers on Purchases, answered from the stand-in SDK.
package com.revenuecat.purchases

suspend fun Purchases.awaitOfferingsResult(): Result<Offerings> = Result.success(offerings)

fun Purchases.syncAttributesAndOfferingsIfNeededWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (Offerings) -> Unit,
) {
    onSuccess(offerings)
}

/**
 * Ignores fetchPolicy, which RevenueCat uses to choose between cache and network.
 */
suspend fun Purchases.awaitCustomerInfo(fetchPolicy: CacheFetchPolicy = CacheFetchPolicy.CACHED_OR_FETCHED): CustomerInfo =
    customerInfo

suspend fun Purchases.awaitSyncPurchases(): CustomerInfo = customerInfo

suspend fun Purchases.awaitLogOut(): CustomerInfo {
    if (isAnonymous) {
        throw PurchasesException(PurchasesError(PurchasesErrorCode.UnknownError, "The current user is anonymous"))
    }
    switchUser(null)
    return customerInfo
}

fun Purchases.logInWith(
    appUserID: String,
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo, Boolean) -> Unit,
) {
    val created = appUserID != this.appUserID
    if (created) {
        switchUser(appUserID)
    }
    onSuccess(customerInfo, created)
}
