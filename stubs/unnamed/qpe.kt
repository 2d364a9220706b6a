// Stand-in for the tracing library's property cache (shipped name qpe): each property read once, by name.
package unnamed

import java.util.concurrent.ConcurrentHashMap

class qpe {
    val a = ConcurrentHashMap<String, String>()

    companion object {
        val a = qpe()
    }
}
