package unnamed

/** A download count read for one account. */
class CountSnapshot(val accountId: String?, val count: Int)
