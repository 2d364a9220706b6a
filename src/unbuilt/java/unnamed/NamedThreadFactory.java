/*
 * Creates threads whose naming and wrapping depend on kind, with source holding what each kind
 * needs: a counter, a fixed name, a pool or a delegate factory. The client constructor uses kind 3
 * with the platform's default factory; the other constructor takes kind and source as given.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    /**
     * Its type must match kind, or newThread throws ClassCastException.
     */
    public final Object source;

    public NamedThreadFactory(UploadClient client) {
        this.kind = 3;
        this.source = Executors.defaultThreadFactory();
    }

    public NamedThreadFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Object obj = this.source;
        switch (this.kind) {
            case 0:
                Thread newThread = Executors.defaultThreadFactory().newThread(new WrappedRunnable(runnable, 0));
                // The counter suffix makes each name unique, starting from the counter's current
                // value.
                newThread.setName("awaitEvenIfOnMainThread task continuation executor" + ((AtomicLong) obj).getAndIncrement());
                return newThread;
            case 1:
                DispatchTask dispatchTask = new DispatchTask(runnable, 11);
                return new Thread(dispatchTask, (String) obj);
            case 2:
                ConsentThreadPool pool = (ConsentThreadPool) obj;
                AtomicInteger atomicInteger = (AtomicInteger) pool.counter;
                Thread thread = new Thread(runnable, Strings.concat(atomicInteger.getAndIncrement(), "Google consent worker #"));
                // Only the most recently created thread is recorded, through a weak reference.
                pool.lastThread = new WeakReference<>(thread);
                return thread;
            default:
                Thread newThread2 = ((ThreadFactory) obj).newThread(runnable);
                newThread2.setName("ScionClientUpload");
                return newThread2;
        }
    }
}
