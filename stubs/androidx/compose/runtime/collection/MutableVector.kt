// Stand-in for androidx.compose.runtime.collection.MutableVector: an array with a used size, read through content and size.
package androidx.compose.runtime.collection

/**
 * Only get and add here; Compose's MutableVector offers many more operations.
 */
class MutableVector<T>(@JvmField var content: Array<Any?>, size: Int) {
    var size: Int = size
        private set

    operator fun get(index: Int): T = content[index] as T

    fun add(element: T): Boolean {
        if (size == content.size) content = content.copyOf(maxOf(4, content.size * 2))
        content[size++] = element
        return true
    }
}
