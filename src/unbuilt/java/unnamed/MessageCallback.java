/*
 * Handles message code 0 by requeueing the callback holder carried in the message, but only while
 * it is still the queue's pending or processing entry. Other codes return false so other handlers
 * can take them.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageCallback implements Handler.Callback {
    public final CallbackQueue queue;

    public MessageCallback(CallbackQueue callbackQueue) {
        this.queue = callbackQueue;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what != 0) {
            return false;
        }
        CallbackQueue callbackQueue = this.queue;
        WeakCallbackHolder callbackToRemove = (WeakCallbackHolder) msg.obj;
        // The check and the requeue share the queue's lock, so neither entry can change between
        // them.
        synchronized (callbackQueue.lock) {
            if (callbackQueue.pending == callbackToRemove || callbackQueue.processing == callbackToRemove) {
                callbackQueue.requeue(callbackToRemove, 2);
            }
        }
        // True is returned for code 0 even when the holder no longer matches and nothing was
        // requeued.
        return true;
    }
}
