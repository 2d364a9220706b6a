/*
 * Base for a handler node that either sits in a job's lock-free linked list or is the job's entire
 * state. notifyCompletion detaches this node. If the job's state is this handle, it swaps the
 * state to the shared empty active state. If the state is a list-holding incomplete state, it
 * logically deletes the node by marking its next link and then helps unlink it. The job field must
 * be assigned before any method that calls getJob. Subclasses decide whether cancellation is
 * needed and how to react to it.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class JobHandle extends LinkedNode implements DisposableHandle2, IncompleteState {
    public JobCore job;

    @Override
    public final void notifyCompletion() {
        JobCore jobr = getJob();
        while (true) {
            Object state = jobr.getState();
            // A different handle as the state means this node is neither the state nor in a list,
            // so the loop breaks and nothing changes.
            if (!(state instanceof JobHandle)) {
                if (state instanceof IncompleteState && ((IncompleteState) state).getStateList() != null) {
                    // Unlink this node from the job's node list
                    while (true) {
                        Object next = getNext();
                        if (next instanceof RemovedMarker) {
                            return;
                        }
                        // A node whose next link points to itself is not in any list, so there is
                        // nothing to unlink.
                        if (next == this) {
                            return;
                        }
                        next.getClass();
                        LinkedNode nextNode = (LinkedNode) next;
                        Unsafe unsafe = UnsafeAccess.UNSAFE;
                        long removedOffset = LinkedNode.REMOVED_OFFSET;
                        // Gets the removal marker cached on the next node, or creates and stores
                        // one, so that node reuses a single marker.
                        RemovedMarker removedMarker = (RemovedMarker) unsafe.getObjectVolatile(nextNode, removedOffset);
                        if (removedMarker == null) {
                            removedMarker = new RemovedMarker(nextNode);
                            unsafe.putObjectVolatile(nextNode, removedOffset, removedMarker);
                        }
                        Unsafe casUnsafe;
                        long nextOffset;
                        do {
                            casUnsafe = UnsafeAccess.UNSAFE;
                            nextOffset = LinkedNode.NEXT_OFFSET;
                            // Swapping this node's next link for the marker logically deletes this
                            // node, and helpRemove then unlinks it. If the swap fails but next is
                            // unchanged, the swap is retried; if next changed, the outer loop
                            // reads it again.
                            if (casUnsafe.compareAndSwapObject(this, nextOffset, next, removedMarker)) {
                                nextNode.helpRemove();
                                return;
                            }
                        } while (casUnsafe.getObjectVolatile(this, nextOffset) == next);
                    }
                }
                return;
            }
            if (state != this) {
                break;
            }
            // This handle is the job's sole state: replace it with the empty active state
            EmptyState emptyActive = JobStates.EMPTY_ACTIVE;
            Unsafe unsafe;
            long stateOffset;
            do {
                unsafe = UnsafeAccess.UNSAFE;
                stateOffset = JobCore.STATE_OFFSET;
                // Retries while the state still equals this handle. If another thread changed the
                // state, the outer loop reads it again.
                if (unsafe.compareAndSwapObject(jobr, stateOffset, state, emptyActive)) {
                    return;
                }
            } while (unsafe.getObjectVolatile(jobr, stateOffset) == state);
        }
    }

    @Override
    public final StateList getStateList() {
        return null;
    }

    public ParentJob getParent() {
        return getJob();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    public final JobCore getJob() {
        JobCore jobCore = this.job;
        if (jobCore == null) {
            // A job that was never assigned is an error here. If the helper returns, throw null
            // still stops the call.
            CharUtils.throwUninitializedPropertyAccessException("job");
            throw null;
        }
        return jobCore;
    }

    public abstract boolean needsCancel();

    public abstract void onCancelled(Throwable th);

    @Override
    public final String toString() {
        // Produces text such as Name@1a2b[job@3c4d]: the simple class name, this object's identity
        // hash in hex, then the job's identity hash.
        return new StringBuilder(AppHelpers.getSimpleClassName(this)).append('@').append(AppHelpers.identityHashHex(this)).append("[job@").append(AppHelpers.identityHashHex(getJob())).append(']').toString();
    }
}
