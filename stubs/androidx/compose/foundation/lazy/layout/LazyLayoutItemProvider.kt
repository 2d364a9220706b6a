// Stand-in for androidx.compose.foundation.lazy.layout's item provider and beyond-bounds intervals (the pinned item list is LazyLayoutPinnedItemList.java): what the recovered pinning helper reads.
package androidx.compose.foundation.lazy.layout

interface LazyLayoutItemProvider {
    val itemCount: Int

    fun getKey(index: Int): Any
}

/** The item's index now, looked up by key from its last known index; the last known index when the key is gone. */
fun LazyLayoutItemProvider.findIndexByKey(key: Any?, lastKnownIndex: Int): Int {
    if (key == null || itemCount == 0) return lastKnownIndex
    if (lastKnownIndex < itemCount && key == getKey(lastKnownIndex)) return lastKnownIndex
    for (index in 0 until itemCount) {
        if (key == getKey(index)) return index
    }
    return lastKnownIndex
}

class LazyLayoutBeyondBoundsInfo {
    class Interval(val start: Int, val end: Int)
}
