/*
 * Walks a linked chain through sourceArg.data from head until Int.MAX_VALUE, recording each index
 * in cursorArg before emitting its item.
 */
package unnamed

internal suspend fun CoroutineScope2.seekLoop(sourceArg: SourceHolder, cursorArg: OutputCursor) {
    val list = sourceArg.data
    val offsets = list.offsets
    var index = list.head
    while (index != Int.MAX_VALUE) {
        val next = (offsets[index] shr 31 and 0x7FFFFFFFL).toInt()
        cursorArg.index = index
        val item = sourceArg.data.items[index]
        emit(item)
        index = next
    }
}
