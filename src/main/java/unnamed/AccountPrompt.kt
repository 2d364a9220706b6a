/*
 * A fun interface, so a Kotlin lambda returning Boolean can stand in for it.
 */
package unnamed

/**
 * Asks the user about a pending account on the main thread; true when the user went on with it.
 */
fun interface AccountPrompt {
    fun show(): Boolean
}
