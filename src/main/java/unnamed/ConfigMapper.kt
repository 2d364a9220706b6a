package unnamed

/**
 * Built once by AppServices from a kind and a flag; nothing in the app reads it.
 */
class ConfigMapper(val kind: Int, val flag: Boolean)
