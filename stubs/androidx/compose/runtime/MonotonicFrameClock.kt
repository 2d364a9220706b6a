// Stand-in for androidx.compose.runtime's withFrameNanos: the next frame is now (the stand-ins draw no frames).
@file:JvmName("MonotonicFrameClockKt")

package androidx.compose.runtime

/**
 * Calls onFrame at once with System.nanoTime, unlike Compose, which suspends until the next frame.
 */
suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R = onFrame(System.nanoTime())
