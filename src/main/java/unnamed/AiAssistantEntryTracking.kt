/*
 * Carries an assistant visit's section and return destination through a Bundle: toBundle writes
 * the MenuType name and the destination's value string, and restore matches both against the
 * current enum entries.
 */
package unnamed

import android.os.Bundle
import mivirio.cvbuilder.enums.MenuType

/**
 * Where an AI-assistant visit came from: the section it was opened for and the screen it returns
 * to. AiAssistantActivity reads it from the "ai_assistant_entry_tracking" extra and keeps it only
 * for the same section returning to the comparison screen.
 */
class AiAssistantEntryTracking(
    @JvmField val menuType: MenuType,
    @JvmField val returnDestination: PromptFlow,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_MENU_TYPE, menuType.name)
        putString(KEY_RETURN_DESTINATION, returnDestination.value)
    }

    companion object {
        private const val KEY_MENU_TYPE = "menu_type"
        private const val KEY_RETURN_DESTINATION = "return_destination"

        /** Null when the bundle is missing or does not name a known section and destination. */
        fun restore(bundle: Bundle?): AiAssistantEntryTracking? {
            if (bundle == null) return null
            // A missing key, or a name that no MenuType has, for instance after a rename, makes
            // the whole record null rather than partial.
            val menuType = MenuType.values().firstOrNull { it.name == bundle.getString(KEY_MENU_TYPE) } ?: return null
            // The destination matches on its value, not on its enum name.
            val destination = PromptFlow.entries.firstOrNull { it.value == bundle.getString(KEY_RETURN_DESTINATION) }
                ?: return null
            return AiAssistantEntryTracking(menuType, destination)
        }
    }
}
