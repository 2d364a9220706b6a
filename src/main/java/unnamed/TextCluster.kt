package unnamed

/** One grapheme cluster of shaped text and its advance. */
class TextCluster(@JvmField val text: String, @JvmField val width: Float)
