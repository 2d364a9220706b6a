/*
 * Wraps a Compose Density, forwarding its members, and adds a Mutex used as a gate. waitForGate
 * closes the gate, and lock() or release() reopens it. The two flags record which of those calls
 * happened.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

class DensityWrapper(
    private val delegate: Density
) : Density by delegate {

    private val gate = Mutex()

    private var pendingLock = false

    private var pendingRelease = false

    // Suspends until lock() or release() opens the gate, unless one of them already happened
    suspend fun tryPreConsume(): Boolean {
        if (!pendingLock && !pendingRelease) {
            gate.lock()
            gate.unlock(null)
        }
        // True means lock() opened the gate; false means release() did.
        return pendingLock
    }

    /**
     * Resets both flags after acquiring the gate; if the gate is already closed this suspends
     * until lock() or release() opens it.
     */
    suspend fun waitForGate() {
        gate.lock()
        pendingLock = false
        pendingRelease = false
    }

    fun lock() {
        pendingLock = true
        if (gate.isLocked) {
            gate.unlock(null)
        }
    }

    fun release() {
        pendingRelease = true
        if (gate.isLocked) {
            gate.unlock(null)
        }
    }
}
