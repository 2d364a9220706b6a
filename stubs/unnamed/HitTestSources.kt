// Stand-in for Compose UI's NodeCoordinator hit-test sources (pointer input and semantics), under the names the app's copy calls them by.
package unnamed

/** Which nodes a hit test visits. */
interface InputSource

object InputSources {
    @JvmField
    val POINTER_INPUT: InputSource = object : InputSource {}

    @JvmField
    val SEMANTICS: InputSource = object : InputSource {}
}
