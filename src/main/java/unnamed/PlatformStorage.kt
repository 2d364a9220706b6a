package unnamed

import android.content.Context

/** What the device itself says about the user's place. */
object PlatformStorage {
    /** The ISO country code of the device's first locale, e.g. "GB"; "" when it names none. */
    @JvmStatic
    fun getCountryCode(context: Context): String = context.resources.configuration.locales[0].country
}
