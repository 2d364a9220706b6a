/*
 * Supplies ThreadEventLoop with a fixed thread, always the one passed at construction.
 */
package unnamed;

public final class ThreadHolder extends ThreadEventLoop {
    public final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}
