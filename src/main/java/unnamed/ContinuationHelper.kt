package unnamed

/**
 * A request to draw the template preview: the width it is drawn at (595 page points scale to it)
 * and the language of the example CV.
 */
class ContinuationHelper(@JvmField val width: Float, @JvmField val language: AppLanguage)
