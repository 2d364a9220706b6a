/*
 * UiThreadMetrics that reports nothing. Every getter returns null rather than an empty list or
 * zero, so callers must handle null.
 */
package unnamed;

import java.util.List;

public final class EmptyUiThreadMetrics implements UiThreadMetrics {
   @Override
   public final List getTaskMetrics() {
      return null;
   }

   @Override
   public final List getFrameMetrics() {
      return null;
   }

   @Override
   public final Long getMaxTimePerTaskInUiThreadMillis() {
      return null;
   }

   @Override
   public final Long getTotalTimeInUiThreadMillis() {
      return null;
   }
}
