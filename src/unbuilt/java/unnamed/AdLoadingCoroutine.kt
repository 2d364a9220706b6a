/*
 * Runs one task chosen by caseIndex, casting the untyped state and receiver to whatever that case
 * needs. Cases 0 to 4 act through side effects and return Unit, while any other index returns the
 * result of runWithTimeout. Case 0 updates a sign-in activity's pending flag, case 3 reports an ad
 * held past a limit, and case 4 records an auto-refresh inside a trace span.
 */
package unnamed

import android.net.Network
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity

class AdLoadingCoroutine(
    val caseIndex: Int,
    val delayMillis: Long,
    var state: Any?,
    val receiver: Any?,
) {

    /**
     * Callers must pass a state and receiver of the types the chosen case casts to, or the cast
     * throws ClassCastException.
     */
    suspend fun run(scope: CoroutineScope): Any? {
        when (caseIndex) {
            0 -> {
                val activity = receiver as AuthRequestHandlerActivity
                // This check is invoked twice, once before deciding anything and again after the
                // ad request, so a false result at either point marks the activity pending.
                val isActive = ExpiryCheck(1, delayMillis)
                if (!(isActive.invoke() as Boolean)) {
                    activity.setPending(true)
                    return Unit
                }
                // When the remote config client is ready, sign-out finishes directly and no ad
                // request is made.
                if (AppServices.getRemoteConfigClient().isReady()) {
                    activity.finishUnclassifiedSignOut(delayMillis, false)
                    return Unit
                }
                activity.getAdManager().request(false, isActive, ActivityAction(activity, 9))
                if (!(isActive.invoke() as Boolean)) {
                    activity.setPending(true)
                }
                return Unit
            }
            1 -> {
                (receiver as RetryLoader).block(scope, Timestamp(delayMillis))
                return Unit
            }
            2 -> {
                val conj = state as ads_mobile_sdk.rc2
                val net = receiver as Network
                conj.a(delayMillis, net, null, false)
                return Unit
            }
            3 -> {
                val limit = delayMillis.milliseconds
                // The full limit is waited first, so a delayMillis of 5000 produces a report
                // reading "longer than the 5s limit".
                delay(limit)
                val owner = state as ads_mobile_sdk.iw2
                owner.a.a(
                    ads_mobile_sdk.sw2.HELD_TOO_LONG_AFTER_POLL,
                    receiver as String,
                    owner.c,
                    "Ad held without presentation for longer than the $limit limit."
                )
                return Unit
            }
            4 -> {
                val limit = delayMillis.milliseconds
                // A zero or negative limit skips the wait.
                if (limit > Duration.ZERO) {
                    delay(limit)
                }
                val adEventScope = state as ads_mobile_sdk.tm2
                val numCachedAds = adEventScope.c_2
                // The flag defaults to false, and in that case the method returns before touching
                // counters or traces.
                if (!(numCachedAds.read("gads:pc:enable_auto_refresh", false, ads_mobile_sdk.`as`.`a$19`) as Boolean)) {
                    return Unit
                }
                ads_mobile_sdk.tm2.a(adEventScope)
                val currentTimeMillis = System.currentTimeMillis()
                val timeSinceLastShown = receiver as ads_mobile_sdk.uo
                // This is the current time minus the receiver's f, for example 10000 - 4000 =
                // 6000, and it is the value passed to setNumCachedAds.
                val currentTimeMillis2 = currentTimeMillis - timeSinceLastShown.f
                // For example, an h of 2 gives 3, which is stored under e.a and also set on the
                // trace info.
                val newValue = timeSinceLastShown.h + 1
                val numCachedAds2 = adEventScope.h
                numCachedAds2.put(timeSinceLastShown.e.a, newValue)
                val tracer = adEventScope.d
                val cuiName = ads_mobile_sdk.s21.CUI_NAME_PERSISTENT_CACHE_AUTO_REFRESH
                val attributes = EmptyList
                val config = ads_mobile_sdk.fy3(
                    ads_mobile_sdk.e33(),
                    ads_mobile_sdk.aq1(),
                    ads_mobile_sdk.d63(),
                    ads_mobile_sdk.lc(),
                )
                // Opens a new trace unless one is already running.
                val ai = if (ads_mobile_sdk.cy3.b().a == null) {
                    ads_mobile_sdk.xa3.a(tracer, cuiName, attributes, config)
                } else {
                    ads_mobile_sdk.cy3.a(cuiName, attributes, true)
                }
                // use closes the span whether the block returns or throws.
                ai.use {
                    try {
                        val current = ads_mobile_sdk.cy3.a()
                        val f = current.a.b.f
                        // An attached info is rebuilt from its own builder, otherwise a new one is
                        // started; both values are set either way.
                        val info = if (f != null) {
                            val builder = f.u() as AutoRefreshInfoBuilder
                            builder.setNumCachedAds(currentTimeMillis2)
                            builder.setAutoRefreshCount(newValue)
                            builder.build() as ads_mobile_sdk.cp2
                        } else {
                            val builder = ads_mobile_sdk.cp2.v()
                            builder.setNumCachedAds(currentTimeMillis2)
                            builder.setAutoRefreshCount(newValue)
                            builder.build() as ads_mobile_sdk.cp2
                        }
                        current.a.b.f = info
                        val timer = adEventScope.b.get() as ads_mobile_sdk.pn2
                        timer.a(timeSinceLastShown.b, timeSinceLastShown.c, timeSinceLastShown.d, timeSinceLastShown.e)
                    } catch (t11: Throwable) {
                        // Every failure goes to ai.b, and only failures that are neither timeouts
                        // nor cancellations also go to ai.a. ThrowableProvider and w11 are
                        // rethrown unchanged, while timeouts, cancellations and anything else are
                        // wrapped in j31, w01 and b11.
                        ai.b(t11)
                        if (t11 is ThrowableProvider) {
                            throw t11
                        }
                        if (t11 !is TimeoutSignal && t11 !is CancellationException) {
                            ai.a(t11)
                        }
                        if (t11 is TimeoutSignal) {
                            throw ads_mobile_sdk.j31(t11)
                        }
                        if (t11 is CancellationException) {
                            throw ads_mobile_sdk.w01(t11)
                        }
                        if (t11 is ads_mobile_sdk.w11) {
                            throw t11
                        }
                        throw ads_mobile_sdk.b11(t11)
                    }
                }
                return Unit
            }
            else -> {
                // This is the only branch that can return a non-Unit value.
                return ads_mobile_sdk.p31.f.runWithTimeout(
                    delayMillis,
                    ads_mobile_sdk.hf(scope, receiver as () -> Any?, null, 4)
                )
            }
        }
    }
}
