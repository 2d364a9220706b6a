/*
 * Drains a FrameScheduler's queued frame callbacks, acting both as the Choreographer frame
 * callback and as a Runnable on the scheduler's handler; both paths first call processPending.
 * doFrame clears isScheduled and swaps the callback lists under the owner's lock, then runs the
 * swapped-out list. run unregisters the frame callback and clears isScheduled when nothing is
 * queued.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback, Runnable {
    public final FrameScheduler owner;

    public FrameCallbackDispatcher(final FrameScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void doFrame(final long frameTimeNanos) {
        this.owner.handler.removeCallbacks(this);

        final FrameScheduler scheduler = this.owner;

        scheduler.processPending();

        final FrameScheduler owner2 = this.owner;
        final ArrayList callbacks;

        synchronized (owner2.lock) {
            if (owner2.isScheduled == false) {
                return;
            }

            owner2.isScheduled = false;

            // swap the active and pending lists so new callbacks go to the other list
            callbacks = owner2.callbacks;

            owner2.callbacks = owner2.pendingCallbacks;
            owner2.pendingCallbacks = callbacks;
        }

        // Callbacks run outside the lock, and the list is cleared afterwards so it is empty when
        // swapped back in as the pending list.
        final int size = callbacks.size();

        for (int i = 0; i < size; i += 1) {
            final Choreographer.FrameCallback callback = (Choreographer.FrameCallback) callbacks.get(i);

            callback.doFrame(frameTimeNanos);
        }
        callbacks.clear();
    }

    @Override
    public final void run() {
        final FrameScheduler scheduler = this.owner;

        scheduler.processPending();

        final FrameScheduler owner = this.owner;

        synchronized (owner.lock) {
            if (owner.callbacks.isEmpty()) {
                final Choreographer choreographer = owner.choreographer;

                choreographer.removeFrameCallback(this);
                owner.isScheduled = false;
            }
        }
    }
}
