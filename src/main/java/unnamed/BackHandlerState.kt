package unnamed

/** The state behind a screen's back handler: what back does while the handler is enabled. */
class BackHandlerState(@JvmField var onBack: () -> Unit)
