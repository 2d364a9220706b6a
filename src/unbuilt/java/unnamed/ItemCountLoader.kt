package unnamed

class ItemCountLoader(
    private val counter: ValueHolder,
    private val repository: ItemRepository,
    private val target: CollectorState
) {
    /**
     * A StoreException from either step leaves target filled by recount from counter's current
     * value.
     */
    suspend fun load() {
        try {
            counter.value = repository.store.value.update(ItemUpdate(3, null))
            target.value = repository.countQuery().fetch()
        } catch (e: StoreException) {
            // Fall back to a recount based on whatever the update stored so far
            target.value = repository.recount(counter.value, true)
        }
    }
}
