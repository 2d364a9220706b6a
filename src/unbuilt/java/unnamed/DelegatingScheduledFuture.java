/*
 * ScheduledFuture whose getDelay and compareTo forward to an inner ScheduledFuture, which the
 * executor factory returns at construction when given an ObjectPool built around this object; d()
 * cancels that inner future.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends AbstractFutureBase implements ScheduledFuture {
    public final ScheduledFuture h;

    public DelegatingScheduledFuture(ExecutorFactory executor) {
        this.h = executor.a(new ObjectPool(this, 12));
    }

    @Override
    public final int compareTo(Object o) {
        Delayed delayed = (Delayed) o;
        return h.compareTo(delayed);
    }

    @Override
    public final void d() {
        ScheduledFuture scheduledFuture = h;
        Object obj = this.a;
        boolean flag = false;
        // Interruption is requested from the inner future only when field a holds an n4 whose own
        // a is true.
        if ((obj instanceof n4) && ((n4) obj).a) {
            flag = true;
        }
        scheduledFuture.cancel(flag);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return h.getDelay(timeUnit);
    }
}
