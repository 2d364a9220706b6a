package unnamed

/** One entry of an [ErrorReport]. */
class ReportItem(@JvmField val text: String)
