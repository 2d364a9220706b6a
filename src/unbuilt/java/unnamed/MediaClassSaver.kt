/*
 * Runs as a suspend function whose scope argument is ignored, and always returns Unit. Kinds 0 and
 * 1 both pass value to the handler. Any other kind writes value through the store's data store and
 * logs it.
 */
package unnamed

import android.util.Log

/**
 * Hands [value] to [target]; kind 2 persists it as the media performance class.
 */
class MediaClassSaver(
    private val target: Any?,
    private val value: Int,
    private val kind: Int,
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {
        when (kind) {
            0 -> (target as PerformanceClassHandler).handle(value)
            1 -> (target as PerformanceClassHandler).handle(value)
            else -> {
                val store = target as PerformanceClassStore
                (store.dataStore as PreferencesWriter).updateData(
                    UpdateTransform(SaveClassStep(store, value, null), null, 1)
                )
                Log.v(store.logTag as String, "Saved mediaPerformanceClass " + value)
            }
        }
        return Unit
    }
}
