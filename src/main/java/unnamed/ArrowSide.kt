/*
 * One value per tooltip edge; the order of the constants fixes their ordinals.
 */
package unnamed

/** The side of the tooltip its arrow points out of. */
enum class ArrowSide {
    TOP,
    BOTTOM,
    START,
    END,
}
