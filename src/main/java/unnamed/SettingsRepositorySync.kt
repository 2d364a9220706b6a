/*
 * Flags refreshing while the record store's remote cache is awaited, then keeps the account id
 * with its payment-wall count.
 */
package unnamed

import mivirio.cvbuilder.AppServices

/**
 * Brings the settings state in line with the account now signed in: it counts as refreshing while
 * the account's CV document is read again, and then keeps that account's download count.
 */
suspend fun SettingsRepositoryState.sync() {
    isRefreshing.value = true
    try {
        val record = AppServices.getRecordStore()
        record.awaitRemoteCache()
        cachedResult = CountSnapshot(repository.getAccountId(), record.getPaymentWallCount())
    } finally {
        isRefreshing.value = false
    }
}
