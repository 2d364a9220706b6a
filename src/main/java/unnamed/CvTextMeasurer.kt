package unnamed

import android.graphics.Paint

/** Measures CV text as the PDF draws it: the body paint, the column width and the contact options. */
class CvTextMeasurer(val paint: Paint, val columnWidth: Float, val options: LayoutOptions)
