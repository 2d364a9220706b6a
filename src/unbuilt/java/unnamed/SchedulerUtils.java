/*
 * Collects eligible work specs from the work database inside one transaction, stamps a schedule
 * time on some of them, and then hands them as arrays to schedulers chosen by isLimited.
 * Schedulers are called only after the transaction has ended.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;

public abstract class SchedulerUtils {

    public static final String TAG = Logger3.tag("Schedulers");

    public static void rescheduleEligibleWork(WorkConfig config, WorkDatabase workDatabase, List<WorkScheduler> triggerableListeners) {
        // Returns at once for a null or empty scheduler list, so no transaction is opened and
        // nothing is stamped.
        if (triggerableListeners != null && !triggerableListeners.isEmpty()) {
            WorkSpecStore workSpecDao = workDatabase.workSpecDao();
            List<WorkSpec> runningWork = new ArrayList();
            workDatabase.beginTransaction();
            List<WorkSpec> pendingWork;
            List<WorkSpec> allEligibleWork;
            List<WorkSpec> allEligibleRunningWork;
            try {
                // The reads and the setScheduleTime writes share the transaction; if anything
                // throws, setTransactionSuccessful is skipped and endTransaction in finally leaves
                // the changes uncommitted.
                pendingWork = (List<WorkSpec>) QueryRunner.run(workSpecDao.database, true, false, new WorkSpecQuery(2));
                SchedulerUtils.markScheduled(workSpecDao, config.logger, pendingWork);
                allEligibleWork = (List<WorkSpec>) QueryRunner.run(workSpecDao.database, true, false, new WorkSpecQuery(4));
                allEligibleRunningWork = (List<WorkSpec>) QueryRunner.run(workSpecDao.database, true, false, new WorkSpecQuery(6));
                SchedulerUtils.markScheduled(workSpecDao, config.logger, allEligibleRunningWork);
                // Pending specs join the running list after both lists are stamped, so 2 pending
                // plus 3 running gives limited schedulers a five-element array; the list from
                // query 4 is not stamped.
                allEligibleRunningWork.addAll(pendingWork);
                workDatabase.setTransactionSuccessful();
            } finally {
                workDatabase.endTransaction();
            }

            // Schedulers whose flag is true get their work first ...
            notifyByFlag(allEligibleRunningWork, triggerableListeners, true);
            // ... then the others.
            notifyByFlag(allEligibleWork, triggerableListeners, false);
        }
    }

    public static void markScheduled(WorkSpecStore workSpecDao, ApiLevel logger, List<WorkSpec> eligibleWorkSpecs) {
        if (eligibleWorkSpecs.size() > 0) {
            // One timestamp is read per call and shared by every spec in the list.
            long now = System.currentTimeMillis();
            for (WorkSpec spec : eligibleWorkSpecs) {
                workSpecDao.setScheduleTime(now, spec.id);
            }
        }
    }

    public static void notifyByFlag(List<WorkSpec> workSpecs, List<WorkScheduler> triggerableListeners, boolean val) {
        if (!workSpecs.isEmpty()) {
            // A single array is built once and passed to every matching scheduler.
            WorkSpec[] workSpecArray = (WorkSpec[]) workSpecs.toArray(new WorkSpec[workSpecs.size()]);
            for (WorkScheduler scheduler : triggerableListeners) {
                if (scheduler.isLimited() == val) {
                    scheduler.schedule(workSpecArray);
                }
            }
        }
    }
}
