/*
 * Three data-free constants, declared in the order OBSOLETE, CLEAR_ONLY, CLEAN_UP.
 */
package unnamed

/**
 * How AccountRecoveryManager.resolveRecovery answers: the recovery is no longer current, only its
 * state is cleared, or the stored recovery is cleaned up.
 */
enum class RecoveryResolution {
    OBSOLETE,
    CLEAR_ONLY,
    CLEAN_UP,
}
