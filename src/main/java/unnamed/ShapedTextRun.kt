package unnamed

/** Text drawn on a page, kept as clusters so the shaper can write it into the PDF as real text. */
class ShapedTextRun(
    @JvmField val runs: List<TextCluster>,
    @JvmField val page: Int,
    @JvmField val x: Float,
    @JvmField val y: Float,
    @JvmField val size: Float,
    @JvmField val top: Float,
    @JvmField val bottom: Float,
)
