package unnamed

/** A mode (flag set) kept as a constant. */
class ModeHolder(@JvmField val mode: Int)
