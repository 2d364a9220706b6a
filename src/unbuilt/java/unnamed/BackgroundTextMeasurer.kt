/*
 * Measures the minimum and maximum intrinsic widths of a text on a background thread, inside a
 * trace section. The work runs in a mutable snapshot that is made current for its duration, so
 * state reads and writes stay isolated. The previous snapshot is restored afterwards. The snapshot
 * is applied and checked only when measurement succeeds.
 */
package unnamed

import android.os.Trace

class BackgroundTextMeasurer(
    private val textStyle: TextStyleConfig,
    private val fontFamily: FontFamilyConfig,
    private val text: String,
    private val measureCallback: CoroutineDispatcher2,
    private val locale: LocaleConfig,
    private val singleLine: Boolean
) : Runnable {
    override fun run() {
        Trace.beginSection("BackgroundTextMeasurement")
        try {
            val snapshot = StateSnapshot.takeMutableSnapshot()
            try {
                val previous = snapshot.makeCurrent()
                try {
                    val result = TextIntrinsics(
                        text,
                        TextStyles.resolveDefaults(
                            textStyle,
                            fontFamily
                        ),
                        EmptyItems,
                        EmptyItems,
                        locale,
                        measureCallback,
                        singleLine
                    ); result.measureMin(); result.measureMax()
                } finally {
                    StateSnapshot.restoreCurrent(previous)
                }
            } catch (e: Throwable) {
                // On failure the snapshot is disposed without applying its changes, and the error
                // is rethrown.
                snapshot.dispose(); throw e
            }
            snapshot.apply().check()
            snapshot.dispose()
        } finally {
            Trace.endSection()
        }
    }
}
