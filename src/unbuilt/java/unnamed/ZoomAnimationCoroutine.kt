/*
 * Zooms the owner's zoom handle to the given factor around the position packed in positionKey,
 * using ZoomOptions(0).
 */
package unnamed

class ZoomAnimationCoroutine(
    private val owner: KeyboardZoomController,
    private val zoom: Float,
    private val positionKey: Long
) {
    suspend fun run() {
        val handle = owner.zoomHandle
        val options = ZoomOptions(0)
        handle.applyZoom(zoom, ZoomMotion.zoomAround(OffsetMotion(positionKey, EmptyDefaults)), options)
    }
}
