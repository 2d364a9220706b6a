/*
 * Holds one state flow that callers read, collect or update; updateState uses a compare-and-set
 * loop, so a concurrent change makes it re-read and decide again.
 */
package unnamed

class StateHolder {
    @JvmField
    val state: SuspendAction<Any>

    constructor() {
        state = StateFlows.create(ErrorUtils.EMPTY)
    }

    constructor(l: Int) {
        state = StateFlows.create(IntArray(l))
    }

    suspend fun collect(he: FlowCollector<Any>): Nothing {
        state.collect(he)
    }

    fun getState(): StateValue {
        val state = state.value as StateValue
        return state

    }

    fun updateState(hea1: StateValue) {
        var o: Any?
        var hea2: StateValue
        do {
            val flow = state
            o = flow.value
            hea2 = o as StateValue
            if (o is Failed2 || o == ErrorUtils.EMPTY) {
                // failed and empty states are always replaced
            } else if (o !is Loaded) {
                // A pending state is kept: continue jumps to the while test with hea2 still equal
                // to o, so compareAndSet(o, o) succeeds and the loop exits without any change.
                if (o is Pending) {
                    continue
                } else {
                    throw NoWhenBranchMatchedException()
                }
            } else if (hea1.version <= o.version) {
                continue
            }
            hea2 = hea1
        } while (!flow.compareAndSet(o, hea2))
    }
}
