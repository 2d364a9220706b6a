/*
 * Turns a subscriber count into sharing commands. A count above zero starts sharing at once, while
 * zero waits stopTimeout and then resets the replay cache. A positive replayExpiration first emits
 * STOP and waits that long before the reset.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SharingCoroutine(val config: SharingConfig) {

    suspend operator fun invoke(collector: FlowCollector<SharingCommand>, subscriptionCount: Int) {
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
        } else {
            delay(config.stopTimeout)
            if (config.replayExpiration > 0) {
                collector.emit(SharingCommand.STOP)
                delay(config.replayExpiration)
            }
            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
