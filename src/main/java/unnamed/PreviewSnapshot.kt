package unnamed

import android.graphics.Bitmap

/** A finished preview page: its bitmap and page size. */
class PreviewSnapshot(val bitmap: Bitmap, val pageInfo: PageSize)
