/*
 * Runs one of two suspendable bodies, chosen by variant. Variant 0 creates a motion state starting
 * at 0, tightens a spring spec's threshold, and animates toward 1.0 through
 * MotionRunner.animateTo, using a ProgressFrameHandler built from the captured values and base
 * time. Variant 1 refreshes customer info through a CustomerInfoRefresher in up to three
 * suspending steps: needsRefresh, the fetch function and a cache-only fetchCustomerInfo. Before
 * each step it stores userId, the current user, the error and the generation in the slot fields so
 * that a resume can restore them. After each step it checks isCurrent and returns RefreshStale
 * once the request generation or the signed-in user has changed; otherwise it ends with
 * RefreshSkipped, RefreshSucceeded or RefreshFailed.
 */
package unnamed

/**
 * Two merged coroutine bodies: variant 0 runs a progress animation, variant 1 refreshes the
 * customer info and falls back to the cached copy when the refresh fails.
 */
class CustomerInfoCacheCoroutine : BaseSuspendLambda, Func2 {
    /**
     * Label 0 means the body has not started. For variant 0, label 1 means resumed after the
     * animation. For variant 1, label 1 follows needsRefresh, 2 follows the fetch and 3 follows
     * the cache read. Any other value is reported as an illegal state.
     */
    var label: Int = 0
    val variant: Int

    // Variant 0 keeps its captured arguments here; variant 1 spills its locals here across suspension points
    var stateSlot: Any? = null
    var specSlot: Any? = null
    var valueSlot: Any? = null
    /**
     * For variant 1, subject holds the refresher, input the expected generation (possibly null),
     * predicate the shouldFetch check and action the fetch. Variant 0 uses these fields for its
     * end value and callbacks. longSlot holds variant 0's base time and variant 1's generation
     * across suspensions.
     */
    val subject: Any?
    val input: Any?
    val action: Any?
    val predicate: Any?
    var longSlot: Long = 0L

    constructor(
        progress: AnimatedProgress,
        spec: MotionSpec,
        startValue: MotionValue,
        endValue: MotionValue,
        onUpdate: MotionCallback,
        listener: MotionListener,
        onFinish: MotionCallback,
        baseTime: Long,
        completion: CoroutineContinuation,
    ) : super(2, completion) {
        variant = 0
        stateSlot = progress
        specSlot = spec
        valueSlot = startValue
        subject = endValue
        input = onUpdate
        action = listener
        predicate = onFinish
        longSlot = baseTime
    }

    /**
     * A null expectedGeneration skips the up-front staleness check in invokeSuspend.
     */
    constructor(
        refresher: CustomerInfoRefresher,
        expectedGeneration: Long?,
        shouldFetch: Func0,
        fetch: Func1,
        completion: CoroutineContinuation,
    ) : super(2, completion) {
        variant = 1
        subject = refresher
        input = expectedGeneration
        predicate = shouldFetch
        action = fetch
    }

    /**
     * Builds the copy from captured arguments only, so for variant 1 any userId, user, error or
     * generation spilled into the slots by an earlier run is not carried over.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (variant) {
            0 -> return CustomerInfoCacheCoroutine(
                stateSlot as AnimatedProgress,
                specSlot as MotionSpec,
                valueSlot as MotionValue,
                subject as MotionValue,
                input as MotionCallback,
                action as MotionListener,
                predicate as MotionCallback,
                longSlot,
                completion,
            )
            else -> return CustomerInfoCacheCoroutine(
                subject as CustomerInfoRefresher,
                input as Long?,
                predicate as Func0,
                action as Func1,
                completion,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (variant) {
            // p1 is only cast to MotionScope or TaskScope and is not used, because create ignores
            // its value.
            0 -> return (create(p1 as MotionScope, p2 as CoroutineContinuation) as CustomerInfoCacheCoroutine).invokeSuspend(unit)
            else -> return (create(p1 as TaskScope, p2 as CoroutineContinuation) as CustomerInfoCacheCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                // On a resume with label 1 only a failure is rethrown; the animation's result is
                // discarded and Unit is returned.
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val motionState = MotionStates.newState(0.0f, 0.0f, 30)
                    val target: Any = 1.0f
                    var spec = specSlot as MotionSpec
                    val defaults = AnimatedProgress.DEFAULTS
                    // A spring spec is rebuilt with threshold 0.0001f, keeping its damping ratio
                    // and stiffness; any other spec type is used unchanged.
                    if (spec is SpringMotionSpec) {
                        val threshold: Float? = 0.0001f
                        spec = SpringMotionSpec(spec.dampingRatio, spec.stiffness, threshold)
                    }
                    val handler = ProgressFrameHandler(
                        valueSlot as MotionValue,
                        subject as MotionValue,
                        input as MotionCallback,
                        action as MotionListener,
                        predicate as MotionCallback,
                        stateSlot as AnimatedProgress,
                        longSlot,
                    )
                    label = 1
                    // If animateTo completes without suspending, the body falls through and
                    // returns Unit at once.
                    if (MotionRunner.animateTo(motionState, target, spec, false, handler, this, 4) === suspended) {
                        return suspended
                    }
                }
                return UnitValue.INSTANCE
            }
            else -> {
                val refresher = subject as CustomerInfoRefresher
                val errorLogger = refresher.errorLogger
                val identity = refresher.identity
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val state = label
                // RefreshSkipped is returned when no fetch result is applied. RefreshStale is
                // returned when the request or the user changed before the outcome could be
                // reported.
                val unchanged = RefreshSkipped.INSTANCE
                val stale = RefreshStale.INSTANCE
                val generation: Long
                val userId: String
                var currentUser: String? = null
                var refreshError: ApiErrorException? = null
                var cachedInfo: CustomerInfo? = null
                var recoveryError: ApiErrorException? = null
                // The branches restore the saved locals by label, highest label first, and then
                // fall into the shared code below. Each catches only ApiErrorException, so any
                // other failure propagates out of invokeSuspend.
                if (state == 3) {
                    // Resumed after loading the cached customer info
                    generation = longSlot
                    refreshError = valueSlot as ApiErrorException
                    currentUser = specSlot as String
                    userId = stateSlot as String
                    try {
                        ResultSupport.throwOnFailure(result)
                        // A failure here goes to recoveryError and is only logged later; the
                        // restored refreshError still decides the RefreshFailed result.
                        cachedInfo = result as CustomerInfo
                    } catch (e: ApiErrorException) {
                        recoveryError = e
                    }
                } else {
                    var fetched: Any? = null
                    // Label 2: resumed after the fetch. A failure here becomes refreshError and
                    // leads to the cache fallback path.
                    if (state == 2) {
                        generation = longSlot
                        currentUser = specSlot as String
                        userId = stateSlot as String
                        try {
                            ResultSupport.throwOnFailure(result)
                            fetched = result
                        } catch (e: ApiErrorException) {
                            refreshError = e
                        }
                    } else {
                        var needsRefresh: Any? = null
                        var checkError: ApiErrorException? = null
                        // Label 1: resumed after needsRefresh. A failure here becomes checkError.
                        if (state == 1) {
                            generation = longSlot
                            userId = stateSlot as String
                            try {
                                ResultSupport.throwOnFailure(result)
                                needsRefresh = result
                            } catch (e: ApiErrorException) {
                                checkError = e
                            }
                        } else if (state == 0) {
                            ResultSupport.throwOnFailure(result)
                            // recoverFromCache starts false here and is read again after a failed
                            // fetch to decide whether the cache is read.
                            refresher.recoverFromCache = false
                            refresher.resetState()
                            val expected = input as Long?
                            if (expected != null) {
                                val current = refresher.requestGeneration
                                if (expected != current) {
                                    return stale
                                }
                            }
                            userId = refresher.requestUserId
                            generation = refresher.requestGeneration
                            try {
                                // userId and generation are saved before the call so a resume with
                                // label 1 can restore them.
                                stateSlot = userId
                                longSlot = generation
                                label = 1
                                needsRefresh = refresher.needsRefresh(userId, generation, this)
                                if (needsRefresh === suspended) {
                                    return suspended
                                }
                            } catch (e: ApiErrorException) {
                                checkError = e
                            }
                        } else {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // When the needsRefresh check fails, the body returns RefreshStale if the
                        // request is no longer current. Otherwise it applies any pending cached
                        // state, logs the error under the refresher's operation name and returns
                        // RefreshSkipped.
                        if (checkError != null) {
                            if (!refresher.isCurrentRequest(generation, userId)) {
                                return stale
                            }
                            val cachedState = refresher.pendingCachedState()
                            if (cachedState != null) {
                                refresher.applyCachedState(cachedState)
                            }
                            errorLogger.invoke(refresher.operationName, checkError.error, checkError)
                            return unchanged
                        }
                        // When no refresh is needed there is no fetch: the result is
                        // RefreshSkipped while the request is still current, and RefreshStale
                        // otherwise.
                        if (!(needsRefresh as Boolean)) {
                            if (refresher.isCurrentRequest(generation, userId)) {
                                return unchanged
                            }
                            return stale
                        }
                        // A false shouldFetch also ends with RefreshSkipped, and no currency check
                        // is made on this path.
                        if (!((predicate as Func0).invoke() as Boolean)) {
                            return unchanged
                        }
                        // The signed-in user is captured before fetching so that isCurrent can
                        // detect a user switch across the suspension.
                        currentUser = identity.currentUserId()
                        try {
                            val fetch = action as Func1
                            stateSlot = userId
                            specSlot = currentUser
                            longSlot = generation
                            label = 2
                            fetched = fetch.invoke(this)
                            if (fetched === suspended) {
                                return suspended
                            }
                        } catch (e: ApiErrorException) {
                            refreshError = e
                        }
                    }
                    // On success, a changed outcome fires onCustomerInfoChanged before
                    // updateCustomerInfo. isCurrent is checked both before and after the update,
                    // so a request or user change detected afterwards still yields RefreshStale
                    // even though the info was applied.
                    if (refreshError == null) {
                        val outcome = fetched as FetchOutcome
                        if (!isCurrent(refresher, userId, generation, currentUser)) {
                            return stale
                        }
                        val changed = outcome.changed
                        val info = outcome.customerInfo
                        if (changed) {
                            refresher.onCustomerInfoChanged.invoke()
                        }
                        refresher.updateCustomerInfo(info, outcome.changed, false)
                        if (isCurrent(refresher, userId, generation, currentUser)) {
                            return RefreshSucceeded(info)
                        }
                        return stale
                    }
                    if (!isCurrent(refresher, userId, generation, currentUser)) {
                        return stale
                    }
                    // A cache-only read is attempted only when recoverFromCache is true.
                    // refreshError is saved in valueSlot so a resume with label 3 can restore it.
                    if (refresher.recoverFromCache) {
                        try {
                            val policy = FetchPolicy.CACHE_ONLY
                            stateSlot = userId
                            specSlot = currentUser
                            valueSlot = refreshError
                            longSlot = generation
                            label = 3
                            val loaded = CustomerInfoCalls.fetchCustomerInfo(identity, policy, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            cachedInfo = loaded as CustomerInfo
                        } catch (e: ApiErrorException) {
                            recoveryError = e
                        }
                    }
                }
                // Cache-read errors with code CustomerInfoError are not logged. Other cache-read
                // errors are logged under recoverCachedCustomerInfo, but only while the request is
                // current.
                if (recoveryError != null && isCurrent(refresher, userId, generation, currentUser)) {
                    val error = recoveryError.error
                    if (error.code != ApiErrorCode.CustomerInfoError) {
                        errorLogger.invoke("recoverCachedCustomerInfo", error, recoveryError)
                    }
                }
                // Cached info that was found is applied with changed false and the last flag true;
                // otherwise any pending cached state is applied. In both cases, RefreshFailed
                // carries the original refreshError if the request is still current.
                if (isCurrent(refresher, userId, generation, currentUser)) {
                    if (cachedInfo != null) {
                        refresher.updateCustomerInfo(cachedInfo, false, true)
                    } else {
                        val cachedState = refresher.pendingCachedState()
                        if (cachedState != null) {
                            refresher.applyCachedState(cachedState)
                        }
                    }
                    if (isCurrent(refresher, userId, generation, currentUser)) {
                        return RefreshFailed(refreshError)
                    }
                }
                return stale
            }
        }
    }

    companion object {
        // True while the request is still the latest one and the signed-in user has not changed
        @JvmStatic
        fun isCurrent(refresher: CustomerInfoRefresher, userId: String, generation: Long, currentUser: String?): Boolean {
            return refresher.isCurrentRequest(generation, userId) && refresher.identity.currentUserId().equals(currentUser)
        }
    }
}
