/*
 * A mutable int box, starting at 0, shared by reference between its writer and readers.
 */
package unnamed

/** The bottom padding the drawer's insets listener applied last. */
class PaddingHolder {
    var bottom: Int = 0
}
