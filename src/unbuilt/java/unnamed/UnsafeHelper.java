/*
 * Updates fields of NodeFields, StateHolder2 and ThreadNode through sun.misc.Unsafe, using field
 * offsets resolved once in the static initializer. The compare methods go through
 * WorkTypeConverters.compareAndSet, while putNext and putThread are plain stores. The
 * get-and-unset methods swap a holder's list head to its terminal marker and return the previous
 * head. All methods rely on UNSAFE and the offsets being set, and the static block leaves them
 * null and zero when setup does not complete.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeHelper extends UnsafeBase {
    public static final long waitersOffset;
    public static final long listenersOffset;
    public static final long valueOffset;
    public static final long waiterThreadOffset;
    public static final long waiterNextOffset;
    public static final Unsafe UNSAFE;

    static {
        Unsafe resolvedUnsafe = null;
        long waiters = 0L;
        long listeners = 0L;
        long value = 0L;
        long waiterThread = 0L;
        long waiterNext = 0L;
        // Offsets stay zero and UNSAFE stays null when initialization does not complete.
        initialize:
        {
            Unsafe unsafe;
            try {
                // Unsafe.getUnsafe throws SecurityException for callers outside the boot class
                // path, so the privileged action is tried next.
                unsafe = Unsafe.getUnsafe();
            } catch (SecurityException unused) {
                try {
                    unsafe = (Unsafe) AccessController.doPrivileged(new UnsafePrivilegedAction(4));
                } catch (PrivilegedActionException e) {
                    Logger4.error("Could not initialize intrinsics", e.getCause());
                    // Leaves the block with UNSAFE still null and all offsets zero.
                    break initialize;
                }
            }
            try {
                // resolvedUnsafe is set only after all five lookups succeed, so a missing field
                // leaves UNSAFE null.
                waiters = unsafe.objectFieldOffset(NodeFields.class.getDeclaredField("c"));
                listeners = unsafe.objectFieldOffset(NodeFields.class.getDeclaredField("b"));
                value = unsafe.objectFieldOffset(NodeFields.class.getDeclaredField("a"));
                waiterThread = unsafe.objectFieldOffset(ThreadNode.class.getDeclaredField("a"));
                waiterNext = unsafe.objectFieldOffset(ThreadNode.class.getDeclaredField("b"));
                resolvedUnsafe = unsafe;
            } catch (NoSuchFieldException e2) {
                Logger5.reportError(e2);
            }
        }
        waitersOffset = waiters;
        listenersOffset = listeners;
        valueOffset = value;
        waiterThreadOffset = waiterThread;
        waiterNextOffset = waiterNext;
        UNSAFE = resolvedUnsafe;
    }

    @Override
    public final boolean casWaiters(NodeFields nodeFields, ThreadNode threadNode, ThreadNode threadNode2) {
        return WorkTypeConverters.compareAndSet(UNSAFE, nodeFields, waitersOffset, threadNode, threadNode2);
    }

    @Override
    public final boolean casObject(NodeFields nodeFields, Object obj, Object obj2) {
        return WorkTypeConverters.compareAndSet(UNSAFE, nodeFields, valueOffset, obj, obj2);
    }

    @Override
    public final boolean casListeners(StateHolder2 stateHolder2, ListenerNode listenerNode, ListenerNode listenerNode2) {
        return WorkTypeConverters.compareAndSet(UNSAFE, stateHolder2, listenersOffset, listenerNode, listenerNode2);
    }

    @Override
    public final ListenerNode getAndUnsetListeners(StateHolder2 stateHolder2) {
        // Reads the head and stops if it is already EMPTY. Otherwise it retries the swap to EMPTY
        // until no other thread changes the head in between, then returns the replaced head. A
        // second call therefore gets EMPTY.
        ListenerNode listenerNode;
        ListenerNode listenerNode2 = ListenerNode.EMPTY;
        do {
            listenerNode = stateHolder2.listeners;
            if (listenerNode2 == listenerNode) {
                break;
            }
        } while (!casListeners(stateHolder2, listenerNode, listenerNode2));
        return listenerNode;
    }

    @Override
    public final ThreadNode getAndUnsetWaiters(StateHolder2 stateHolder2) {
        ThreadNode threadNode;
        // The same loop for waiters, with SENTINEL as the terminal value.
        ThreadNode threadNode2 = ThreadNode.SENTINEL;
        do {
            threadNode = stateHolder2.waiters;
            if (threadNode2 == threadNode) {
                break;
            }
        } while (!casWaiters(stateHolder2, threadNode, threadNode2));
        return threadNode;
    }

    @Override
    public final void putNext(ThreadNode threadNode, ThreadNode threadNode2) {
        // Plain store of the next link through Unsafe.putObject, with no compare step.
        UNSAFE.putObject(threadNode, waiterNextOffset, threadNode2);
    }

    @Override
    public final void putThread(ThreadNode threadNode, Thread thread) {
        // Plain store of the node's thread field, likewise with no compare step.
        UNSAFE.putObject(threadNode, waiterThreadOffset, thread);
    }
}
