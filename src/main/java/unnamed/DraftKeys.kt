/*
 * For a menu type named X with index 2, draftKey gives "details_draft_X_2" and draftMetaKey gives
 * "details_draft_X_2_meta". A null index drops the suffix.
 */
package unnamed

import mivirio.cvbuilder.enums.MenuType

/**
 * The preference keys of a section's unsaved draft and of its metadata; repeatable sections add
 * the chosen section's index.
 */
object DraftKeys {
    @JvmStatic
    fun draftKey(menuType: MenuType, chosenSectionIndex: Int?): String =
        "details_draft_" + menuType.name + (if (chosenSectionIndex != null) "_$chosenSectionIndex" else "")

    @JvmStatic
    fun draftMetaKey(menuType: MenuType, chosenSectionIndex: Int?): String = draftKey(menuType, chosenSectionIndex) + "_meta"
}
