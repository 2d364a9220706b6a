package unnamed

/** The context gathered for a failure: its items, and whether it is to be kept out of the failure. */
class ErrorReport(@JvmField val items: List<Any?>, @JvmField val silent: Boolean)
