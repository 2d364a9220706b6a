/*
 * Computes the next run time in milliseconds from run counts, backoff settings, the last run time
 * and the periodic interval and flex values.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NextRunTimeCalculator {
    private NextRunTimeCalculator() {
    }

    public NextRunTimeCalculator(DefaultConstructorMarker marker) {
        this();
    }

    public final long calculateNextRunTime(
            boolean stop,
            int elapsedRuns,
            BackoffPolicy backoffPolicy,
            long initialBackoffMs,
            long lastRunTime,
            int eventualRuns,
            boolean isPeriodic,
            long intervalMs,
            long flexMs,
            long flexDeadlineMs,
            long eventualRuntime) {
        // A set eventualRuntime on a periodic task wins. After the first eventual run it is pushed
        // to at least lastRunTime + 900000.
        if (eventualRuntime != Long.MAX_VALUE && isPeriodic) {
            return (eventualRuns != 0 && eventualRuntime < lastRunTime + 900000) ? lastRunTime + 900000 : eventualRuntime;
        } else if (stop) {
            long operation;
            // With initialBackoffMs 30000 and elapsedRuns 3, linear gives 90000. Exponential, via
            // scalb, gives 30000·2² = 120000. Both are capped at 18000000.
            if (backoffPolicy == BackoffPolicy.LINEAR) {
                operation = initialBackoffMs * elapsedRuns;
            } else {
                operation = (long) Math.scalb((float) initialBackoffMs, elapsedRuns - 1);
            }
            if (operation > 18000000) {
                operation = 18000000;
            }
            return lastRunTime + operation;
        } else {
            long base;
            if (isPeriodic) {
                if (eventualRuns == 0) {
                    base = lastRunTime + intervalMs;
                } else {
                    base = lastRunTime + flexDeadlineMs;
                }
                // On the first periodic run with differing flex values the start moves later by
                // the difference. For example lastRunTime 0, intervalMs 3600000, flexDeadlineMs
                // 3600000 and flexMs 600000 give 6600000.
                if (flexMs != flexDeadlineMs && eventualRuns == 0) {
                    return base + (flexDeadlineMs - flexMs);
                }
                return base;
            } else {
                // A one-time task whose lastRunTime is -1 gets Long.MAX_VALUE.
                return lastRunTime == -1 ? Long.MAX_VALUE : lastRunTime + intervalMs;
            }
        }
    }
}
