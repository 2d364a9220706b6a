/*
 * Supplies a PerformanceMetrics in which the counters, the sessions and both UI-thread timings are
 * all null, so callers must treat each value as absent rather than as zero.
 */
package unnamed;

import java.util.List;

public final class EmptyPerformanceStats implements PerformanceMetrics {
    @Override
    public final List getCounters() {
        return null;
    }

    @Override
    public final List getSessions() {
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
