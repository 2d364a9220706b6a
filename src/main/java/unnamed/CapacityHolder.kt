package unnamed

/** A capacity kept as a constant. */
class CapacityHolder(@JvmField val capacity: Int)
