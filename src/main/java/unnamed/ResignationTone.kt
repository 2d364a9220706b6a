package unnamed

/**
 * The tone of a resignation letter; key is the stored value.
 */
enum class ResignationTone(val key: String) {
    DEFAULT("default"),
    PROFESSIONAL("professional"),
}
