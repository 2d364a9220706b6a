/*
 * Its two values are the only alignments a tooltip arrow can take.
 */
package unnamed

/** Where a tooltip's arrow is measured from: the tooltip itself or its anchor view. */
enum class ArrowAlignment {
    ALIGN_BALLOON,
    ALIGN_ANCHOR,
}
