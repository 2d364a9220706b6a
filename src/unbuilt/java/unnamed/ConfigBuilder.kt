package unnamed

class ConfigBuilder private constructor() {

    constructor(marker: aw2?) : this()

    /**
     * rest defaults to empty, so a single entry is enough.
     */
    @JvmOverloads
    fun verified(entry: ConfigEntry, rest: List<ConfigEntry> = emptyList()): ConfigHolder {
        return ConfigHolder(VerifiedEntries(entry, rest))
    }
}
