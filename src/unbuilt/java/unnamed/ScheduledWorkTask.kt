/*
 * Runs an IoTask built from these four properties through withContext on the IO dispatcher and
 * returns its result.
 */
package unnamed

class ScheduledWorkTask(
    val label:String,
    val startValue:Int,
    val endValue:Int,
    val enabled:Boolean,
){
    suspend fun run():Any?{
        val w0 = IoTask(label, startValue, endValue, enabled, null)
        return CoroutineBuilders.withContext(IoDispatcher.instance, w0)
    }
}
