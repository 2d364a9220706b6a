/*
 * Carries out the atomic operations on FutureState and its waiter list through
 * AtomicReferenceFieldUpdater. The two getAndSet methods swap a TOMBSTONE into the listener field
 * or the waiter head and return the previous chain. Because getAndSet is atomic, exactly one
 * caller receives that chain and every later caller gets the tombstone. putNext and putThread
 * write node fields with lazySet, and casValue and casWaiters loop on compareAndSet.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceHelper extends AtomicHelperBase {
    /**
     * The updaters are static, so one set serves all instances; each is created when the class
     * initialises.
     */
    public static final AtomicReferenceFieldUpdater threadUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, Thread.class, "");
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(WaiterNode.class, WaiterNode.class, "");
    public static final AtomicReferenceFieldUpdater headUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, WaiterNode.class, "");
    public static final AtomicReferenceFieldUpdater listenerUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, ListenerNode.class, "");
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(FutureState.class, Object.class, "");

    @Override
    public final ListenerNode gasListeners(FutureState future) {
        ListenerNode tombstone = ListenerNode.TOMBSTONE;
        // Returns whatever was stored before the swap; a caller that gets TOMBSTONE back knows
        // another caller took the list first.
        return (ListenerNode) listenerUpdater.getAndSet(future, tombstone);
    }

    @Override
    public final WaiterNode gasWaiters(FutureState future) {
        WaiterNode tombstone = WaiterNode.TOMBSTONE;
        return (WaiterNode) headUpdater.getAndSet(future, tombstone);
    }

    @Override
    public final void putNext(WaiterNode waiter, WaiterNode next) {
        // lazySet is an ordered store that doesn't wait for the write to become visible to other
        // threads.
        nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void putThread(WaiterNode waiter, Thread thread) {
        threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casValue(FutureState future, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        // Retry only while the field still holds the expected value.
        do {
            updater = valueUpdater;
            // compareAndSet compares references, not equals. The method returns false only after a
            // read shows the field no longer holds expect; for example, if expect is null and
            // another thread has already stored a value, the loop ends and returns false.
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = headUpdater;
            // Same retry rule as casValue, applied to the waiter head.
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }
}
