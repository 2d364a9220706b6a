package unnamed;

import java.util.List;

/**
 * A class that holds Business logic for enqueuing work.
 */
public abstract class WorkEnqueuer {

    public static final CompanionObject Companion = new CompanionObject(null);

    /**
     * Enqueues a {@link WorkRequest} for execution.
     *
     * @param workRequest A {@link WorkRequest} describing when and how to run the work.
     */
    public final void enqueue(WorkRequest workRequest) {
        List workRequestList = CollectionsKt.listOf(workRequest);
        // Every subclass must also be a WorkContinuation, or this cast throws ClassCastException.
        WorkContinuation workContinuation = (WorkContinuation) this;
        if (workRequestList.isEmpty()){
            Logger3.reportError("enqueue needs at least one WorkRequest.");
        } else{
            // The one-element request list is handed to EnqueueRunnable together with this
            // continuation.
            new EnqueueRunnable(workContinuation, workRequestList).enqueue();
        }
    }

}
