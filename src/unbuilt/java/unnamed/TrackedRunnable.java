package unnamed;

/**
 * Runnable wrapper that describes itself by its task. Any failure thrown by the task is reported
 * through fail and then rethrown.
 */
public final class TrackedRunnable extends TaskBase implements Runnable {

   public final Runnable task;

   public TrackedRunnable(Runnable task) {
      // Calling getClass on the argument throws NullPointerException for a null task at
      // construction.
      task.getClass();
      this.task = task;
   }

   @Override
   public final String describe() {
      return "task=[" + this.task + "]";
   }

   @Override
   public final void run() {
      try {
         this.task.run();
      } catch (Throwable error) {
         // The throwable goes to fail first and is then rethrown unchanged, so callers still see
         // it.
         this.fail(error);
         throw error;
      }

   }
}
