/*
 * Runs one of many unrelated small tasks, chosen by the opcode given at construction, on whatever
 * thread calls run. The three final fields are set once, and run casts target and argument to the
 * types the chosen branch expects, then hands off to helpers. The branches cover billing timeouts
 * that claim a pending request under its registry lock and report an error to its callback, stream
 * close and header logging, view-model and coroutine starts, and wrappers that route failures or
 * release a lock or semaphore after a command. They also cover work-tag collection, listener and
 * callback delivery, and a rollout id update that schedules a write only when the value changes.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

import android.app.Activity;
import android.util.LongSparseArray;

import androidx.work.impl.WorkDatabase;

import com.amazon.device.iap.model.RequestId;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.ui.bottomnav.BottomNavFragment;

/**
 * One Runnable serving many small tasks. opcode picks the task, and target/argument are cast to
 * that task's types, so a mismatched pair throws ClassCastException in run. Opcodes not listed,
 * including negatives, take the default branch.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Second operand of the task, cast per branch; it may be null where the branch allows it, as
     * with the error in opcode 9 or the payload in opcode 24.
     */
    public final Object argument;
    /**
     * Selects the branch in run; values 0 to 28 have their own case.
     */
    public final int opcode;
    /**
     * Object the task acts on, such as a registry, holder, runnable or callback, depending on
     * opcode.
     */
    public final Object target;

    /**
     * Stores the values without checks, so a wrong type or null surfaces only when run executes
     * the branch.
     */
    public TaskRunnable(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Removing the request under the registry lock decides ownership. If it is already gone,
     * another path took it, and no timeout is delivered.
     */
    private final void onProductDataTimeout() {
        ProductRequest request;
        // The registry is both the map owner and the monitor, so every path removing from
        // pendingRequests under the same lock sees a consistent map.
        ProductRegistry productRegistry = (ProductRegistry) this.target;
        RequestId requestId = (RequestId) this.argument;
        synchronized (productRegistry) {
            request = (ProductRequest) productRegistry.pendingRequests.remove(requestId);
        }
        if (request == null) {
            return;
        }
        // Arrays.copyOf yields the one-element varargs array for String.format.
        BillingResult result = new BillingResult(BillingResponseCode.UnknownError, String.format("Timeout error trying to get Amazon product data for SKUs: %s. Please check that the SKUs are correct.", Arrays.copyOf(new Object[]{request.skus.toString()}, 1)));
        // The callback runs after the synchronized block ends, so its code never executes while
        // holding the registry lock.
        request.callback.invoke(result);
    }

    /**
     * Same claim-then-report pattern as the product timeout, but against the user-data registry
     * and with a fixed message carrying no SKUs.
     */
    private final void onUserDataTimeout() {
        UserRequest request;
        RequestRegistry requestRegistry = (RequestRegistry) this.target;
        RequestId requestId = (RequestId) this.argument;
        synchronized (requestRegistry) {
            request = (UserRequest) requestRegistry.pendingRequests.remove(requestId);
        }
        if (request == null) {
            return;
        }
        BillingResult result = new BillingResult(BillingResponseCode.UnknownError, "Timeout error trying to get Amazon user data.");
        // Invoked outside the lock, as in the product timeout.
        request.callback.invoke(result);
    }

    @Override
    public final void run() {
        // Each case returns, so nothing falls through; any opcode outside 0 to 28 treats target as
        // a CallbackWrapper and argument as a ValueHolder.
        switch (this.opcode) {
            case 0:
                onProductDataTimeout();
                return;
            case 1:
                onUserDataTimeout();
                return;
            // An OK status logs at level 1 and anything else at level 2. checkState throws before
            // close if the stream never started.
            case 2: {
                StreamHolder streamHolder = (StreamHolder) this.target;
                Status status = (Status) this.argument;
                boolean isOk = status.isOk();
                ClientStream clientStream = (ClientStream) streamHolder.stream;
                if (isOk) {
                    // %x prints the identity hash in hex, which tags log lines belonging to the
                    // same stream instance.
                    ForEachPage.log(1, clientStream.getClass().getSimpleName(), "(%x) Stream closed.", System.identityHashCode(clientStream));
                } else {
                    ForEachPage.log(2, clientStream.getClass().getSimpleName(), "(%x) Stream closed with status: %s.", System.identityHashCode(clientStream), status);
                }
                ByteStringUtils.checkState(clientStream.isStarted(), "Can't handle server close on non-started stream!");
                // Error is passed as the close code on both branches, with the original status
                // alongside it.
                clientStream.close(StatusCode.Error, status);
                return;
            }
            case 3: {
                StreamHolder streamHolder = (StreamHolder) this.target;
                Metadata metadata = (Metadata) this.argument;
                ClientStream clientStream = (ClientStream) streamHolder.stream;
                // Collects only allowlisted header names and their values for the log line below.
                HashMap hashMap = new HashMap<>();
                int keyCount = metadata.size;
                Set keys;
                // Metadata with no entries uses the shared empty set, and the loop below then adds
                // nothing.
                if (keyCount == 0) {
                    keys = Collections.EMPTY_SET;
                } else {
                    // Sized to the entry count up front; repeated names collapse into one set
                    // element, so each name is looked up once.
                    HashSet newHashSetWithCapacity = CommonUtils.newHashSetWithCapacity(keyCount);
                    for (int i = 0; i < metadata.size; i++) {
                        // new String(bytes, 0) makes each byte one char with a zero high byte.
                        newHashSetWithCapacity.add(new String(metadata.nameAt(i), 0));
                    }
                    keys = Collections.unmodifiableSet(newHashSetWithCapacity);
                }
                for (String key : (Set<String>) keys) {
                    // Locale.ENGLISH keeps lowercasing independent of the device locale, for
                    // example the Turkish dotless i. Only allowlisted header names are logged.
                    if (HeaderFilter.allowedHeaders.contains(key.toLowerCase(Locale.ENGLISH))) {
                        ProfileInstallerAdapter profileInstallerAdapter = Metadata.headerKey;
                        BitSet bitSet = BinaryKeyDefaults.allowedChars;
                        // Keys come from a set, so each put adds a new entry and none overwrites
                        // another.
                        hashMap.put(key, (String) metadata.get(new KeyWrapper(key, profileInstallerAdapter)));
                    }
                }
                // An empty filtered map produces no log line.
                if (!hashMap.isEmpty()) {
                    ForEachPage.log(1, clientStream.getClass().getSimpleName(), "(%x) Stream received headers: %s", System.identityHashCode(clientStream), hashMap);
                }
                return;
            }
            case 4: {
                // getValue yields the Waiter2, whose show receives the activity passed as
                // argument.
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.target;
                Activity activity = (Activity) this.argument;
                ((Waiter2) viewModelHolder.viewModelLazy.getValue()).show(activity);
                return;
            }
            case 5: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.target;
                HostActivity hostActivity = (HostActivity) this.argument;
                Waiter2 value = (Waiter2) viewModelHolder.viewModelLazy.getValue();
                // The pending slot: null means no start is in flight, and a start stores the
                // Waiter2 itself there.
                AtomicReference atomicReference = value.pending;
                // A false enabledCheck cancels. Otherwise work starts only when not loading and no
                // pending value is set.
                if (!(Boolean) value.enabledCheck.invoke()) {
                    value.cancel();
                } else if (!value.loading && atomicReference.get() == null) {
                    // With a factory, the start must first claim the slot so that concurrent runs
                    // cannot start twice.
                    if (value.factory != null) {
                        do {
                            // The compare-and-set claims the pending slot, so only one thread
                            // starts. The loop retries only while the slot is still null.
                            if (atomicReference.compareAndSet(null, value)) {
                                // Shared between the listener and the failure path; the catch
                                // below sets its flag when start throws.
                                BooleanHolder booleanHolder = new BooleanHolder();
                                LifecycleActionListener lifecycleActionListener = new LifecycleActionListener(booleanHolder, value);
                                try {
                                    Handle start = UserCoreProvider.start(Scheduler.DEFAULT, lifecycleActionListener);
                                    // A null handle completes immediately instead of attaching to
                                    // the activity.
                                    if (start == null) {
                                        Waiter2.complete(booleanHolder, value);
                                        return;
                                    }
                                    ((ads_mobile_sdk.tq1) start).b.a(hostActivity);
                                    return;
                                } catch (Exception e) {
                                    // On failure, the holder is flagged and the slot cleared, but
                                    // only while it still holds this value; then the exception is
                                    // rethrown.
                                    booleanHolder.enabled = true;
                                    // The loop ends once the slot is cleared or holds something
                                    // other than this value, so another thread's value is never
                                    // overwritten.
                                    while (!atomicReference.compareAndSet(value, null) && atomicReference.get() == value) {
                                    }
                                    throw e;
                                }
                            }
                        } while (atomicReference.get() == null);
                        // Reached when the compare-and-set lost: for example, threads A and B both
                        // see null, A's compare-and-set wins, B's fails, B sees a non-null slot
                        // and returns here.
                        return;
                    }
                    // Without a factory, the value is shown directly with no claim on the slot.
                    value.show(hostActivity);
                }
                return;
            }
            case 6: {
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.target;
                MainActivity mainActivity = (MainActivity) this.argument;
                // The controller is passed to the coroutine task together with the activity.
                RewardAdController controller = viewModelHolder.controller();
                // The coroutine runs in the activity's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ControllerTask(controller, mainActivity, null, 4));
                return;
            }
            case 7: {
                Runnable command = (Runnable) this.target;
                ResultSinkImpl resultSinkImpl = (ResultSinkImpl) this.argument;
                try {
                    // RuntimeExceptions are routed to the sink; Errors still propagate.
                    command.run();
                } catch (RuntimeException e) {
                    // The failure goes to the sink instead of the thread running this task.
                    resultSinkImpl.fail(e);
                }
                return;
            }
            // Forwards the event to its handler; anything the handler throws propagates out of
            // run.
            case 8:
                ((EventHandler) this.target).handle((Event) this.argument);
                return;
            case 9: {
                AiRewriteViewModel aiRewriteViewModel = (AiRewriteViewModel) this.target;
                Throwable error = (Throwable) this.argument;
                // The two flows are set before the state update, so observers of them see the
                // change first.
                aiRewriteViewModel.showLoadingFlow.setValue(Boolean.TRUE);
                aiRewriteViewModel.showProgressFlow.setValue(Boolean.FALSE);
                // Shared UI state updated below by compare-and-set rather than a plain set.
                UiStateStore uiStateFlow = aiRewriteViewModel.uiStateFlow;
                Object state;
                // Retries with a fresh state until the compare-and-set wins, so concurrent updates
                // are not lost.
                while (!uiStateFlow.compareAndSet(state = uiStateFlow.getValue(), UiState.copyWith((UiState) state, null, null, null, true, null, false, false, 175))) {
                }
                // A null error only updates UI state. Network errors are recorded as expected,
                // with class name and message (which may be null); all others as unexpected.
                if (error != null) {
                    ErrorReporter2 errorReporter2 = ErrorReporter2.INSTANCE;
                    if (ErrorReporter2.isNetworkError(error)) {
                        RetryReason retryReason = RetryReason.OPENAI_NETWORK_TRANSIENT;
                        // Two pairs become the extra data map: the exception's simple class name
                        // and its message.
                        kotlin.Pair[] pairs = new kotlin.Pair[2];
                        String simpleName = error.getClass().getSimpleName();
                        pairs[0] = new kotlin.Pair("exceptionClass", simpleName);
                        String message = error.getMessage();
                        pairs[1] = new kotlin.Pair("message", message);
                        ErrorReporter2.recordExpected(errorReporter2, retryReason, "AiAssistantViewModel.onStreamError", "openai_request_failed", MapsKt.mapOf(pairs), 48);
                    } else {
                        ErrorReporter2.recordUnexpectedWithDefaults("AiAssistantViewModel.onStreamError", "openai_request_failed", error, null, 24);
                    }
                }
                return;
            }
            case 10:
                // Target and argument go straight to the helper that applies the response.
                DeleteTranslateEntryKt.applyTranslationResponse((TranslationRequest) this.target, (LongSparseArray) this.argument);
                return;
            case 11: {
                ScopedLock scopedLock = (ScopedLock) this.target;
                Runnable runnable = (Runnable) this.argument;
                try {
                    // If the runnable throws, the exception still propagates out of run after the
                    // lock is released.
                    runnable.run();
                } finally {
                    // Released in finally, so a throwing runnable still frees the lock.
                    scopedLock.release();
                }
                return;
            }
            case 12: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                Callable callable = (Callable) this.argument;
                try {
                    // The callable's return value, which may be null, becomes the task result;
                    // Errors are not caught and leave the task incomplete.
                    taskCompletionSource.setResult(callable.call());
                } catch (Exception e) {
                    // Any Exception from call fails the task and is logged instead of propagating.
                    taskCompletionSource.setException(e);
                    Logger5.logError(e);
                }
                return;
            }
            case 13: {
                Runnable runnable = (Runnable) this.target;
                ReleaseHolder releaseHolder = (ReleaseHolder) this.argument;
                try {
                    // The semaphore permit is returned in finally, so a throwing runnable still
                    // frees it; the holder is cast to SemaphoreOwner to reach the semaphore.
                    runnable.run();
                } finally {
                    ((SemaphoreOwner) releaseHolder).semaphore.release();
                }
                return;
            }
            // Forwards the billing result to the mapper unchanged.
            case 14:
                ((Mapper) this.target).invoke((BillingResult) this.argument);
                return;
            case 15: {
                BottomNavFragment fragment = (BottomNavFragment) this.target;
                ResourceEntry entry = (ResourceEntry) this.argument;
                // Drops the entry from the fragment's addedFragments collection.
                fragment.addedFragments.remove(entry);
                return;
            }
            case 16: {
                TagCollection tagCollection = (TagCollection) this.target;
                // UUID.toString gives the standard 36-character hyphenated form, which becomes the
                // tag.
                String id = ((UUID) this.argument).toString();
                WorkTags.addTag(tagCollection, id);
                return;
            }
            case 17: {
                WorkDatabase workDatabase = (WorkDatabase) this.target;
                TagCollection tagCollection = (TagCollection) this.argument;
                TagDao tagDao = workDatabase.w();
                // Each string returned by the blocking query is added as a tag, in list order.
                for (String tag : (List<String>) DatabaseCalls.performBlocking(tagDao.database, true, false, new DaoQuery(1))) {
                    WorkTags.addTag(tagCollection, tag);
                }
                return;
            }
            case 18: {
                List<Listener> list = (List) this.target;
                ObservableState observableState = (ObservableState) this.argument;
                // The state field is read on each iteration, so a change made while listeners run
                // can reach later listeners with a different value.
                for (Listener listener : list) {
                    listener.onChanged(observableState.state);
                }
                return;
            }
            case 19: {
                RolloutsCoordinator rolloutsCoordinator = (RolloutsCoordinator) this.target;
                String value = (String) this.argument;
                RolloutsStore rolloutsStore = rolloutsCoordinator.context.store;
                // The value is cut to 1024 characters before comparison, so overlong inputs
                // differing only past that point count as equal.
                String maxLength = Strings.truncate(1024, value);
                boolean unchanged = false;
                // The same AtomicMarkableReference instance serves as the monitor, so the compare
                // and the set below act as one step for all code locking it.
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) rolloutsStore.rolloutIdRef;
                synchronized (atomicMarkableReference) {
                    String currentValue = (String) ((AtomicMarkableReference) rolloutsStore.rolloutIdRef).getReference();
                    String defaultValue = Constants.DEFAULT;
                    // Two nulls count as unchanged; a null current value with non-null input is a
                    // change.
                    if (maxLength == null) {
                        if (currentValue == null) {
                            unchanged = true;
                        }
                    } else {
                        // For example, a current value "abc" and input "abc" are unchanged and
                        // return; input "abd" is stored with mark true, and the dispatch task is
                        // then queued after the lock is released.
                        unchanged = maxLength.equals(currentValue);
                    }
                    // An unchanged value returns without scheduling a write.
                    if (unchanged) {
                        return;
                    }
                    ((AtomicMarkableReference) rolloutsStore.rolloutIdRef).set(maxLength, true);
                }
                ((Dispatcher) rolloutsStore.dispatcher).executor.execute(new DispatchTask(rolloutsStore, 23));
                return;
            }
            // Passes the event to the coordinator's handler.
            case 20:
                ((RolloutsCoordinator) this.target).handle((RolloutsEvent) this.argument);
                return;
            case 21: {
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                Response response = (Response) this.argument;
                // The response goes to the callback's onResult unchanged.
                callbackHolder.getCallback().onResult(response);
                return;
            }
            case 22: {
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                ValueHolder valueHolder = (ValueHolder) this.argument;
                // Only the wrapped value is delivered, not the holder.
                callbackHolder.getCallback().deliver(valueHolder.value);
                return;
            }
            case 23: {
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                ErrorResponse errorResponse = (ErrorResponse) this.argument;
                // Errors use deliver here, unlike the onResult used for responses in opcode 21.
                callbackHolder.getCallback().deliver(errorResponse);
                return;
            }
            case 24: {
                Callback callback = (Callback) this.target;
                Object payload = this.argument;
                // Payload is delivered as given, including null.
                callback.deliver(payload);
                return;
            }
            case 25: {
                CallbackProvider callbackProvider = (CallbackProvider) this.target;
                ChangeEvent changeEvent = (ChangeEvent) this.argument;
                Callback callback = callbackProvider.callback;
                if (callback == null) {
                    // A missing callback ends here. If the lateinit check returns, throw null raises
                    // NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                callback.deliver(changeEvent);
                return;
            }
            case 26: {
                CallbackProvider callbackProvider = (CallbackProvider) this.target;
                ResultEvent resultEvent = (ResultEvent) this.argument;
                Callback callback = callbackProvider.callback;
                if (callback == null) {
                    // Same uninitialized-callback guard as opcode 25.
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                callback.onResult(resultEvent);
                return;
            }
            case 27: {
                CallbackWrapperProvider callbackWrapperProvider = (CallbackWrapperProvider) this.target;
                ErrorEvent errorEvent = (ErrorEvent) this.argument;
                // Read from the wrapper provider's callback field, with the same guard before use.
                Callback callback = callbackWrapperProvider.callback;
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                callback.onResult(errorEvent);
                return;
            }
            case 28: {
                CallbackWrapper callbackWrapper = (CallbackWrapper) this.target;
                Response response = (Response) this.argument;
                // Same as opcode 21, but reaching the callback through a CallbackWrapper.
                callbackWrapper.getCallback().onResult(response);
                return;
            }
            default: {
                // Same delivery as opcode 22 through a CallbackWrapper, and also the path every
                // unlisted opcode takes.
                CallbackWrapper callbackWrapper = (CallbackWrapper) this.target;
                ValueHolder valueHolder = (ValueHolder) this.argument;
                callbackWrapper.getCallback().deliver(valueHolder.value);
                return;
            }
        }
    }
}
