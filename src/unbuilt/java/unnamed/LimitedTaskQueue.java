/*
 * TaskQueueBase subtype that passes its concurrency and internal flag straight to the superclass.
 */
package unnamed;

public final class LimitedTaskQueue extends TaskQueueBase {
   public LimitedTaskQueue(int concurrency, boolean isInternal) {
      super(concurrency, isInternal);
   }
}
