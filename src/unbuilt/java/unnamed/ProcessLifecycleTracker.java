/*
 * Tracks process-wide lifecycle by counting started and resumed activities and feeding events into
 * a registry, which it exposes as its lifecycle. A single shared INSTANCE holds the counters.
 */
package unnamed;

import android.os.Handler;

public final class ProcessLifecycleTracker implements LifecycleHolder {
	public int startedCounter;

	public int resumedCounter;

	public Handler handler;

	public boolean dispatchPendingResume = true;

	public boolean dispatchPendingStop = true;

	public final LifecycleStateRegistry registry = new LifecycleStateRegistry(this, true);

	public final IndexedRunnable delayedPauseRunnable = new IndexedRunnable(this, 6);

	public final IndexedTask initializationRunnable = new IndexedTask(this, 22);

	public static final ProcessLifecycleCompanion Companion = new ProcessLifecycleCompanion(null);

	public static final ProcessLifecycleTracker INSTANCE = new ProcessLifecycleTracker();

	// The first resume either dispatches ON_RESUME or cancels a pending pause.
	public final void activityResumed() {
		++this.resumedCounter;
		// Only the step from zero to one resumed activity acts; later resumes just raise the
		// count.
		if (this.resumedCounter == 1) {
			if (this.dispatchPendingResume) {
				this.registry.handleEvent(LifecycleEvent.ON_RESUME);
				// Cleared so that, until something sets it again, a later first resume takes the
				// cancel branch.
				this.dispatchPendingResume = false;
			} else {
				Handler handler = this.handler;
				// Cancels a pause that was scheduled but has not run yet. The handler must be set
				// by now, or this throws NullPointerException.
				handler.removeCallbacks(this.delayedPauseRunnable);
			}
		}
	}

	@Override
	public final LifecycleBase getLifecycle() {
		return this.registry;
	}
}
