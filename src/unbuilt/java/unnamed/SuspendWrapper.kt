/*
 * Runs one of several suspendable jobs chosen by an integer passed at construction, returning
 * whatever that job produces. Most kinds run the same BackgroundWorkBlock on the a93.a dispatcher.
 * Kind 2 runs the ServiceLocator task. Kind 4 suspends until a callback resumes it, after logging
 * progress and choosing between the simulated-store path and the regular restore path.
 */
package unnamed

import android.util.Log
import java.util.Date
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.ServiceLocator

/**
 * The lambda can be invoked repeatedly; each call re-evaluates kind and starts a fresh job.
 */
class SuspendWrapperLambda(private val kind: Int) : suspend () -> Any? {
    /**
     * The no-argument constructor selects kind 2, the ServiceLocator task.
     */
    constructor() : this(2)

    override suspend fun invoke(): Any? = when (kind) {
        // Kinds 0, 1 and 3 and every unlisted kind all build a new BackgroundWork and run it on
        // a93.a, so their results come from that block alone.
        0 -> withContext(a93.a, BackgroundWorkBlock(BackgroundWork(), null, 0))
        1 -> withContext(a93.a, BackgroundWorkBlock(BackgroundWork(), null, 0))
        2 -> {
            // Whatever execute yields is discarded, and the lambda returns Unit instead.
            ServiceLocator.suspendTask().execute()
            Unit
        }
        3 -> withContext(a93.a, BackgroundWorkBlock(BackgroundWork(), null, 0))
        4 -> {
            val sharedInstance = th8.c.getSharedInstance()
            // Nothing in this block resumes the continuation directly; the coroutine stays
            // suspended until one of the ay0 wrappers, reached through callback, does so, or until
            // the caller's job is cancelled.
            suspendCancellableCoroutine<Any?> { continuation ->
                val onError = ay0(continuation, 5)
                val onSuccess = ay0(continuation, 6)
                val callback: yq8 = ry9(20, onSuccess, onError)
                val orchestrator = sharedInstance.a
                val e = orchestrator.e
                val k = orchestrator.k
                val switchMap = rc6.`$SwitchMap$unnamed$jc6`

                // Each message is logged at the level its intent maps to, filtered by the current log level
                val jc = jc6.DEBUG
                val wb = wb8(jc, 7)
                // The switch table turns the intent's ordinal into a case number, and the case
                // number picks the Log method. For example, case 2 logs at error with no level
                // check. Case 4 logs at info only when ky1.a compares at or below INFO.
                when (switchMap[jc.ordinal]) {
                    1, 5, 8, 9 -> {
                        val lc = lc6.DEBUG
                        if (ky1.a.compareTo(lc) <= 0) {
                            Log.d(ffc.r(lc, StringBuilder("[Purchases] - ")), wb.invoke() as String)
                        }
                    }
                    2, 6, 12, 14 -> Log.e("[Purchases] - ERROR", wb.invoke() as String)
                    3, 10, 11, 13 -> {
                        val lc = lc6.WARN
                        if (ky1.a.compareTo(lc) <= 0) {
                            Log.w(ffc.r(lc, StringBuilder("[Purchases] - ")), wb.invoke() as String)
                        }
                    }
                    4, 7 -> {
                        val lc = lc6.INFO
                        if (ky1.a.compareTo(lc) <= 0) {
                            Log.i(ffc.r(lc, StringBuilder("[Purchases] - ")), wb.invoke() as String)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

                // This warning is emitted only when orchestrator.f() is false; the same call
                // result is later passed to h.d on the simulated-store path.
                if (!orchestrator.f()) {
                    val jc1 = jc6.WARNING
                    val wb1 = wb8(jc1, 8)
                    when (switchMap[jc1.ordinal]) {
                        1, 5, 8, 9 -> {
                            val lc = lc6.DEBUG
                            if (ky1.a.compareTo(lc) <= 0) {
                                Log.d(ffc.r(lc, StringBuilder("[Purchases] - ")), wb1.invoke() as String)
                            }
                        }
                        2, 6, 12, 14 -> Log.e("[Purchases] - ERROR", wb1.invoke() as String)
                        3, 10, 11, 13 -> {
                            val lc = lc6.WARN
                            if (ky1.a.compareTo(lc) <= 0) {
                                Log.w(ffc.r(lc, StringBuilder("[Purchases] - ")), wb1.invoke() as String)
                            }
                        }
                        4, 7 -> {
                            val lc = lc6.INFO
                            if (ky1.a.compareTo(lc) <= 0) {
                                Log.i(ffc.r(lc, StringBuilder("[Purchases] - ")), wb1.invoke() as String)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                // The simulated store skips the started event and the date-tracking wrapper used
                // by the else branch, and the raw callback is passed straight to h.d.
                if (orchestrator.g.e == m.SIMULATED_STORE) {
                    val wb1 = wb8(jc, 9)
                    when (switchMap[jc.ordinal]) {
                        1, 5, 8, 9 -> {
                            val lc = lc6.DEBUG
                            if (ky1.a.compareTo(lc) <= 0) {
                                Log.d(ffc.r(lc, StringBuilder("[Purchases] - ")), wb1.invoke() as String)
                            }
                        }
                        2, 6, 12, 14 -> Log.e("[Purchases] - ERROR", wb1.invoke() as String)
                        3, 10, 11, 13 -> {
                            val lc = lc6.WARN
                            if (ky1.a.compareTo(lc) <= 0) {
                                Log.w(ffc.r(lc, StringBuilder("[Purchases] - ")), wb1.invoke() as String)
                            }
                        }
                        4, 7 -> {
                            val lc = lc6.INFO
                            if (ky1.a.compareTo(lc) <= 0) {
                                Log.i(ffc.r(lc, StringBuilder("[Purchases] - ")), wb1.invoke() as String)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val z = z91.Companion.default_()
                    val s2 = e.j()
                    orchestrator.h.d(s2, z, orchestrator.v.a().b, orchestrator.f(), false, callback)
                } else {
                    // The timestamp is taken before the restore starts, so the ql6 wrapper can
                    // relate the outcome to this start time.
                    val date = Date()
                    k?.d(w53.RESTORE_PURCHASES_STARTED, zm3.a)
                    // When k is null, no event is recorded and the callback is used unwrapped.
                    val callback1: yq8 = if (k != null) ql6(12, orchestrator, date, callback) else callback
                    val si = si8(orchestrator, callback1, 1)
                    // Passing false starts the restore through jo, which receives the orchestrator
                    // and the si8 wrapper.
                    jo(9, orchestrator, si).invoke(false)
                }
            }
        }
        else -> withContext(a93.a, BackgroundWorkBlock(BackgroundWork(), null, 0))
    }
}
