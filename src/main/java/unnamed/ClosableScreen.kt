/*
 * Implementers supply one callback that takes no argument and returns nothing, for the activity to
 * invoke.
 */
package unnamed

/** A screen with overlays (sheets, menus) that the activity closes before navigating. */
interface ClosableScreen {
    fun closeOverlays()
}
