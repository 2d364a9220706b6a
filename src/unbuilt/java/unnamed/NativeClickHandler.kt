/*
 * Runs one of three suspendable tasks, chosen by the variant each constructor fixes. The tasks
 * are: fetching a job feed through a repository with a one-hour in-memory cache and shared
 * in-flight requests; building and sending a click message for a native ad inside a tracing span;
 * and building an ad from a web view, optionally running a session step and waiting for an
 * onSdkLoaded reply. Constructors spread their arguments over shared slot fields. create copies
 * those slots into a fresh instance, invoke runs that copy, and invokeSuspend dispatches on
 * variant. The state field records where a suspended run resumes.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import android.webkit.WebSettings
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * One coroutine body whose behaviour depends on variant. Every field except state is fixed by the
 * constructor, apart from literal3 and literal5, which variants 1 and 2 overwrite to carry values
 * across a suspension.
 */
class NativeClickHandler : SuspendLambdaBase, BinaryFunction {
    /**
     * Resume point. It is 0 on a fresh run and 1 or 2 after a suspension. Any other value makes
     * the variant method log an error and return null.
     */
    @JvmField
    var state: Int = 0

    /**
     * 0 selects fetchRecommended, 1 selects handleClick and anything else selects buildAd. Both
     * create and invokeSuspend switch on it.
     */
    @JvmField
    val variant: Int

    // Captured arguments; what each one holds depends on the variant.
    @JvmField
    var literal5: Any? = null

    @JvmField
    val literal2: Any?

    @JvmField
    val literal4: String?

    @JvmField
    val literal6: Any?

    @JvmField
    val literal7: Any?

    @JvmField
    val literal8: Any?

    @JvmField
    val bypassCache: Boolean

    /**
     * Holds the repository for variant 0. handleClick stores its span here and buildAd stores the
     * built ad here before suspending.
     */
    @JvmField
    var literal3: Any? = null

    /**
     * Variant 2. The two Holder2 arguments are read only when the body runs, and buildAd throws if
     * either value is still null then.
     */
    constructor(
        adRequest: ads_mobile_sdk.ki2?,
        adWebView: ads_mobile_sdk.s41?,
        text: String?,
        creativeType: Holder2?,
        marker: ads_mobile_sdk.yb1?,
        videoEventsOwner: Holder2?,
        startOmidSession: Boolean,
        completion: Continuation2<Any?>?
    ) : super(2, completion) {
        variant = 2
        literal5 = adRequest
        literal2 = adWebView
        literal4 = text
        literal6 = creativeType
        literal7 = marker
        literal8 = videoEventsOwner
        // finishAd reads this flag to decide whether to run the StartOmidSession step and wait for
        // onSdkLoaded.
        bypassCache = startOmidSession
    }

    /**
     * Variant 1, the click handler. It never sets literal3 or literal5; handleClick fills both
     * with its span.
     */
    constructor(
        nativeAd: ads_mobile_sdk.yv0?,
        viewSignals: ads_mobile_sdk.v52?,
        clickSignal: NativeMessagePayload?,
        assetId: String?,
        view: View?,
        isCustomClickGesture: Boolean,
        completion: Continuation2<Any?>?
    ) : super(2, completion) {
        variant = 1
        literal2 = nativeAd
        literal6 = viewSignals
        literal7 = clickSignal
        literal4 = assetId
        literal8 = view
        // handleClick turns this flag into is_custom_click_gesture in the click payload.
        bypassCache = isCustomClickGesture
    }

    /**
     * Variant 0, the job feed request.
     */
    constructor(
        repository: TalentJobRepository?,
        jobTitle: String?,
        city: String?,
        country: JobCountry?,
        radius: Int?,
        language: Language?,
        forceRefresh: Boolean,
        requestTag: String?,
        completion: Continuation2<Any?>?
    ) : super(2, completion) {
        variant = 0
        literal3 = repository
        literal4 = jobTitle
        literal5 = city
        literal6 = country
        // fetchRecommended unwraps radius with !!. A value of zero or less drops the radius from
        // both the cache key and the request.
        literal7 = radius
        literal8 = language
        // When true, the cache read is skipped, and the flag also becomes part of the in-flight
        // request key.
        bypassCache = forceRefresh
        literal2 = requestTag
    }

    /**
     * Builds a new instance bound to continuation e from this instance's slots, casting each slot
     * back to the type the matching constructor takes. The receiver o is not used.
     */
    override fun create(o: Any?, e: Continuation2<Any?>?): Continuation2<Any?> = when (variant) {
        0 -> NativeClickHandler(
            literal3 as TalentJobRepository?,
            literal4,
            literal5 as String?,
            literal6 as JobCountry?,
            literal7 as Int?,
            literal8 as Language?,
            bypassCache,
            literal2 as String?,
            e
        )
        1 -> NativeClickHandler(
            literal2 as ads_mobile_sdk.yv0?,
            literal6 as ads_mobile_sdk.v52?,
            literal7 as NativeMessagePayload?,
            literal4,
            literal8 as View?,
            bypassCache,
            e
        )
        else -> NativeClickHandler(
            literal5 as ads_mobile_sdk.ki2?,
            literal2 as ads_mobile_sdk.s41?,
            literal4,
            literal6 as Holder2?,
            literal7 as ads_mobile_sdk.yb1?,
            literal8 as Holder2?,
            bypassCache,
            e
        )
    }

    /**
     * A fresh instance per call starts at state 0, so every invocation runs the task from the
     * beginning with Unit as the first result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? =
        (create(o as CoroutineScope?, o1 as Continuation2<Any?>?) as NativeClickHandler)
            .invokeSuspend(UnitValue.INSTANCE)

    override fun invokeSuspend(o: Any?): Any? = when (variant) {
        0 -> fetchRecommended(o)
        1 -> handleClick(o)
        else -> buildAd(o)
    }

    /**
     * State 0 validates the input, then returns early, returns a cached result or awaits a shared
     * request. State 1 means that await has resumed, so o is the feed result and is returned as
     * is.
     */
    private fun fetchRecommended(o: Any?): Any? {
        when (this.state) {
            0 -> CoroutineResults.throwOnFailure(o)
            1 -> {
                CoroutineResults.throwOnFailure(o)
                return o
            }
            else -> {
                Logger2.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val repository = this.literal3 as TalentJobRepository
        // When the remote-config switch is off, DISABLED is returned before any input is checked.
        if (!repository.remoteConfig.getBoolean(AppStrings.get(R.string.REMOTE_CONFIG_KEY_TALENT_FEED_ENABLED))) {
            return TalentFeedResult.DISABLED
        }
        val v2 = this.literal4
        // A blank title, a blank city or a null country each returns INVALID_INPUT without
        // touching the cache or the network.
        if (StringUtils2.isBlank(v2)) {
            return TalentFeedResult.INVALID_INPUT
        }
        val s2 = this.literal5 as String?
        if (StringUtils2.isBlank(s2)) {
            return TalentFeedResult.INVALID_INPUT
        }
        val bua2 = this.literal6 as JobCountry?
        if (bua2 == null) {
            return TalentFeedResult.INVALID_INPUT
        }
        val s3 = StringUtils2.trim(v2).toString()
        val city = StringUtils2.trim(s2).toString()
        val n = (this.literal7 as Int?)!!
        val n2: Int? = if (n <= 0) null else n
        // The key trims and lowercases with Locale.ROOT, so " Nurse " and "nurse" share one entry.
        // A radius of 0 becomes null, while 25 stays 25.
        val searchKey = SearchKey(
            s3.lowercase(Locale.ROOT),
            city.lowercase(Locale.ROOT),
            bua2.name,
            (this.literal8 as Language).code,
            n2
        )
        val force = this.bypassCache
        if (!force) {
            // The clock is read as a Number in milliseconds and compared with each entry's
            // timestamp.
            val longValue = (repository.clock.invoke() as Number).toLong()
            // The lookup and the removal of an expired entry both happen under repository.lock, so
            // a concurrent reader cannot see an entry halfway through eviction.
            val cached: SearchResult? = synchronized(repository.lock) {
                val entry = repository.lruCache.get(searchKey) as CacheEntry?
                if (entry != null) {
                    // cached results are reused for one hour
                    if (longValue - entry.timestamp <= 3_600_000L) {
                        // Example: an entry stored at 1,000 and read at 3,601,000 has an age of
                        // exactly 3,600,000 and is reused. Read one millisecond later, it is
                        // removed and a fetch follows.
                        entry.value
                    } else {
                        repository.lruCache.remove(searchKey)
                        null
                    }
                } else {
                    null
                }
            }
            if (cached != null) {
                return cached
            }
        }
        val appContext: Context = MyApplication.companion.getAppContext()
        // If the platform user agent cannot be read, the failure is reported, and the http.agent
        // system property is used instead, then a fixed string.
        val defaultUserAgent: String = try {
            WebSettings.getDefaultUserAgent(appContext)
        } catch (e: Throwable) {
            ErrorReporter.report(
                "UserAgentProvider.resolveUserAgent",
                "get_default_user_agent_failed",
                e,
                null,
                24
            )
            System.getProperty("http.agent") ?: "CvEngineer/18.02.06 (Android)"
        }
        // The request sends the trimmed title and city with their case kept, unlike the lowercased
        // values in the cache key.
        val v20 = MapFactory.of(
            Pair2(
                "jobTitle",
                s3
            ),
            Pair2(
                "city",
                city
            ),
            Pair2(
                "countryCode",
                bua2.name
            ),
            Pair2(
                "language",
                (this.literal8 as Language).code
            ),
            Pair2(
                "userAgent",
                defaultUserAgent
            ),
            Pair2("platform", "android")
        )
        // radius is added only when positive, matching the null used in searchKey.
        if (n2 != null) v20.put("radius", n2)
        // Because force is part of the key, forced and normal fetches for the same search never
        // share one pending call.
        val requestKey = InFlightRequestKey(searchKey, force)
        val requestTag = this.literal2 as String?
        this.state = 1
        // identical requests share one pending call
        val iz: PendingRequest = synchronized(repository.cacheLock) {
            // The map is checked and filled under cacheLock, so two callers with the same key
            // cannot both start a fetch.
            val existing = repository.cache.get(requestKey) as PendingRequest?
            if (existing != null) {
                existing
            } else {
                // A new job is created in repository.scope and placed in the map before the lock
                // is released. A completion callback is then attached, built from the repository,
                // the key and the job.
                val started = ActivityHelper.startAsync(
                    repository.scope,
                    null,
                    SuspendStateMachine4(repository, requestKey, v20, requestTag, null, 28),
                    1
                )
                repository.cache.put(requestKey, started)
                started.invokeOnCompletion(
                    CallbackAction2(
                        25,
                        repository,
                        requestKey,
                        started
                    )
                )
                started
            }
        }
        // start() runs whether the job is new or shared. state was already set to 1, so resuming
        // after await returns the result through the state 1 branch.
        iz.start()
        return iz.await(this)
    }

    /**
     * State 0 builds the outer message, calls the bridge inside a span and may suspend. States 1
     * and 2 take the bridge result from o. Either way, an i11 result is passed to sy3.a and the
     * span is closed. Any failure goes through failSpan and propagates.
     */
    private fun handleClick(o: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val span: ads_mobile_sdk.mx3
        val result: Any?
        when (this.state) {
            0 -> {
                CoroutineResults.throwOnFailure(o)
                val invocation = this.literal2 as ads_mobile_sdk.yv0
                val b = false
                // When the click protection flag is on, invocation.z.g is set to true before the
                // message is built.
                if (invocation.y.getFlag(
                        "gads:native_click_protection:enabled",
                        b,
                        ads_mobile_sdk.`as`.`a$19`
                    ) as Boolean
                ) {
                    invocation.z.g.set(true)
                }
                // xk1 is the outer message. It collects the ad JSON, the optional view and click
                // signals, the nested click object and the touch timings.
                val xk1 = NativeMessagePayload()
                val viewSignals = this.literal6 as ads_mobile_sdk.v52?
                val clickSignals = this.literal7 as NativeMessagePayload?
                xk1.putJson("ad", invocation.g)
                // The four view signal entries are added only when viewSignals was supplied.
                if (viewSignals != null) {
                    xk1.putJson("asset_view_signal", viewSignals.a)
                    xk1.putJson("ad_view_signal", viewSignals.b)
                    xk1.putJson("scroll_view_signal", viewSignals.c)
                    xk1.putJson("lock_screen_signal", viewSignals.d)
                }
                if (clickSignals != null) {
                    xk1.putJson("click_signal", clickSignals)
                }
                synchronized(invocation.s) {}
                xk1.putBoolean("has_custom_click_handler", b)
                // payload becomes the nested "click" object of xk1.
                val payload = NativeMessagePayload()
                val view = this.literal8 as View?
                payload.putString("asset_id", this.literal4)
                payload.putNumber("template", invocation.k.a)
                payload.putBoolean("view_aware_api_used", b)
                payload.putBoolean("custom_mute_requested", invocation.m.i())
                payload.putBoolean("custom_mute_enabled", invocation.k())
                synchronized(invocation.s) {}
                payload.putBoolean("has_custom_click_handler", b)
                val adJson = invocation.g
                // trackingJson starts empty, so missing ad JSON or missing tracking data yields an
                // empty click_string.
                var trackingJson = NativeMessagePayload()
                if (adJson != null) {
                    try {
                        trackingJson = adJson.getJson("tracking_urls_and_actions")
                    } catch (e: Exception) {
                        // missing tracking data leaves the payload empty
                    }
                }
                val clickString = ads_mobile_sdk.su1.a(trackingJson, "click_string", "")
                val clickSignalsName = ads_mobile_sdk.s21.CUI_NAME_CLICK_SIGNALS
                val converter = ConverterRegistry.INSTANCE
                // The span factory depends on whether cy3.b().a is null. In both branches the
                // click-signal read runs inside the span, and the span is closed after a
                // successful read.
                val s2 = if (ads_mobile_sdk.cy3.b().a == null) {
                    val mx = ads_mobile_sdk.xa3.a(invocation.n, clickSignalsName, converter, invocation.o)
                    val signals = try {
                        invocation.j.a(view, clickString)
                    } catch (e: Throwable) {
                        failSpan(mx, e)
                    }
                    mx.close()
                    signals
                } else {
                    val mx = ads_mobile_sdk.cy3.a(clickSignalsName, converter, true)
                    val signals = try {
                        invocation.j.a(view, clickString)
                    } catch (e: Throwable) {
                        failSpan(mx, e)
                    }
                    mx.close()
                    signals
                }
                payload.putString("click_signals", s2)
                val b1 = true
                payload.putBoolean("open_chrome_custom_tab", b1)
                // Devices on API level 30 and above get two more deep-link flags.
                if (Build.VERSION.SDK_INT >= 30) {
                    payload.putBoolean("try_fallback_for_deep_link", b1)
                    payload.putBoolean("in_app_link_handling_for_android_11_enabled", b1)
                }
                // The click is marked eligible only when invocation.H is set and the ad JSON
                // allows custom click gestures.
                if (invocation.H.get() && ads_mobile_sdk.su1.a(invocation.g, "allow_custom_click_gesture", false)) {
                    payload.putBoolean("custom_click_gesture_eligible", b1)
                }
                if (this.bypassCache) {
                    payload.putBoolean("is_custom_click_gesture", b1)
                }
                xk1.putJson("click", payload)
                val touchSignal = NativeMessagePayload()
                // Example: with the current time at 10,500 and F at 10,000,
                // time_from_last_touch_down is 500.
                val currentTimeMillis = System.currentTimeMillis()
                touchSignal.putNumber("time_from_last_touch_down", currentTimeMillis - invocation.F)
                touchSignal.putNumber("time_from_last_touch", currentTimeMillis - invocation.G)
                xk1.putJson("touch_signal", touchSignal)
                val handleClickName = ads_mobile_sdk.s21.CUI_NAME_NATIVE_AD_HANDLE_CLICK
                // State 2 or 1 records which factory made the span. Both resume through the same
                // branch. The span is stored before the call so the resumed run can close it.
                if (ads_mobile_sdk.cy3.b().a != null) {
                    span = ads_mobile_sdk.cy3.a(handleClickName, converter, true)
                    result = try {
                        val bridge = invocation.q
                        this.literal3 = span
                        this.literal5 = span
                        this.state = 2
                        bridge.call("google.afma.nativeAds.handleClick", xk1.toString(), this)
                    } catch (e: Throwable) {
                        failSpan(span, e)
                    }
                } else {
                    span = ads_mobile_sdk.xa3.a(invocation.n, handleClickName, converter, invocation.o)
                    result = try {
                        val bridge = invocation.q
                        this.literal3 = span
                        this.literal5 = span
                        this.state = 1
                        bridge.call("google.afma.nativeAds.handleClick", xk1.toString(), this)
                    } catch (e: Throwable) {
                        failSpan(span, e)
                    }
                }
                // On suspension the span stays open. The resumed run reloads it from literal5.
                if (result === suspended) {
                    return suspended
                }
            }
            // Resumption after the bridge call. A failed result is routed through failSpan, which
            // closes the span and throws.
            1, 2 -> {
                span = this.literal5 as ads_mobile_sdk.mx3
                result = try {
                    CoroutineResults.throwOnFailure(o)
                    o
                } catch (e: Throwable) {
                    failSpan(span, e)
                }
            }
            else -> {
                Logger2.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            val callResult = result as CallResult?
            if (callResult is ads_mobile_sdk.i11) {
                ads_mobile_sdk.sy3.a(callResult, false)
            }
        } catch (e: Throwable) {
            failSpan(span, e)
        }
        // This is the success path, so the span is closed with no cause.
        Closeables.closeFinally(span, null)
        return unit
    }

    // Records the failure on the span, maps it to the SDK's exception types and closes the span.
    private fun failSpan(span: ads_mobile_sdk.mx3, e: Throwable): Nothing {
        // span.b always records the throwable. Every throw below, including the rethrow of
        // PassThroughException, lands in the outer catch, so the span is always closed with that
        // throwable before it propagates.
        try {
            span.b(e)
            if (e is PassThroughException) {
                throw e
            }
            // span.a skips timeouts and cancellations. Those two are then wrapped in j31 and w01,
            // a w11 passes through as is, and anything else is wrapped in b11.
            if (e !is TimeoutSignal && e !is CancellationException) {
                span.a(e)
            }
            if (e is TimeoutSignal) {
                throw ads_mobile_sdk.j31(e)
            }
            if (e is CancellationException) {
                throw ads_mobile_sdk.w01(e)
            }
            if (e is ads_mobile_sdk.w11) {
                throw e
            }
            throw ads_mobile_sdk.b11(e)
        } catch (e1: Throwable) {
            try {
                throw e1
            } finally {
                Closeables.closeFinally(span, e1)
            }
        }
    }

    /**
     * State 0 reads the holders and calls zf2.a, which may suspend. State 1 takes the ad from o.
     * State 2 resumes after onSdkLoaded and returns the ad stored in literal3.
     */
    private fun buildAd(o: Any?): Any? {
        val adWebView = this.literal2 as ads_mobile_sdk.s41
        val adRequest = this.literal5 as ads_mobile_sdk.ki2
        val adFactory = adRequest.f
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val ba: Any?
        when (this.state) {
            0 -> {
                CoroutineResults.throwOnFailure(o)
                val text = this.literal4
                val x = adRequest.e.x
                val creativeType = (this.literal6 as Holder2).value
                // An empty holder throws through throwUninitialized. The NullPointerException
                // after it is never reached when that call throws.
                if (creativeType == null) {
                    Checks3.throwUninitialized("creativeType")
                    throw NullPointerException()
                }
                val h = creativeType as ads_mobile_sdk.h50
                val yb1 = this.literal7 as ads_mobile_sdk.yb1?
                val obj = ads_mobile_sdk.mk2.JAVASCRIPT
                val videoEventsOwner = (this.literal8 as Holder2).value
                if (videoEventsOwner == null) {
                    Checks3.throwUninitialized("videoEventsOwner")
                    throw NullPointerException()
                }
                val i2 = videoEventsOwner as ads_mobile_sdk.mk2
                // state becomes 1 before the call, so a suspended zf2.a resumes in the branch that
                // takes its result from o.
                this.state = 1
                ba = ads_mobile_sdk.zf2.a(adFactory, adWebView, text, x, h, yb1, obj, i2, this)
                if (ba === suspended) {
                    return suspended
                }
            }
            1 -> {
                CoroutineResults.throwOnFailure(o)
                ba = o
            }
            // finishAd set this state before waiting for onSdkLoaded. The value in o is only
            // checked for failure, and the stored ad is returned.
            2 -> {
                val built = this.literal3 as ads_mobile_sdk.ba?
                CoroutineResults.throwOnFailure(o)
                return built
            }
            else -> {
                Logger2.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return finishAd(ba as ads_mobile_sdk.ba?, adWebView, adRequest, adFactory)
    }

    /**
     * A null ad is returned as null. When adRequest.m is set, adFactory.a is given the ad and the
     * web view. Without the session flag the ad is returned at once.
     */
    private fun finishAd(
        ba: ads_mobile_sdk.ba?,
        adWebView: ads_mobile_sdk.s41,
        adRequest: ads_mobile_sdk.ki2,
        adFactory: ads_mobile_sdk.zf2,
    ): Any? {
        if (ba == null) return null
        val startOmid = this.bypassCache
        if (adRequest.m) adFactory.a(ba, adWebView)
        if (!startOmid) return ba
        val errorSink = adFactory.f
        val startSession = ads_mobile_sdk.of2(ba, 1)
        // Only Exceptions from the session step are caught. They go to adFactory.f tagged
        // StartOmidSession instead of stopping the load.
        try {
            startSession.invoke()
        } catch (e: Exception) {
            errorSink.a("StartOmidSession", e)
        }
        val message = NativeMessagePayload()
        // The ad and state 2 are stored before the web view call, so a suspended call resumes in
        // buildAd's state 2 branch and still returns this ad.
        this.literal3 = ba
        this.state = 2
        return if (adWebView.a(
                message,
                "onSdkLoaded",
                this
            ) !== CoroutineState.COROUTINE_SUSPENDED
        ) ba
        else CoroutineState.COROUTINE_SUSPENDED
    }
}
