/*
 * Screens that have a drawer implement handleBack to react to the back press.
 */
package unnamed

/** A screen's own drawer, which back closes first. */
interface DrawerController {
    fun handleBack()
}
