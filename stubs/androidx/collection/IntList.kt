// Stand-in for androidx.collection's IntList / MutableIntList: a growable int array (content, size, add) and the shared empty list.
package androidx.collection

abstract class IntList(initialCapacity: Int) {
    @JvmField
    var content: IntArray = IntArray(initialCapacity)

    @JvmField
    var _size: Int = 0

    val size: Int
        get() = _size
}

class MutableIntList(initialCapacity: Int = 16) : IntList(initialCapacity) {
    fun add(element: Int): Boolean {
        if (_size == content.size) content = content.copyOf(maxOf(4, content.size * 2))
        content[_size++] = element
        return true
    }
}

private val EmptyIntList: IntList = MutableIntList(0)

fun emptyIntList(): IntList = EmptyIntList
