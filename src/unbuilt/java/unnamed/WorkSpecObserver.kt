/*
 * Drives drag scrolling from the owner's event channel in two modes, chosen by which constructor
 * is used. Mode 1 loops while its scope is active: it receives an event, opens a user-input scroll
 * on the owner's scroll state, and runs a mode 0 instance inside that scroll with a shared holder.
 * Mode 0 scrolls by each DragDelta in the holder and receives the next event, stopping at the
 * first event that is not a delta. Mode 1 then checks that event for DragStopped.
 */
package unnamed

import java.util.concurrent.CancellationException

class WorkSpecObserver{
    private val mode:Int
    private val owner:DragScrollNode
    private var eventRef:Holder2<Any?>?=null

    constructor(ls: Holder2<Any?>?, owner: DragScrollNode){
        mode = 0
        eventRef = ls
        this.owner = owner
    }

    constructor(owner: DragScrollNode){
        mode = 1
        this.owner = owner
    }

    suspend fun invokeSuspend(receiver:Any?):Any?{
        when (mode) {
            0 -> {
                val scope = receiver as ScrollReceiver
                // Only the first constructor sets the holder, so mode 0 must be created through
                // it.
                val ref = eventRef!!
                while (true) {
                    val event = ref.value
                    if (event !is DragDelta) {
                        break
                    }
                    ScrollDispatch.scrollBy(scope, event.delta, 0L, event.offset, 6)
                    ref.value = owner.events.receive()
                }
                return Unit
            }
            else -> {
                val scope = receiver as TaskScope
                while (ScopeChecks.isActive(scope)) {
                    val ref = Holder2<Any?>()
                    // The inner scroll writes each newly received event back into this holder, so
                    // after scroll returns the holder contains the event that ended the drag.
                    ref.value = owner.events.receive()
                    try {
                        owner.scrollState.scroll(MutationPriority.UserInput) {
                            WorkSpecObserver(ref, owner).invokeSuspend(this)
                        }
                        if (ref.value is DragStopped) {
                            owner.onDragStopped.invoke()
                        }
                    } catch (e: CancellationException) {
                        // a cancelled scroll only ends the current drag
                    }
                }
                return Unit
            }
        }
    }
}
