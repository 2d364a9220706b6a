/*
 * Keeps a per-user cache of the "plus" entitlement in step with RevenueCat identity changes,
 * storing entries in PrefsProAccessStore under "account:<id>" or "anonymous:<appUserID>" keys.
 * refreshCurrentUser reads the effective user from UserIdSource, bumps cacheVersion on a change
 * and re-arms the expiry timer. identify then logs out, or logs in after optionally syncing
 * anonymous purchases and copying the anonymous entry onto the account key, and finishes with
 * completeInitialRecovery. buildCacheEntry turns each CustomerInfo into an entry, and
 * notifyProAccessChanged with scheduleExpiration publishes access. Every step that suspends
 * re-checks matchesCurrentUser afterwards and drops its result once cacheVersion or the user has
 * moved on.
 */
package unnamed

import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.PurchasesException
import com.revenuecat.purchases.awaitCustomerInfo
import com.revenuecat.purchases.awaitLogOut
import com.revenuecat.purchases.awaitSyncPurchases
import com.revenuecat.purchases.data.LogInResult
import com.revenuecat.purchases.logInWith
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * loginFlagProvider returning null means the local access flag is unknown: entries are not seeded,
 * identify first tries the cache-only path, and completeInitialRecovery returns false.
 */
internal class IdentityManager(
    private val configuration: Purchases,
    private val scope: CoroutineScope,
    private val configProvider: Lazy<UserIdSource>,
    private val cacheStore: PrefsProAccessStore,
    private val loginFlagProvider: () -> Boolean?,
    private val syncAllowedProvider: () -> Boolean,
    private val onSync: () -> Unit,
    private val onCustomerInfoUpdated: (CustomerInfo?) -> Unit,
    private val setLoading: (Boolean) -> Unit,
    private val onProAccessChanged: (Boolean) -> Unit,
    private val errorHandler: (String, PurchasesError, Throwable?) -> Unit,
    private val recoveryStore: RecoveryStore?,
) {
    /**
     * Expiry comparisons treat an expiresAtMillis at or before this clock's value as expired.
     */
    private val clock: () -> Long = System::currentTimeMillis
    private val mutex = Mutex()
    /**
     * Captured once at construction, so identify's bootstrap branch runs only while RevenueCat
     * still reports the anonymous id it had when this manager was created.
     */
    private val anonymousId = if (configuration.isAnonymous) anonymousKey() else null

    /**
     * The identity whose cache entry is effective; only refreshCurrentUser updates it, so it can
     * lag behind configuration.appUserID while an identify call is in flight.
     */
    private var currentAppUserId = (configProvider.value as UserIdSource).getCurrentUserId()
    /**
     * Generation counter that refreshCurrentUser increments on each detected user change; it
     * starts at 0 so the first refresh always counts as a change, and a captured value goes stale
     * once it moves.
     */
    internal var cacheVersion = 0L
    /**
     * The delayed expiry re-check; scheduleExpiration cancels and replaces it, so at most one is
     * pending.
     */
    private var pendingJob: Job? = null
    private var refreshJob: Job? = null
    /**
     * Number of refreshCustomerInfo calls currently running, read by isSyncScheduled.
     */
    private var activeCalls = 0
    /**
     * When true, a failed purchase sync falls back to tryCachedAccess before the error is
     * rethrown.
     */
    var shouldRetry = false
    var lastOperation = "identity"

    /**
     * Built from configuration.appUserID, so the key changes whenever RevenueCat switches to a new
     * anonymous id, for example after a log-out.
     */
    fun anonymousKey(): String = "anonymous:${configuration.appUserID}"

    /**
     * Throws when there is no effective cache key, that is when no user is known and the
     * configuration is not anonymous. The previous entry's expiration may be reused only when that
     * entry has no owner or is owned by this key.
     */
    fun cacheCustomerInfo(
        customerInfo: CustomerInfo,
        clearPurchaseSync: Boolean,
        keepPurchaseSync: Boolean,
    ) {
        val cacheKey = checkNotNull(currentCacheKey())
        val current = getOrCreateEntry()
        var entry = buildCacheEntry(
            customerInfo = customerInfo,
            previous = current,
            allowExpirationFallback = current?.verificationOwner == null || current.verificationOwner == cacheKey,
            clearPurchaseSync = clearPurchaseSync,
        )
        // buildCacheEntry can drop needsPurchaseSync, so keepPurchaseSync puts it back when the
        // stored entry still had it.
        if (keepPurchaseSync && current != null && current.needsPurchaseSync) {
            entry = entry.copy(needsPurchaseSync = true)
        }
        cacheStore.save(cacheKey, entry)
        onCustomerInfoUpdated(customerInfo)
        notifyProAccessChanged(entry)
    }

    // Waits until no locked customer-info operation is running.
    suspend fun awaitIdle() {
        // Taking and releasing the lock at once just waits for the current holder to finish.
        mutex.withLock { }
    }

    // Mirrors a cache-only entitlement result into the local cache.
    suspend fun tryCachedAccess(
        awaitingAppUserId: String?,
        registrationVersion: Long,
    ): Boolean {
        val version = registrationVersion
        val currentConfiguration = configuration
        // An identified configuration must already be the awaited user; an anonymous one may
        // proceed for any awaited id.
        if (!currentConfiguration.isAnonymous && currentConfiguration.appUserID != awaitingAppUserId) return false
        // Captured before the suspend so a switch of RevenueCat user during the fetch can be
        // detected.
        val currentAppUserId = currentConfiguration.appUserID

        val cached = try {
            currentConfiguration.awaitCustomerInfo(CacheFetchPolicy.CACHE_ONLY)
        } catch (error: PurchasesException) {
            // A CustomerInfoError from a cache-only fetch is not reported.
            if (matchesCurrentUser(version, awaitingAppUserId) &&
                currentConfiguration.appUserID == currentAppUserId
            ) {
                // Other errors are reported only while the same user is still current.
                error.error.takeUnless { it.code == PurchasesErrorCode.CustomerInfoError }
                    ?.let { errorHandler("bootstrapCachedAccess", it, error) }
            }
            return false
        }
        if (matchesCurrentUser(version, awaitingAppUserId) && currentConfiguration.appUserID == currentAppUserId) {
            // Only an active "plus" entitlement is mirrored; any other result leaves the cache
            // untouched and returns false.
            val entitlement = cached.entitlements.all["plus"]
            if (entitlement != null && entitlement.isActive) {
                // previous is null so the entry is built from this info alone; the
                // needsPurchaseSync flag of the stored entry is carried over below.
                val entry = buildCacheEntry(
                    customerInfo = cached,
                    previous = null,
                    allowExpirationFallback = true,
                    clearPurchaseSync = false,
                )
                if (currentConfiguration.isAnonymous) {
                    val ownerKey = anonymousKey()
                    val previous = cacheStore.load(ownerKey)
                    cacheStore.save(ownerKey, entry.copy(
                        needsPurchaseSync = previous != null && previous.needsPurchaseSync,
                    ))
                    if (awaitingAppUserId != null) {
                        // Also seeds the awaited account from the anonymous entry through
                        // copyCacheEntry's ownership rules.
                        copyCacheEntry(ownerKey, accountKey(awaitingAppUserId))
                    }
                } else {
                    // error() throws IllegalStateException when an identified configuration has no
                    // awaited id.
                    val ownerKey = awaitingAppUserId ?: error("Required value was null.")
                    val accountKey = accountKey(ownerKey)
                    val previous = cacheStore.load(accountKey)
                    cacheStore.save(accountKey, entry.copy(
                        needsPurchaseSync = previous != null && previous.needsPurchaseSync,
                    ))
                }
                // Only publish when the current effective user has a cache entry.
                currentCacheKey()?.let { key ->
                    cacheStore.load(key)?.let { current ->
                        notifyProAccessChanged(current)
                        // Returns true only when the effective key has an entry after these
                        // writes, which is then published.
                        return true
                    }
                }
                return false
            }
        }
        return false
    }

    /**
     * Copies the owner's entry onto the account key, marked as needing a purchase sync and owned
     * by ownerKey. An existing valid account entry is overwritten only if ownerKey already owns it
     * and the owner entry has no owner; for example, an account owned by "anonymous:a" gets a
     * fresh copy from an unowned "anonymous:a", while one owned by another key is kept.
     */
    fun copyCacheEntry(ownerKey: String, accountKey: String) {
        val owner = cacheStore.load(ownerKey) ?: return
        val account = cacheStore.load(accountKey)
        val pendingEntry = owner.copy(needsPurchaseSync = true, verificationOwner = ownerKey)
        // Skips the copy when the owned copy would already be past its expiration.
        if (!isValid(pendingEntry)) return
        if (account != null && isValid(account)) {
            if (account.verificationOwner != ownerKey || owner.verificationOwner != null) return
        }
        cacheStore.save(accountKey, pendingEntry)
        // Publishes only when the account is the effective cache key.
        if (currentCacheKey() == accountKey) {
            notifyProAccessChanged(pendingEntry)
        }
    }

    /**
     * The mutex serializes all fetches and each runs on the main dispatcher. A null version skips
     * the generation check, and the condition parses as (version set and stale) or shouldContinue
     * false, either of which yields Skipped without calling fetch.
     */
    suspend fun getCustomerInfoLocked(
        version: Long?,
        shouldContinue: () -> Boolean,
        fetch: suspend () -> CustomerInfoResult,
    ): CustomerInfoResult =
        mutex.withLock {
            withContext(Dispatchers.Main) {
                // Results for a superseded identity are not applied.
                if (version != null && version != cacheVersion || !shouldContinue()) {
                    CustomerInfoResult.Skipped
                } else {
                    fetch()
                }
            }
        }

    /**
     * A null refreshJob adds nothing here, because null == false is false.
     */
    fun isSyncScheduled(): Boolean = activeCalls > 0 || refreshJob?.isCompleted == false

    /**
     * For example, user "42" gives "account:42"; with no user, an anonymous configuration gives
     * its anonymous key and anything else gives null.
     */
    fun currentCacheKey(): String? =
        currentAppUserId?.let(::accountKey)
            ?: if (configuration.isAnonymous) anonymousKey() else null

    /**
     * An entry without a verificationOwner is treated as valid whatever its expiresAtMillis; an
     * owned entry stops being valid once its expiry is reached.
     */
    fun isValid(entry: CacheEntry2): Boolean {
        if (true) {
            if (entry.verificationOwner != null) {
                val expiresAtMillis = entry.expiresAtMillis
                if (expiresAtMillis != null && expiresAtMillis <= clock()) return false
            }
            return true
        }
        return false
    }

    /**
     * All three must agree: the UserIdSource value, the cached currentAppUserId and the generation
     * the caller captured.
     */
    fun matchesCurrentUser(version: Long, expected: String?): Boolean =
        (configProvider.value as UserIdSource).getCurrentUserId() == expected &&
            currentAppUserId == expected &&
            cacheVersion == version

    /**
     * Seeds an entry for the effective key when none is stored and the login flag is known. An
     * anonymous user inherits the anonymous entry's sync flag, or else needs a sync when it has
     * access or syncing is not allowed; for example, no access, sync allowed and no anonymous
     * entry gives false.
     */
    fun getOrCreateEntry(): CacheEntry2? {
        val key = currentCacheKey() ?: return null
        val current = cacheStore.load(key)
        val hasProAccess = loginFlagProvider()
        if (current == null && hasProAccess != null) {
            val needsSync = if (configuration.isAnonymous) {
                val anonymous = cacheStore.load(anonymousKey())
                anonymous?.needsPurchaseSync ?: (hasProAccess || !syncAllowedProvider())
            } else {
                false
            }
            val entry = CacheEntry2(
                hasProAccess = hasProAccess,
                needsPurchaseSync = needsSync,
                verificationOwner = if (hasProAccess) key else null,
            )
            cacheStore.save(key, entry)
            return entry
        }
        if (currentAppUserId == null || current == null || true ||
            current.verificationOwner != null || hasProAccess != true
        ) {
            // Otherwise the stored entry, possibly null, is returned unchanged.
            return current
        }

        val unverified = current.copy(hasProAccess = false, verificationOwner = key)
        cacheStore.save(key, unverified)
        return unverified
    }

    /**
     * Applies any identity change synchronously, then fetches fresh customer info in the
     * background.
     */
    fun update() {
        refreshCurrentUser()
        startRefreshJob()
    }

    /**
     * Publishes only when the local flag is known and differs from the computed state; for
     * example, local true with computed false calls onProAccessChanged(false).
     */
    fun notifyProAccessChanged(entry: CacheEntry2?) {
        val activeNotNull = scheduleExpiration(entry)
        val local = loginFlagProvider()
        if (local != null && local != activeNotNull) {
            onProAccessChanged(activeNotNull)
        }
    }

    fun scheduleExpiration(entry: CacheEntry2?): Boolean {
        pendingJob?.cancel()
        pendingJob = null
        // Access is active only for an entry that grants it and is still valid.
        val active = entry?.takeIf { it.hasProAccess }?.let(::isValid) ?: false
        setLoading(active)
        val entryExpiresAtMillis = entry?.expiresAtMillis
        // The timer is armed only for an active owned entry that has an expiry; an entry expiring
        // in 5000 ms waits 5000 ms, and a past expiry fires at once through coerceAtLeast(0).
        if (active && entry?.verificationOwner != null && entryExpiresAtMillis != null) {
            val userId = currentAppUserId
            val generation = cacheVersion
            val owner = currentCacheKey() ?: return active
            pendingJob = scope.launch {
                delay((entryExpiresAtMillis - clock()).coerceAtLeast(0L))
                // The user, generation and key captured when the timer was armed must still hold,
                // otherwise nothing is published.
                if (!matchesCurrentUser(generation, userId)) return@launch
                cacheStore.load(owner)?.takeIf { it.verificationOwner == owner }?.let { pending ->
                    onProAccessChanged(
                        pending.hasProAccess &&
                            pending.expiresAtMillis != null &&
                            pending.expiresAtMillis > clock(),
                    )
                }
            }
        }
        return active
    }

    /**
     * Returns false whenever the identity moved on or a required step could not finish; sync and
     * log-in failures propagate as PurchasesException.
     */
    suspend fun identify(appUserId: String?, version: Long): Boolean {
        val preferences = cacheStore.prefs
        // A log-out that reached RevenueCat but was not yet finalized blocks new identify calls.
        if (preferences.getBoolean("pendingLogOut", false) && configuration.isAnonymous) return false
        val cacheKey = currentCacheKey()
        // With nothing cached and the local flag unknown, the cache-only path must succeed before
        // any network step.
        if (cacheKey?.let(cacheStore::load) == null && loginFlagProvider() == null) {
            if (!tryCachedAccess(appUserId, version)) return false
        }

        // A null id means log out, and an id equal to RevenueCat's current one needs no log-in.
        if (appUserId == null || configuration.appUserID == appUserId) {
            if (appUserId == null && !configuration.isAnonymous) {
                lastOperation = "logOut"
                // The flag is committed synchronously before awaitLogOut so that
                // clearPendingLogOut can finish an interrupted log-out later.
                if (!preferences.edit().putBoolean("pendingLogOut", true).commit()) {
                    errorHandler(
                        "logOutPersistence",
                        PurchasesError(PurchasesErrorCode.UnknownError, "Could not persist RevenueCat logout state"),
                        null,
                    )
                    return false
                }
                val customerInfo = try {
                    configuration.awaitLogOut()
                } finally {
                    // Runs on success and failure alike; it resets the new anonymous entry and
                    // removes the flag.
                    clearPendingLogOut()
                }
                // A remaining flag means the reset could not be committed, which
                // clearPendingLogOut has already reported.
                if (preferences.getBoolean("pendingLogOut", false)) return false
                // After awaitLogOut, anonymousKey() refers to the new anonymous id.
                val entry = buildCacheEntry(customerInfo, null, true, false)
                cacheStore.save(anonymousKey(), entry)
                if (!matchesCurrentUser(version, appUserId)) return false
                onCustomerInfoUpdated(customerInfo)
                notifyProAccessChanged(entry)
            }
        } else {
            val anonymousCacheKey = if (configuration.isAnonymous) anonymousKey() else null
            var syncedCustomerInfo: CustomerInfo? = null
            if (anonymousCacheKey != null) {
                // First log-in from the construction-time anonymous id with no entry: the sync
                // flag is read before tryCachedAccess suspends, then written into the anonymous
                // entry.
                if (anonymousCacheKey == anonymousId && cacheStore.load(anonymousCacheKey) == null) {
                    val needsSync = loginFlagProvider()?.let { it || !syncAllowedProvider() }
                    tryCachedAccess(appUserId, version)
                    // After the suspend, the manager must still be on the same user, configuration
                    // and anonymous id.
                    if (!matchesCurrentUser(version, appUserId) ||
                        !configuration.isAnonymous ||
                        anonymousKey() != anonymousCacheKey
                    ) {
                        return false
                    }
                    if (needsSync != null) {
                        val existing = cacheStore.load(anonymousCacheKey)
                        cacheStore.save(
                            anonymousCacheKey,
                            (existing ?: CacheEntry2(hasProAccess = false)).copy(needsPurchaseSync = needsSync),
                        )
                    }
                }
                val anonymousEntry = cacheStore.load(anonymousCacheKey)
                // Purchases made anonymously are synced before log-in when the entry asks for it.
                if (anonymousEntry != null && anonymousEntry.needsPurchaseSync) {
                    lastOperation = "syncPurchasesBeforeLogIn"
                    val customerInfo = try {
                        configuration.awaitSyncPurchases()
                    } catch (error: PurchasesException) {
                        // The cache-only fallback runs only when enabled and nothing changed; the
                        // error is rethrown either way.
                        if (shouldRetry &&
                            matchesCurrentUser(version, appUserId) &&
                            configuration.isAnonymous &&
                            anonymousKey() == anonymousCacheKey
                        ) {
                            tryCachedAccess(appUserId, version)
                        }
                        throw error
                    }
                    syncedCustomerInfo = customerInfo
                    if (!matchesCurrentUser(version, appUserId)) return false
                    // clearPurchaseSync is true, so the successful sync clears the flag.
                    val entry = buildCacheEntry(customerInfo, anonymousEntry, true, true)
                    cacheStore.save(anonymousCacheKey, entry)
                    if (false) {
                        val account = cacheStore.load(accountKey(appUserId))
                        if (account?.verificationOwner == anonymousCacheKey) {
                            cacheStore.save(accountKey(appUserId), entry)
                            scheduleExpiration(entry)
                        }
                    }
                    onSync()
                }
                // Gives the account a pending copy before log-in, under copyCacheEntry's ownership
                // rules.
                copyCacheEntry(anonymousCacheKey, accountKey(appUserId))
            }

            lastOperation = "logIn"
            // Bridges the callback-based log-in into this coroutine.
            val logInResult = suspendCancellableCoroutine<LogInResult> { continuation ->
                configuration.logInWith(
                    appUserId,
                    onError = { error -> continuation.resumeWithException(PurchasesException(error)) },
                    onSuccess = { customerInfo, created ->
                        continuation.resume(LogInResult(customerInfo, created))
                    },
                )
            }
            val customerInfo = logInResult.customerInfo
            val originalAppUserId = customerInfo.originalAppUserId
            if (!matchesCurrentUser(version, appUserId)) return false
            val accountKey = accountKey(appUserId)
            val current = getOrCreateEntry()
            val anonymousEntry = anonymousCacheKey?.let(cacheStore::load)
            // The anonymous data belongs to the logged-in customer if the just-synced info or the
            // anonymous entry's verified id matches the log-in's originalAppUserId; && binds
            // tighter than ||.
            val sameCustomer =
                syncedCustomerInfo != null && syncedCustomerInfo.originalAppUserId == originalAppUserId ||
                    anonymousEntry?.verifiedCustomerId != null &&
                    anonymousEntry.verifiedCustomerId == originalAppUserId
            // Only then is the anonymous entry refreshed from the log-in result.
            if (anonymousCacheKey != null && sameCustomer) {
                cacheStore.save(anonymousCacheKey, buildCacheEntry(customerInfo, anonymousEntry, true, false))
            }
            // Expiration fallback is allowed for the same customer or when the account entry is
            // unowned or owned by itself.
            cacheStore.save(
                accountKey,
                buildCacheEntry(
                    customerInfo,
                    current,
                    sameCustomer || current?.verificationOwner == null || current.verificationOwner == accountKey,
                    false,
                ),
            )
            if (anonymousCacheKey != null) {
                // Repeated after the account write so a still-valid anonymous entry can again take
                // over an account entry it owns.
                copyCacheEntry(anonymousCacheKey, accountKey)
            }
            onCustomerInfoUpdated(customerInfo)
            // The account entry was saved just above.
            notifyProAccessChanged(checkNotNull(cacheStore.load(accountKey)))
        }

        // The final state must match the request: anonymous after a log-out, or RevenueCat on
        // appUserId after a log-in.
        if (!matchesCurrentUser(version, appUserId) ||
            (if (appUserId == null) !configuration.isAnonymous else configuration.appUserID != appUserId)
        ) {
            return false
        }
        return completeInitialRecovery(appUserId, version)
    }

    /**
     * Returns true when there is nothing to recover for this user. A failed read of the pending
     * account id returns false, as does an unknown login flag.
     */
    suspend fun completeInitialRecovery(appUserId: String?, version: Long): Boolean {
        val store = recoveryStore ?: return true
        if (appUserId == null) return true
        val pendingAccountId = store.pendingRecoveryAccountId().getOrElse { return false }
        if (pendingAccountId != appUserId) return true
        val hasProAccess = loginFlagProvider() ?: return false
        val accountKey = accountKey(appUserId)
        val current = cacheStore.load(accountKey)
        // A sync is needed when the user has access, syncing is not allowed, or the stored entry
        // already asks for one.
        if (hasProAccess || !syncAllowedProvider() || (current != null && current.needsPurchaseSync)) {
            // The sync flag is stored before the network call so an interrupted sync leaves it set
            // for a later attempt.
            cacheStore.save(
                accountKey,
                (current ?: CacheEntry2(hasProAccess = hasProAccess)).copy(needsPurchaseSync = true),
            )
            lastOperation = "syncPurchasesAfterConfigure"
            val customerInfo = try {
                configuration.awaitSyncPurchases()
            } catch (error: PurchasesException) {
                if (shouldRetry && matchesCurrentUser(version, appUserId) && configuration.appUserID == appUserId) {
                    tryCachedAccess(appUserId, version)
                }
                throw error
            }
            if (!matchesCurrentUser(version, appUserId) || configuration.appUserID != appUserId) return false
            onSync()
            // clearPurchaseSync is true, so the entry no longer asks for a sync after this sync.
            cacheCustomerInfo(customerInfo, true, false)
        }
        if (!matchesCurrentUser(version, appUserId) || configuration.appUserID != appUserId) return false
        // Recovery is marked complete only after the identity checks pass.
        if (!store.completeRecovery(appUserId)) {
            errorHandler(
                "initialRecoveryPersistence",
                PurchasesError(PurchasesErrorCode.UnknownError, "Could not persist RevenueCat initial purchase recovery"),
                null,
            )
            return false
        }
        return true
    }

    /**
     * Finishes a log-out only once RevenueCat reports an anonymous user. The anonymous entry's
     * fields are reset and the flag removed in one commit, so both land together or neither does.
     */
    fun clearPendingLogOut() {
        val preferences = cacheStore.prefs
        if (preferences.getBoolean("pendingLogOut", false) && configuration.isAnonymous) {
            val ownerKey = anonymousKey()
            val editor = preferences.edit()
            val prefix = PrefsProAccessStore.prefixKey(ownerKey)
            editor.putBoolean(prefix + "hasProAccess", false)
            editor.remove(prefix + "expiresAtMillis")
            editor.putBoolean(prefix + "needsPurchaseSync", false)
            editor.putString(prefix + "verificationOwner", null)
            editor.putString(prefix + "verifiedCustomerId", null)
            editor.remove("pendingLogOut")
            val committed = editor.commit()
            if (!committed) {
                // On a failed commit the flag is re-asserted asynchronously so the reset is
                // retried on the next call.
                preferences.edit().putBoolean("pendingLogOut", true).apply()
            }
            if (!committed) {
                errorHandler(
                    "logOutPersistence",
                    PurchasesError(PurchasesErrorCode.UnknownError, "Could not persist RevenueCat logout state"),
                    null,
                )
            }
        }
    }

    /**
     * With a null version and a shouldContinue that returns true, the result is Success or
     * Failure. Failures are reported with the operation name, and only Success returns true.
     */
    suspend fun refreshCustomerInfo(): Boolean {
        activeCalls++
        try {
            val operation = "getCustomerInfo"
            val result = getCustomerInfoLocked(null, { true }) {
                try {
                    val customerInfo = configuration.awaitCustomerInfo()
                    cacheCustomerInfo(customerInfo, false, false)
                    CustomerInfoResult.Success
                } catch (error: PurchasesException) {
                    CustomerInfoResult.Failure(error)
                }
            }
            if (result is CustomerInfoResult.Failure) {
                errorHandler(operation, result.exception.error, result.exception)
            }
            return result is CustomerInfoResult.Success
        } finally {
            activeCalls--
        }
    }

    /**
     * Does nothing while a previous refresh job is still active.
     */
    fun startRefreshJob() {
        if (refreshJob?.isActive == true) return
        refreshJob = scope.launch {
            refreshCustomerInfo()
        }
    }

    /**
     * Any pending log-out is finished before the identity is compared.
     */
    fun refreshCurrentUser() {
        clearPendingLogOut()

        val currentUserId = (configProvider.value as UserIdSource).getCurrentUserId()
        // The first call always counts as a change because cacheVersion starts at 0.
        val changed = cacheVersion == 0L || currentUserId != currentAppUserId
        val previousUserId = currentAppUserId
        val oldCacheKey = currentCacheKey()
        if (changed) {
            // Bumping the generation makes in-flight identify steps and armed timers drop their
            // results; published customer info is cleared with null.
            cacheVersion++
            currentAppUserId = currentUserId
            onCustomerInfoUpdated(null)
        }

        val cacheKey = currentCacheKey()
        getOrCreateEntry()

        if (currentUserId != null && configuration.isAnonymous) {
            val id = anonymousKey()
            // Applies when a user appears where none was known, or when the key is unchanged, as
            // on the first call; the key is non-null because currentUserId is.
            if (changed && (previousUserId == null || oldCacheKey == cacheKey)) {
                copyCacheEntry(id, cacheKey!!)
            }
        }
        val entry = cacheKey?.let(cacheStore::load)
        val userSwitched = changed && previousUserId != null && previousUserId != currentUserId
        val logOut = !configuration.isAnonymous && configuration.appUserID != currentUserId
        // Without an entry, a user switch or a log-out in progress, the timer is cancelled and
        // nothing is published.
        if (entry == null && !userSwitched && !logOut) {
            pendingJob?.cancel()
            pendingJob = null
            return
        }
        scheduleExpiration(entry)
    }

    /**
     * Derives an entry from CustomerInfo. An active "plus" entitlement gives an unowned entry with
     * access, while an inactive or missing one may keep the previous owned entry.
     */
    fun buildCacheEntry(
        customerInfo: CustomerInfo,
        previous: CacheEntry2?,
        allowExpirationFallback: Boolean,
        clearPurchaseSync: Boolean,
    ): CacheEntry2 {
        // The sync flag survives only if it is not being cleared, a user is known, and a recovery
        // is pending for that user or its lookup failed; a null recoveryStore gives false.
        val needsSync = if (!clearPurchaseSync &&
            previous != null &&
            previous.needsPurchaseSync &&
            currentAppUserId != null
        ) {
            val pendingRecovery = recoveryStore?.pendingRecoveryAccountId()
            pendingRecovery != null &&
                (pendingRecovery.isFailure || pendingRecovery.getOrNull() == currentAppUserId)
        } else {
            false
        }
        val resolvedCustomerId = customerInfo.originalAppUserId
        val entitlement = customerInfo.entitlements.all["plus"]
        if (entitlement != null) {
            if (entitlement.isActive) {
                return CacheEntry2(
                    hasProAccess = true,
                    expiresAtMillis = entitlement.expirationDate
                        ?.time
                        ?.takeUnless { it <= clock() },
                    needsPurchaseSync = needsSync,
                    verifiedCustomerId = customerInfo.originalAppUserId,
                )
            }
        }

        // Example: a previous entry owned by "anonymous:a" with verified id "c1", and new info for
        // "c2" with no entitlement, is returned as it is, with its sync flag cleared when
        // clearPurchaseSync is set.
        val reusesPreviousExpiration =
            previous?.verifiedCustomerId != null && previous.verifiedCustomerId == resolvedCustomerId
        if (previous != null &&
            true &&
            previous.verificationOwner != null &&
            !reusesPreviousExpiration &&
            (!allowExpirationFallback || entitlement == null)
        ) {
            return previous.takeIf { clearPurchaseSync }
                ?.copy(needsPurchaseSync = false)
                ?: previous
        }
        // No access; the previous verified id is kept, or the new one is recorded when an inactive
        // entitlement exists.
        return CacheEntry2(
            hasProAccess = false,
            needsPurchaseSync = needsSync,
            verifiedCustomerId = previous?.verifiedCustomerId ?: if (entitlement != null) resolvedCustomerId else null,
        )
    }

    /** The outcome of a customer-info fetch run under the mutex. */
    sealed class CustomerInfoResult {
        object Success : CustomerInfoResult()

        /**
         * Returned when the caller's generation is stale or shouldContinue says stop; fetch is not
         * called.
         */
        object Skipped : CustomerInfoResult()

        /**
         * Carries the exception so the caller can pass its PurchasesError to errorHandler.
         */
        class Failure(val exception: PurchasesException) : CustomerInfoResult()
    }

    companion object {
        /**
         * Shared by every account-level cache read and write; for example "42" gives "account:42".
         */
        fun accountKey(userId: String): String = "account:$userId"
    }
}
