// Stand-in for pieces of RevenueCat's backend host fallback (host kinds, source lists, per-kind host state and endpoints, the config source), under the shipped short names the app's ProductCache copy calls them by.
package unnamed

/** Which traffic a host serves. */
enum class dx8 { API, BLOB }

/** The config value asked of the source. */
enum class fx8 { Sources }

/** One host: its base URL, priority and weight. */
class cx8(@JvmField val url: String, @JvmField val priority: Int, @JvmField val weight: Int)

/** The configured host sources; b is their identity key. */
class kz1(@JvmField val hosts: List<cx8>, key: String) {
    @JvmField
    val b: Lazy<String> = lazy { key }
}

/** Where the configured sources come from. */
fun interface bi8 {
    fun a(value: fx8): kz1?
}

/** The host retry policy. */
open class on8 {
    companion object {
        @JvmField
        val a: nn8 = nn8()
    }
}

class nn8 : on8()

/** The hosts of one kind in order: a the list, b the position, c the current host. */
class p3c(@JvmField val a: List<cx8>) {
    @JvmField
    var b: Iterator<cx8> = a.iterator()
    @JvmField
    var c: cx8? = a()

    /** The next host, or null when the list is used up. */
    fun a(): cx8? = if (b.hasNext()) b.next() else null
}

/** The state of one kind: a the generation, b the kind, c its hosts. */
class vc6(type: dx8, hosts: List<cx8>, policy: on8, generation: Int) {
    @JvmField
    var a: Int = generation
    @JvmField
    val b: Any = type
    @JvmField
    val c: Any = p3c(hosts)
}

/** An endpoint handed out: its kind, host and generation. */
class ex8(@JvmField val a: dx8, @JvmField val b: cx8, @JvmField val c: Int)

/** The host lists each kind uses. */
class ty2(marker: Any?) {
    fun sourcesFor(sources: kz1?, type: dx8): List<cx8> = sources?.hosts ?: ProductCache.fallbackBaseUrls.filterIsInstance<cx8>()

    fun dedupe(hosts: List<cx8>): List<cx8> = hosts.distinctBy { it.url }
}
