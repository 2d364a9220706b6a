/*
 * When the upstream subscribes, builds the holder's channel subscription from the target
 * dispatcher's executor and scheduler. It then switches the dispatcher to state 1, drains its
 * pending queue, and posts the drained items for delivery. Errors are forwarded to the
 * dispatcher's fail method.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class SubscriberAdapter extends ModifierFactory {
    public final SubscriberHolder holder;

    public SubscriberAdapter(SubscriberHolder subscriberHolder) {
        super(0);
        this.holder = subscriberHolder;
    }

    @Override
    public final void onSubscribe(Upstream upstream) {
        SubscriberHolder holder = this.holder;
        holder.upstream = upstream;
        EventDispatcher eventDispatcher;
        // ApiLevel34Helper is used on SDK 34 and above, and Checks3 otherwise.
        holder.subscription = new ChannelSubscription((Upstream) holder.upstream, (eventDispatcher = (EventDispatcher) holder.target).executor, eventDispatcher.scheduler, Build.VERSION.SDK_INT >= 34 ? ApiLevel34Helper.create() : Checks3.createDefault());
        EventDispatcher target = (EventDispatcher) holder.target;
        ArrayList arrayList = new ArrayList();
        ((ReadWriteLock) target.lock).writeLock().lock();
        try {
            target.state = 1;
            arrayList.addAll(target.pending);
            target.pending.clear();
        } finally {
            ((ReadWriteLock) target.lock).writeLock().unlock();
        }
        // Posted after unlocking, carrying the state that was just set.
        target.handler.post(new DispatchTask(arrayList, target.state, null));
    }

    @Override
    public final void onError(Throwable throwable) {
        ((EventDispatcher) this.holder.target).fail(throwable);
    }
}
