package unnamed

/** The name of a JSON member, as a constant. */
class JsonKey(@JvmField val name: String)
