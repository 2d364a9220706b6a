/*
 * Performs the atomic field operations of CoroutineResults through sun.misc.Unsafe: plain writes
 * of a waiter's next and thread fields, and compare-and-swap on a future's waiter head, listener
 * state and value fields. clearListeners and clearWaiters build on the CAS methods to swap in the
 * Listener.NULL and Waiter.TOMBSTONE markers and hand back what was there. Field offsets and the
 * Unsafe instance are looked up once in the static initializer and shared by every call.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAtomics extends CoroutineResults {
    public static final long headOffset;
    public static final long stateOffset;
    public static final long valueOffset;
    public static final long threadOffset;

    public static final long nextOffset;
    public static final sun.misc.Unsafe UNSAFE;

    @Override
    public final void putNext(Waiter node, Waiter newNext) {
        UNSAFE.putObject(node, nextOffset, newNext);
    }

    @Override
    public final void putThread(Waiter waiter, Thread newValue) {
        UNSAFE.putObject(waiter, threadOffset, newValue);
    }

    @Override
    public final boolean casListeners(FutureState future, Listener expect, Listener update) {
        // Retries only while the field still holds expect, so false means another thread stored a
        // different value first.
        while (true) {
            if (UNSAFE.compareAndSwapObject(future, stateOffset, expect, update)) {
                return true;
            }
            if (UNSAFE.getObject(future, stateOffset) != expect) {
                return false;
            }
        }
    }

    @Override
    public final boolean casValue(AbstractFuture future, Object expect, Object update) {
        // Same retry rule as casListeners, applied to the value field.
        while (true) {
            if (UNSAFE.compareAndSwapObject(future, valueOffset, expect, update)) {
                return true;
            }
            if (UNSAFE.getObject(future, valueOffset) != expect) {
                return false;
            }
        }
    }

    @Override
    public final boolean casWaiters(AbstractFuture future, Waiter expect, Waiter update) {
        while (true) {
            if (UNSAFE.compareAndSwapObject(future, headOffset, expect, update)) {
                return true;
            }
            if (UNSAFE.getObject(future, headOffset) != expect) {
                return false;
            }
        }
    }

    @Override
    public final Listener clearListeners(FutureState future) {
        Listener old = Listener.NULL;
        Listener cur;
        // Stops once the field already holds the marker, returning it, or once a swap from the
        // value just read succeeds; a lost race rereads and tries again.
        do cur = future.listeners; while (old != cur && !casListeners(future, cur, old));
        return cur;
    }

    @Override
    public final Waiter clearWaiters(FutureState future) {
        Waiter old = Waiter.TOMBSTONE;
        Waiter cur;
        do cur = future.waiters; while (old != cur && !casWaiters(future, cur, old));
        return cur;
    }

    static {
        Unsafe unsafe = null;
        long head = 0L;
        long state = 0L;
        long value = 0L;
        long thread = 0L;
        long next = 0L;
        // Locals gather the results so each static final is assigned exactly once below, whichever
        // way the labeled block is left.
        init: {
            Unsafe theUnsafe;
            try {
                // getUnsafe throws SecurityException for classes not loaded by the boot loader, so
                // the lookup falls back to UnsafeLookupAction run through AccessController.
                theUnsafe = Unsafe.getUnsafe();
            } catch (SecurityException e) {
                try {
                    UnsafeLookupAction action = new UnsafeLookupAction(1);
                    try {
                        theUnsafe = (Unsafe) Class.forName("java.security.AccessController")
                                .getMethod("doPrivileged", PrivilegedExceptionAction.class).invoke(null, new Object[]{action});
                    } catch (Exception reflectionError) {
                        // runs the lookup directly when AccessController can't be used
                        theUnsafe = (Unsafe) action.run();
                    }
                } catch (Exception e2) {
                    Logger4.error("Could not initialize intrinsics", e2);
                    // If every lookup fails, UNSAFE stays null and all offsets stay 0.
                    break init;
                }
            }

            try {
                head = theUnsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField(""));
                state = theUnsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField(""));
                value = theUnsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField(""));
                thread = theUnsafe.objectFieldOffset(Waiter.class.getDeclaredField(""));
                next = theUnsafe.objectFieldOffset(Waiter.class.getDeclaredField(""));
                unsafe = theUnsafe;
            } catch (NoSuchFieldException e) {
                // A missing field is logged and UNSAFE also stays null, though offsets found
                // before it keep their values.
                Logger5.log(e);
            }
        }

        headOffset = head;
        stateOffset = state;
        valueOffset = value;
        threadOffset = thread;
        nextOffset = next;
        UNSAFE = unsafe;
    }
}
