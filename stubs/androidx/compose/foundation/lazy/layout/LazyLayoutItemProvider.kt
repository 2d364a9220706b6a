// Stand-in for androidx.compose.foundation.lazy.layout's item provider, pinned item list and beyond-bounds intervals: what the recovered pinning helper reads.
package androidx.compose.foundation.lazy.layout

interface LazyLayoutItemProvider {
    val itemCount: Int

    fun getKey(index: Int): Any
}

/** The item's index now, looked up by key from its last known index; the last known index when the key is gone. */
fun LazyLayoutItemProvider.findIndexByKey(key: Any?, lastKnownIndex: Int): Int {
    if (key == null || itemCount == 0) return lastKnownIndex
    if (lastKnownIndex < itemCount && key == getKey(lastKnownIndex)) return lastKnownIndex
    // A linear scan here; Compose asks the provider's getIndex.
    for (index in 0 until itemCount) {
        if (key == getKey(index)) return index
    }
    return lastKnownIndex
}

class LazyLayoutPinnedItemList : AbstractList<LazyLayoutPinnedItemList.PinnedItem>() {
    private val items = ArrayList<PinnedItem>()

    override val size: Int
        get() = items.size

    override fun get(index: Int): PinnedItem = items[index]

    fun pin(item: PinnedItem) {
        items.add(item)
    }

    fun unpin(item: PinnedItem) {
        items.remove(item)
    }

    interface PinnedItem {
        val key: Any?
        val index: Int
    }
}

class LazyLayoutBeyondBoundsInfo {
    class Interval(val start: Int, val end: Int)
}
