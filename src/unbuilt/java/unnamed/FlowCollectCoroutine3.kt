/*
 * Feeds gesture events from a channel into a zoom/pan transform under a mutator. collectInputs
 * waits for an event, and a UserInputState starts a UserInput-priority mutation. Inside it,
 * collectStates applies each ZoomChange until a PanChange arrives. The time of that PanChange is
 * then reported through onPanChange.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun Collector.collectStates(handle: ValueHolder, state: TrackingSource) {
  // Transition between states
  while (handle.value !is PanChange) {
    val current = handle.value
    if (current is ZoomChange) {
      (target.transform as ZoomPanTransform).update(
        previousZoom = current.previousZoom,
        previousPan = OffsetFormatter(current.previousPan),
        targetZoom = current.targetZoom,
        targetPan = OffsetFormatter(current.targetPan)
      )
    }
    handle.value = state.events.receive()
  }
}

suspend fun CoroutineScope.collectInputs(state: TrackingSource) {
  while (isActive) {
    val handle = ValueHolder()
    handle.value = state.events.receive()

    if (handle.value is UserInputState) {
      try {
          state.mutator.mutate(Priority.UserInput) {
            collectStates(handle, state)
          }
          val last = handle.value
          // This runs only if the mutation finished without being cancelled.
          if (last is PanChange) state.onPanChange.invoke(Millis(last.time))
      } catch (e: CancellationException) {
        // A cancelled sequence is dropped; wait for the next input
      }
    }
  }
}
