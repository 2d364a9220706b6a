/*
 * Coroutine block that writes a performance class into the store's data store and then logs it.
 * invoke builds a fresh instance through create with the same store and class and runs it from
 * label 0. The write goes through the data store's a call with a MediaPerformanceClassWriter, and
 * a resume at label 1 goes straight to the log line.
 */
package unnamed

import android.util.Log

class MediaPerformanceSaver(
    @JvmField val store: MediaPerformanceStore,
    @JvmField val performanceClass: Int,
    continuation: e72?
) : eqa(2, continuation), ph4 {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: e72): e72 {
        return MediaPerformanceSaver(store, performanceClass, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as n92, completion as e72) as MediaPerformanceSaver).invokeSuspend(blb.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = o92.COROUTINE_SUSPENDED
        val label = this.label
        val unit = blb.a
        val performanceClass = this.performanceClass
        val store = this.store
        if (label != 0) {
            if (label != 1) {
                c.j("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ehd.R(result)
        } else {
            ehd.R(result)
            // Set before the write, so a resume after suspension lands in the label 1 branch and
            // only logs.
            this.label = 1
            val dataStore = store.dataStore as i78
            val writer = MediaPerformanceClassWriter(store, performanceClass, null)
            val updated = dataStore.a(h78(writer, null, 1), this)
            // the write counts as finished unless it suspended
            if ((if (updated !== suspended) unit else updated) === suspended) {
                return suspended
            }
        }
        Log.v(store.tag as String, "Saved mediaPerformanceClass $performanceClass")
        return unit
    }
}
