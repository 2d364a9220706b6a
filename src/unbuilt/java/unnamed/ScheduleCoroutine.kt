/*
 * Runs Scheduler.execute on the held scheduler when invoked, with every kind value, unknown ones
 * included, taking the same call.
 */
package unnamed

private class ScheduleCoroutine(val kind: Int, val scheduler: Scheduler) {
            suspend operator fun invoke() {
                when (kind) {
                    0 -> Scheduler.execute(scheduler)
                    1 -> Scheduler.execute(scheduler)
                    else -> Scheduler.execute(scheduler)
                }
            }
        }
