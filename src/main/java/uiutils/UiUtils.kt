/*
 * Only SHOW_EDGE_BOTTOM_NAV can set this flag, and nothing here clears it.
 */
package uiutils

/** Whether the screen shown asked for the edge bottom navigation. */
var isEdgeBottomNavShown = false
    private set

fun SHOW_EDGE_BOTTOM_NAV() {
    isEdgeBottomNavShown = true
}
