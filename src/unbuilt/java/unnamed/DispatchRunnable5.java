/*
 * A single Runnable that does one of thirteen unrelated jobs, chosen by kind, each casting target
 * and argument to the types that job expects. A wrong pairing of kind and objects fails with
 * ClassCastException at run time. Several jobs take locks on their target objects, and some report
 * completion through a TaskCompletionSource or future held in argument.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class DispatchRunnable5 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable5(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Each lifecycle event is forwarded with the flow and source captured here, so later
            // events still reach this same pair.
            case 0: {
                final ConsentSource source = (ConsentSource) this.target;
                final NavigationFlow flow = (NavigationFlow) this.argument;
                source.getLifecycle().addObserver(
                        (LifecycleObserverCallback) (owner, event) -> ConsentSource.onLifecycleEvent(flow, source, owner, event));
                return;
            }
            case 1: {
                final DeferredProvider provider = (DeferredProvider) this.target;
                final ContextStore value = (ContextStore) this.argument;
                // One-shot provide: only the first run finds the state PENDING. Under the provider
                // lock it takes the waiting listener, clears the field and stores the value.
                if (provider.state == DeferredProvider.PENDING) {
                    DeferredListener listener;
                    synchronized (provider) {
                        listener = provider.listener;
                        provider.listener = null;
                        provider.state = value;
                    }
                    // The listener is notified outside the lock, so its callback does not run
                    // while the provider is locked.
                    listener.onProvided(value);
                }
                else {
                    // A second provide for the same provider goes here instead of replacing the
                    // stored value.
                    Logger2.fail("provide() can be called only once.");
                }
                return;
            }
            case 2: {
                final ListHolder holder = (ListHolder) this.target;
                final ContextStore value = (ContextStore) this.argument;
                synchronized (holder) {
                    // While values is still null the unresolved store waits in pending; once
                    // values exists, the resolved value is added right away.
                    if (holder.values == null) {
                        holder.pending.add(value);
                    }
                    else {
                        holder.values.add(value.get());
                    }
                }
                return;
            }
            case 3: {
                ((PreferenceWriter) this.target).put((String) this.argument, Boolean.FALSE);
                return;
            }
            case 4: {
                ((CacheHolder) this.target).handle((CacheEvent) this.argument);
                return;
            }
            case 5: {
                final CacheHolder holder = (CacheHolder) this.target;
                final HashMap argument = (HashMap) this.argument;
                final CacheEntry entry = (CacheEntry) holder.session.metadata.keysStore;
                // Merging the map and marking the reference happen under the entry lock as one
                // step, so another thread never sees the merge without the mark.
                synchronized (entry) {
                    ((CacheSnapshot) ((AtomicMarkableReference) entry.reference).getReference()).putAll(argument);
                    final AtomicMarkableReference reference = (AtomicMarkableReference) entry.reference;
                    // Resets the same snapshot reference with the mark set to true, flagging that
                    // it has unsaved changes.
                    reference.set((CacheSnapshot) reference.getReference(), true);
                }
                // Persisting runs after the lock is released.
                entry.persist();
                return;
            }
            case 6: {
                final ThreadConfig config = (ThreadConfig) this.target;
                final Runnable runnable = (Runnable) this.argument;
                // Priority and the optional StrictMode policy apply to the current thread before
                // the wrapped runnable runs; a null policy leaves the existing one in place.
                android.os.Process.setThreadPriority(config.priority);
                final StrictMode.ThreadPolicy policy = config.threadPolicy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
            case 7: {
                final TokenStore store = (TokenStore) this.target;
                final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                final AppCheckStorage storage = store.storage;
                final String tag = AppCheckStorage.LOG.tag;
                final PrefsProvider prefs = storage.prefs;
                final String string = ((SharedPreferences) prefs.get()).getString("com.google.firebase.appcheck.TOKEN_TYPE", null);
                final String string2 = ((SharedPreferences) prefs.get()).getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null);
                AuthToken deserialize;
                // Both stored strings must be present; if either is missing, nothing is loaded and
                // cachedToken is left unchanged.
                if (string == null || string2 == null) {
                    deserialize = null;
                }
                else {
                    try {
                        // Ordinal 0 goes through deserialize and ordinal 1 through fromJwt; any
                        // other ordinal is logged and yields no token.
                        final int i = EnumUtils.ordinalOf(FloatHashUtils.tokenTypeOf(string));
                        if (i == 0) {
                            deserialize = AuthToken.deserialize(string2);
                        }
                        else if (i == 1) {
                            deserialize = AuthToken.fromJwt(string2);
                        }
                        else {
                            Log.e(tag, "Reached unreachable section in #retrieveAppCheckToken()", null);
                            deserialize = null;
                        }
                    }
                    catch (final IllegalArgumentException ex) {
                        // A stored type that cannot be parsed causes both keys to be removed, so
                        // the same bad entry is not parsed again on the next load.
                        Log.e(tag, StringHelpers.builderOf("Failed to parse TokenType of stored token  with type [", string,
                                "] with exception: ").append(ex.getMessage()).toString(), null);
                        ((SharedPreferences) prefs.get()).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN").remove("com.google.firebase.appcheck.TOKEN_TYPE").apply();
                        deserialize = null;
                    }
                }
                if (deserialize != null) {
                    store.cachedToken = deserialize;
                }
                // The task completes with a null result in every path, whether or not a token was
                // loaded.
                taskCompletionSource.setResult(null);
                return;
            }
            case 8: {
                final Runnable runnable = (Runnable) this.target;
                final SettableFutureBase future = (SettableResult) ((FutureHolder) this.argument).future;
                // The future completes normally only if run returns; any Exception it throws goes
                // into the future instead.
                try {
                    runnable.run();
                    future.complete(null);
                }
                catch (final Exception ex2) {
                    future.completeExceptionally(ex2);
                }
                return;
            }
            case 9: {
                ((ScionOwner) this.target).handleIntent((Intent) this.argument);
                return;
            }
            case 10: {
                final FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                final TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) this.argument;
                try {
                    // The result of calling a with false becomes the task result, and any
                    // Exception it throws becomes the task exception.
                    taskCompletionSource2.setResult(messaging.a(false));
                }
                catch (final Exception ex3) {
                    taskCompletionSource2.setException(ex3);
                }
                return;
            }
            case 11: {
                final TopicTask task = (TopicTask) this.target;
                final List list = (List) this.argument;
                ((TopicClient) task.client).submit((String) task.topic, list);
                return;
            }
            default: {
                final Deferred deferred = (Deferred) this.target;
                final Callback callback = (Callback) this.argument;
                // Covers kind 12 and above; a cancelled deferred is left alone, and the callback
                // is neither stored nor attached.
                if (!deferred.cancelled) {
                    deferred.callback = callback;
                    callback.attach(deferred);
                }
                return;
            }
        }
    }
}
