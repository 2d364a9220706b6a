/*
 * Creates BackStackEntry objects. One overload copies an existing entry, optionally with other
 * arguments, then carries over state and maxState and calls initialize on the copy. The other
 * builds a new entry from explicit values, defaulting to CREATED and a fresh random id.
 */
package unnamed

import android.os.Bundle

object BackStackEntryFactory {
    /**
     * Calling create(entry) alone keeps entry.args() as the copy's arguments, while
     * entry.savedState is passed separately as the last constructor argument.
     */
    fun create(
        entry: BackStackEntry,
        savedState: Bundle? = entry.args(),
    ): BackStackEntry {
        val copy = BackStackEntry(
            entry.name,
            entry.destination,
            savedState,
            entry.state,
            entry.owner,
            entry.id,
            entry.savedState,
        )
        copy.state = entry.state
        copy.maxState = entry.maxState
        copy.initialize()
        return copy
    }

    fun create(
        entryData: EntryData?,
        destination: NavDestinationBase,
        arguments: Bundle? = null,
        lifecycleState: LifecycleState = LifecycleState.CREATED,
        storeOwner: StoreOwner? = null,
        id: String = HashUtils.randomUUID(),
        savedState: Bundle? = null,
    ): BackStackEntry = BackStackEntry(
        entryData,
        destination,
        arguments,
        lifecycleState,
        storeOwner,
        id,
        savedState,
    )

    internal fun randomUUID(): String = HashUtils.randomUUID()
}
