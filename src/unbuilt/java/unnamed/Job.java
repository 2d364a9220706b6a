/*
 * Interface for a cancellable unit of work that has a parent, attachable children, completion
 * callbacks, a join and state queries.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface Job extends CoroutineContextElement {

    ChildHandle attachChild(ChildJob childJob);

    /**
     * The no-argument form passes a null exception to the one-argument cancel.
     */
    default void cancel() {
        cancel(null);
    }

    void cancel(CancellationException cancellationException);

    boolean cancel(Throwable th);

    CancellationException getCancellationException();

    ChildSequence getChildren();

    JoinSelect getOnJoin();

    Job getParent();

    DisposableHandle2 invokeOnCompletion(Mapper mapper);

    DisposableHandle2 invokeOnCompletion(boolean z, boolean z2, Mapper mapper);

    boolean isActive();

    boolean isCancelled();

    boolean isCompleted();

    Object join(Continuation2 continuation2);

    /**
     * Combining returns only the argument, so a.plus(b) is b and the receiver is dropped.
     */
    default Job plus(Job job) {
        return job;
    }

    boolean start();
}
