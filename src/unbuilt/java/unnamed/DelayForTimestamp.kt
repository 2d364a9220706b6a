/*
 * Coroutine block that takes the a field of a ma7 value as its timestamp and makes one ll9.b call
 * with it, suspending there if that call suspends. invoke builds a fresh instance through create,
 * which copies the timestamp, and runs it from label 0. A resume at label 1 passes the result to
 * ehd.R and returns it; any other label goes through c.j and returns null.
 */
package unnamed

class DelayForTimestamp(
    @JvmField val owner: sl9,
    continuation: e72?
) : eqa(2, continuation), ph4 {
    @JvmField
    var label: Int = 0

    @JvmField
    var timestamp: Long = 0L

    override fun create(value: Any?, completion: e72): e72 {
        val task = DelayForTimestamp(owner, completion)
        task.timestamp = (value as ma7).a
        return task
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val boxed = value as ma7
        val packed = boxed.a
        return (create(boxed, completion as e72) as DelayForTimestamp).invokeSuspend(blb.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = o92.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label == 1) {
                ehd.R(result)
                return result
            }
            c.j("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ehd.R(result)
        val timestamp = this.timestamp
        this.label = 1
        val outcome = ll9.b(mivirio.cvbuilder.R, timestamp, this)
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}
