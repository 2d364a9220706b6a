/*
 * Runs scheduled work on the main looper through one Handler shared by all instances. postDelayed
 * first cancels any pending post, so each instance has at most one post waiting. scheduledTime is
 * nonzero while scheduled, and cancel resets it to zero.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

public abstract class DelayedHandlerTask {

  /**
   * Shared by all instances and created lazily by getHandler; volatile so that double-checked
   * locking publishes it safely.
   */
  public static volatile Handler handler;

  public final TaskHost runtime;
  public final TaskRunnable runnable;
  /**
   * Holds the wall-clock time of the last successful schedule call, or 0 after cancel.
   */
  public volatile long scheduledTime;

  public DelayedHandlerTask(TaskHost runtime) {
    Intrinsics.checkNotNull(runtime);
    this.runtime = runtime;
    this.runnable =
        new TaskRunnable(6, this, runtime, false);
  }

  public abstract void run();

  public final void postDelayed(long duration) {
    // Cancelling first clears scheduledTime, so a negative duration only cancels.
    cancel();
    if (duration >= 0) {
      TaskHost runtime = this.runtime;
      runtime.getClock().getClass();
      this.scheduledTime = System.currentTimeMillis();
      // postDelayed returns false when the looper cannot accept the post, and that case is only
      // logged as a warning.
      if (!getHandler().postDelayed(this.runnable, duration)) {
        runtime.getLogger().warnings.log(duration, "Failed to schedule delayed post. time");
      }
    }
  }

  public final boolean isScheduled() {
    return this.scheduledTime != 0;
  }

  public final void cancel() {
    this.scheduledTime = 0L;
    getHandler().removeCallbacks(this.runnable);
  }

  public final Handler getHandler() {
    if (handler != null) {
      return handler;
    }

    // The second null check inside the lock keeps two threads from each creating a Handler.
    synchronized (DelayedHandlerTask.class) {
      if (handler == null) {
        handler = new Handler(this.runtime.getContext().getMainLooper());
      }
      return handler;
    }
  }
}
