package unnamed

/**
 * The CV's font sizes and page margin, in points.
 */
data class FontSizeSettings(
    val nameFontSize: Float = 24f,
    val titleFontSize: Float = 14f,
    val normalFontSize: Float = 11f,
    val marginSize: Float = 30f,
) {
    /** The sizes as the prefs keep them: whole points, cut toward zero. */
    fun normalized(): FontSizeSettings =
        FontSizeSettings(nameFontSize.toInt().toFloat(), titleFontSize.toInt().toFloat(), normalFontSize.toInt().toFloat(), marginSize.toInt().toFloat())
}
