/*
 * Maps each tone to its stored key; reading back is exact, so "Professional" with a capital gives
 * DEFAULT.
 */
package unnamed

/**
 * The tone of a resignation letter; key is the stored value.
 */
enum class ResignationTone(val key: String) {
    DEFAULT("default"),
    PROFESSIONAL("professional"),
    ;

    companion object {
        /** The tone stored under this key; an unknown key reads as the default tone. */
        @JvmStatic
        fun fromStorageValue(key: String): ResignationTone = entries.firstOrNull { it.key == key } ?: DEFAULT
    }
}
