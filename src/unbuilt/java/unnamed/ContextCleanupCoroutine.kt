package unnamed

import android.content.Context

suspend fun ContextCleanupCoroutine(
    width: Int,
    async: ChooseTemplateViewModel,
    context: Context,
) {
    // Non-positive widths are never drawn.
    if (width <= 0) return
    async.initJob.await()
    // The permit is released in finally, so early returns and failures free it.
    async.eventChannel.acquire()
    try {
        // Only redraw when the width is still current and not drawn yet
        if (width != async.templateWidth || width == async.drawnWidth) return
        ActivityHelper.withContext(async.ioDispatcher, IndexedSuspendLambda(async, null, 5))
        async.drawTemplatePreview(context)
    } finally {
        async.eventChannel.release(null)
    }
}
