/*
 * Queue of Runnables built from linked QueueSegment blocks, starting with QueueSegment(8, false).
 * The current segment lives in _cur$volatile and is read and swapped through Unsafe at CUR_OFFSET.
 * When add returns 1 or poll returns RETRY, a caller moves the current segment to cur.next() by
 * compare-and-swap and retries, so any thread can help advance it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public class LockFreeQueue {

    public static final AtomicReferenceFieldUpdater CUR_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");

    public static final long CUR_OFFSET;

    // Looked up by name through CUR_UPDATER and CUR_OFFSET
    private volatile Object _cur$volatile = new QueueSegment(8, false);

    static {
        try {
            // The offset is resolved once at class load; a reflection failure is rethrown
            // unchecked.
            CUR_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    public final boolean addLast(Runnable element) {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = LockFreeQueue.CUR_OFFSET;
            QueueSegment cur = (QueueSegment) unsafe.getObjectVolatile(this, offset);
            int addResult = cur.add(element);
            // Add result 0 means stored and 2 means rejected. Result 1 advances to the next
            // segment, and any other value simply loops and tries again.
            if (addResult == 0) {
                return true;
            }
            if (addResult != 1) {
                if (addResult == 2) {
                    return false;
                }
            } else {
                QueueSegment next = cur.next();
                // The empty loop repeats the swap only while _cur still equals cur; it exits once
                // this thread or another has advanced it.
                do {
                } while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, LockFreeQueue.CUR_OFFSET, cur, next) && UnsafeAccess.UNSAFE.getObjectVolatile(this, offset) == cur);
            }
        }
    }

    public final int size() {
        QueueSegment cur = (QueueSegment) UnsafeAccess.UNSAFE.getObjectVolatile(this, CUR_OFFSET);
        cur.getClass();
        QueueSegment.Companion.getClass();
        // Only the current segment's state word is read. For example, a low field of 5 and a high
        // field of 12 give a size of 7, and the mask turns a wrapped negative difference back into
        // a 30-bit count.
        long state = UnsafeAccess.UNSAFE.getLongVolatile(cur, QueueSegment.STATE_OFFSET);
        // Difference of the two 30-bit indices packed into the state word, masked to 30 bits
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final Object removeFirstOrNull() {
        while (true) {
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            long offset = LockFreeQueue.CUR_OFFSET;
            QueueSegment cur = (QueueSegment) unsafe.getObjectVolatile(this, offset);
            Object result = cur.poll();
            // Any poll result other than RETRY, including null, is returned as is; RETRY advances
            // the segment and loops.
            if (result != QueueSegment.RETRY) {
                return result;
            }
            QueueSegment next = cur.next();
            do {
            } while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, LockFreeQueue.CUR_OFFSET, cur, next) && UnsafeAccess.UNSAFE.getObjectVolatile(this, offset) == cur);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
