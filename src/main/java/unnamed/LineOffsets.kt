package unnamed

/** A laid-out text's lines, with the offset where each line ends (lineEnds[i] ends lines[i]). */
class LineOffsets(@JvmField val lines: List<Any?>, @JvmField val lineEnds: IntArray)
