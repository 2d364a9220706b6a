/*
 * Builds prefs key names from a menu type's name and an optional slot. CAREER with slot 2 gives
 * examples_assistant_CAREER_2, and without a slot examples_assistant_CAREER.
 */
package unnamed

import mivirio.cvbuilder.enums.MenuType

object SharedHelpers {
    /** The prefs key of a section slot's generated examples; a null slot is the section itself. */
    @JvmStatic
    fun examplesAssistantName(menuType: MenuType, slot: Int?): String =
        "examples_assistant_${menuType.name}" + (slot?.let { "_$it" } ?: "")

    /** The prefs key of the context those examples were generated from. */
    @JvmStatic
    fun examplesContextName(menuType: MenuType, slot: Int?): String =
        "examples_context_${menuType.name}" + (slot?.let { "_$it" } ?: "")
}
