/*
 * The menu type, text and language are fixed at construction. Locale info and string lookups are
 * forwarded to the host on each call, so they follow the host's current state.
 */
package unnamed

import mivirio.cvbuilder.enums.MenuType

/**
 * The prompt contract of one AI rewrite: the menu type and text it was started with, in the CV
 * language read when it started; strings and the menu controller come from the host.
 */
class MenuState(
    private val menuType: MenuType,
    private val host: PromptMenu,
    private val text: String,
    private val language: AppLanguage,
) : PromptMenu {
    override fun getMenuType(): MenuType = menuType

    override fun getLocaleInfo(): CvMenuController = host.getLocaleInfo()

    override fun getString2(resId: Int): String = host.getString2(resId)

    override fun getText(): String = text

    override fun getLanguage(): AppLanguage = language
}
