/*
 * A Runnable with no state of its own; each run delegates to CleanupTasks.perform.
 */
package unnamed;

public final class CleanupRunnable implements Runnable {
   public CleanupRunnable() {
   }

   @Override
   public final void run() {
      CleanupTasks.perform();
   }
}
