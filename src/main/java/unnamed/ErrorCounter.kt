package unnamed

/** How often ErrorReporter2 saw one expected event and when it last sent it. */
class ErrorCounter(var count: Int = 0, var lastSentAtMs: Long = 0L)
