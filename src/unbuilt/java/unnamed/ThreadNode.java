/*
 * List node for waiting threads; the no-argument constructor records the calling thread through
 * FutureState.ATOMIC_HELPER.
 */
package unnamed;

public final class ThreadNode {
    public static final ThreadNode SENTINEL = new ThreadNode(0);
    public volatile Thread waiter;
    public volatile ThreadNode next;

    public ThreadNode() {
        Thread currentThread = Thread.currentThread();
        FutureState.ATOMIC_HELPER.putThread(this, currentThread);
    }

    /**
     * Leaves waiter and next null; SENTINEL is built this way.
     */
    public ThreadNode(int i) {
    }
}
