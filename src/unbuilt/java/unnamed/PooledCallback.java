/*
 * Timeout object that joins a static heap-backed queue shared by all instances, guarded by one
 * lock. Calls to enqueue must be balanced by tryRemove: enqueue moves state from 0 to 1, and
 * tryRemove resets it to 0 and reports whether it had reached 2.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PooledCallback extends TimeoutBase {
    public static PooledCallback queueHead;
    public static final CallbackQueueCompanion companion = new CallbackQueueCompanion(null);
    public static final CallbackHeap pool;
    public static final ReentrantLock lock;
    public static final Condition available;
    public static final long KEEP_ALIVE_MILLIS = 60000;
    public static final long KEEP_ALIVE_NANOS;
    public int poolIndex = -1;
    public int state; // 0 = idle, 1 = queued
    public long idleSince;

    static {
        var temp = new CallbackHeap();
        temp.items = new PooledCallback[8];
        pool = temp;
        lock = new ReentrantLock();
        var con = lock.newCondition();
        con.getClass();
        available = con;
        KEEP_ALIVE_NANOS = TimeUnit.MILLISECONDS.toNanos(KEEP_ALIVE_MILLIS);
    }

    public final void enqueue() {
        // Objects with neither a timeout nor a deadline never enter the queue and keep state 0.
        if (timeoutNanos != 0 || hasDeadline) {
            lock.lock();
            try {
                if (state != 0) {
                    throw new IllegalStateException("Unbalanced enter/exit");
                }
                state = 1;
                companion.insertIntoQueue(this);
            } finally {
                lock.unlock();
            }
        }
    }

    public final boolean tryRemove() {
        lock.lock();
        try {
            int previousState = this.state;
            this.state = 0;
            // A state of 1 means the object is still in the heap, so it is taken out and false is
            // returned. Only a previous state of 2 yields true.
            if (previousState == 1) {
                pool.remove(this);
                return false;
            }
            return previousState == 2;
        } finally {
            lock.unlock();
        }
    }

    public void onReleased() {
    }
}
