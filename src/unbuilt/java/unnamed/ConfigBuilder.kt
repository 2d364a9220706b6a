/*
 * Wraps one ConfigEntry, plus an optional list of further entries that defaults to empty, in
 * VerifiedEntries inside a ConfigHolder.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class ConfigBuilder private constructor() {

    constructor(marker: DefaultConstructorMarker?) : this()

    @JvmOverloads
    fun verified(entry: ConfigEntry, rest: List<ConfigEntry> = emptyList()): ConfigHolder {
        return ConfigHolder(VerifiedEntries(entry, rest))
    }
}
