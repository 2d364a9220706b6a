/*
 * Read-only view of session and counter lists, plus UI-thread timing totals as boxed Longs.
 */
package unnamed;

import java.util.List;

public interface PerformanceMetrics {
    List getSessions();
    List getCounters();
    Long getTotalTimeInUiThreadMillis();
    Long getMaxTimePerTaskInUiThreadMillis();
}
