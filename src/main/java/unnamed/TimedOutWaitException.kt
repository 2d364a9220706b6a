package unnamed

import java.util.concurrent.CancellationException

/** A wait of [DensityContinuation] that ran past its time limit. */
class TimedOutWaitException(time: Long) : CancellationException("Timed out waiting for $time ms")
