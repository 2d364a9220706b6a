/*
 * Suspends until the container's first or second store finishes its await, with one method per
 * store.
 */
package unnamed

class DeferredWorkCoroutine(private val owner: DeferredOwner) {

    suspend fun runFirst() {
        owner.container.firstStore.awaitFirst()
    }

    suspend fun runSecond() {
        owner.container.secondStore.awaitSecond()
    }
}
