/*
 * Returns a new PlusContent from its no-argument constructor on every call, never a shared one.
 */
package mivirio.cvbuilder.ui.plus_two

import content.PlusContent

object PlusContentFactory {
    fun getBlankPlusContent(): PlusContent = PlusContent()
}
