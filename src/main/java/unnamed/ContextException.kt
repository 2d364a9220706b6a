package unnamed

/** Carries an [ErrorReport] as a suppressed exception of the failure it describes. */
class ContextException(@JvmField val report: ErrorReport) : Exception(report.items.joinToString("\n"))
