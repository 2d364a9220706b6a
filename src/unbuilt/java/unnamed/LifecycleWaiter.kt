/*
 * awaitLifecycleStarted takes the flow returned by c() on the owner's lifecycle and suspends in
 * ugb.j0, which receives that flow and a new lifecycleCollector(2, null, 1).
 */
package unnamed

public class LifecycleWaiter(
    public val lifecycleOwner: ConsentSource,
    public val observer: CvAssistantGate,
    public val clock: ActionCallback,
) {
    public var callback: Consent? = null
    public var observerJob: wb? = null
    public var secondaryJob: Consent? = null
    public suspend fun awaitLifecycleStarted() {

        val stateFlow = this.lifecycleOwner.getLifecycle().c()

        val collector = lifecycleCollector(2, null, 1)
        ugb.j0(stateFlow, collector)
    }

}
