/*
 * Runs one deferred job against a single payload object, chosen by an integer kind, so one
 * Runnable type can be handed to executors, handlers and schedulers for many unrelated jobs. The
 * constructor only stores the pair. run() then casts the payload to the type that its kind
 * expects, so a mismatched pair fails with ClassCastException only when it runs. Kind 0 decides
 * whether the launcher moves straight on or shows an app-open advert. Kind 4 re-queues itself, and
 * most other kinds hand off to one collaborator. Any kind not listed falls to the default branch,
 * which attaches a spacer view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import com.revenuecat.purchases.LogLevel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicMarkableReference;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;

// Runs one of several deferred actions on the payload, selected by kind.
public final class DispatchTask implements Runnable {
    /**
     * Fixed at construction, so a task posted more than once takes the same branch every time.
     */
    public final int kind;
    /**
     * Its required runtime type depends on kind; only kinds 1 and 11 check it for null before use.
     */
    public final Object payload;

    /**
     * Argument order is payload first, kind second; kind 4 uses new DispatchTask(scan, 4) to build
     * its own repeat.
     */
    public DispatchTask(Object targetObject, int payloadType) {
        this.kind = payloadType;
        this.payload = targetObject;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {
                LauncherActivity activity = (LauncherActivity) payload;

                // Everything in this branch happens only while the launcher is active; otherwise
                // nothing is scheduled and onCancel keeps its old value.
                if (activity.isActive) {
                    // The timeout coroutine starts first, in the activity's lifecycle scope, so it
                    // is running whichever exit is taken below; the job is stored on the activity.
                    activity.timeoutJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LauncherCoroutine(activity, null, 0));

                    CvAssistantGate gate = activity.getMonetization();
                    // References to the two exits, startNextActivity and
                    // cancelTimeoutAndShowAdvert. Every path below either invokes one exit
                    // directly or stores both in adState.onLoaded.
                    PolicyChecker startNext = new PolicyChecker(0, activity, LauncherActivity.class, "startNextActivity", "startNextActivity()V", 0, 10);
                    PolicyChecker showAdvert = new PolicyChecker(0, activity, LauncherActivity.class, "cancelTimeoutAndShowAdvert", "cancelTimeoutAndShowAdvert()V", 0, 11);

                    // getClass() here and below throws NullPointerException on null, so each call
                    // acts as a null check.
                    gate.getClass();
                    // Called before shouldShowUpsell, so that check sees the refreshed state.
                    gate.updateAssistantState();
                    // Each exit stores its own handle: MainActivityValueSupplier or a distinct
                    // FixedResult constant when the launcher proceeds at once, or showHandle when
                    // the advert is shown or awaited.
                    Function0 handle;
                    if (!gate.shouldShowUpsell()) {
                        startNext.invoke();
                        handle = new MainActivityValueSupplier(7);
                    } else {
                        AppOpenController controller = gate.assistant();
                        controller.getClass();
                        if (!controller.isEnabled()) {
                            startNext.invoke();
                            handle = new FixedResult(8);
                        } else {
                            AdState adState = (AdState) controller.adState.getValue();
                            // When showing is not allowed, the ad state is disposed and the
                            // launcher proceeds without an advert.
                            if (!(Boolean) adState.isAllowed.invoke()) {
                                adState.dispose();
                                startNext.invoke();
                                handle = new FixedResult(3);
                            } else if (!adState.isShowing && adState.activeRef.get() != adState && adState.onLoaded == null) {
                                // A fresh token for this request; showHandle captures it together
                                // with adState.
                                Object token = adState.requestToken = new Object();
                                AdShowHandle showHandle = new AdShowHandle(adState, token, 0);
                                // If a load is already in flight and the preloader reports an ad
                                // available under the app_open_launch key, the advert path runs
                                // immediately.
                                if (adState.pendingLoad != null && AdPreloaders.preloader.isAdAvailable("app_open_launch")) {
                                    showAdvert.invoke();
                                    handle = showHandle;
                                } else {
                                    // onLoaded keeps both exits so the load outcome can take one
                                    // of them; being non-null, it also makes the guard above
                                    // reject a second request.
                                    adState.onLoaded = new LambdaAdapter(1, showAdvert, startNext);
                                    // pendingLoad is set to a new token before the preloader is
                                    // called, so while it is non-null no second load is started.
                                    if (adState.pendingLoad == null) {
                                        Object loadToken = adState.pendingLoad = new Object();
                                        AdPreloader preloader = AdPreloaders.preloader;
                                        // The request carries only the app-open ad unit id; every
                                        // collection and the bundle start empty and the two null
                                        // slots stay unset.
                                        String adUnitId = ResourceUtils.getString(MyApplication.instance, R.string.adUnitIdAppOpen);
                                        LinkedHashSet keywords = new LinkedHashSet<>();
                                        LinkedHashMap extras = new LinkedHashMap<>();
                                        Bundle bundle = new Bundle();
                                        HashSet firstSet = new HashSet<>();
                                        HashSet secondSet = new HashSet<>();
                                        LinkedHashMap customTargeting = new LinkedHashMap<>();
                                        AdRequestParams request = new AdRequestParams(adUnitId, keywords, null, extras, bundle, firstSet, secondSet, customTargeting, null);
                                        PreloadConfig config = new PreloadConfig(request);
                                        // The load callback captures adState and this load's
                                        // token.
                                        LoadCallback callback = new LoadCallback(1, adState, loadToken, false);
                                        preloader.getClass();
                                        String appOpenFormat = AdFormatKinds.Companion.getAPP_OPEN_y0COY5Q();
                                        // If the preloader refuses to start, both tokens are
                                        // cleared and finishLoad(false) runs, so a later request
                                        // can begin a new load; the handle becomes FixedResult 5.
                                        if (!preloader.start("app_open_launch", config,
                                                new RequestContext(callback, appOpenFormat, "app_open_launch", adUnitId))) {
                                            adState.pendingLoad = null;
                                            adState.requestToken = null;
                                            adState.finishLoad(false);
                                            handle = new FixedResult(5);
                                        } else {
                                            handle = showHandle;
                                        }
                                    } else {
                                        handle = showHandle;
                                    }
                                }
                            } else {
                                startNext.invoke();
                                handle = new FixedResult(4);
                            }
                        }
                    }
                    // The chosen handle is stored on every path, including the deferred ones.
                    activity.onCancel = handle;
                    // Activeness is read again after the calls above; if it turned false
                    // meanwhile, cancelJobs runs now.
                    if (!activity.isActive) {
                        activity.cancelJobs();
                    }
                }
                break;
            }
            case 1: {
                JobHandle job = (JobHandle) payload;
                // A null job is ignored; a non-null one is cancelled with no cause.
                if (job != null) {
                    job.cancel(null);
                }
                break;
            }
            case 2:
                StreamUtils.release((ByteArrayInputStream) payload);
                break;
            case 3:
                ((TaskHolder) payload).execute();
                break;
            case 4: {
                final ScanContext scan = (ScanContext) payload;
                GarbageCollectorRunner collector = (GarbageCollectorRunner) scan.collector;
                ObjectWrapper params = (ObjectWrapper) scan.params;

                ((Persistence) collector.persistence).runTransaction("Collect garbage", new IndexedAction(8, collector, params));
                scan.started = true;
                ((Scheduler) scan.scheduler).schedule(TaskType.GARBAGE_COLLECTION, 300000L, new DispatchTask(scan, 4));
                break;
            }
            case 5:
                ((MaterialButton) payload).r();
                break;
            case 6: {
                final TaggedHolder2 holder = (TaggedHolder2) payload;
                final NavigationDrawerHelper drawerHelper = (NavigationDrawerHelper) holder.first;
                // The drawer helper is optional; when it is absent, nothing happens.
                if (drawerHelper != null) {
                    drawerHelper.update((NavigationView) holder.second, (NavigationView) holder.third, true);
                }
                break;
            }
            case 7: {
                TimerState timerState = (TimerState) payload;
                // The timer reference is cleared first, because this callback is that timer
                // firing.
                timerState.timeoutTimer = null;

                // State must still be 1; per the message, the timer should have been cancelled on
                // any other transition.
                ByteStringUtils.checkState(timerState.state == 1, "Timer should be canceled if we transitioned to a different state.");

                Locale locale = Locale.ENGLISH;
                // After logging the 10-second timeout, the state moves to 3.
                timerState.log("Backend didn't respond within 10 seconds\n");
                timerState.transitionTo(3);
                break;
            }
            case 8:
                ((ActionHolder) payload).perform();
                break;
            case 9:
                ((CloseableHolder) payload).close();
                break;
            case 10:
                ((ReleasableHolder) payload).release();
                break;
            case 11: {
                Runnable runnable = (Runnable) payload;
                if (runnable != null) {
                    // Sets the calling thread's priority to 5 before running (higher Android
                    // values mean lower priority); it is not restored afterwards.
                    android.os.Process.setThreadPriority(5);
                    runnable.run();
                }
                break;
            }
            case 12:
                ThreadUtils.drain((ThreadUtils) payload);
                break;
            case 13: {
                Persistence persistence = (Persistence) ((PayloadWrapper) payload).delegate;
                // A single-element array lets the row callback set the flag from inside forEach.
                Boolean[] migrationApplied = new Boolean[]{Boolean.FALSE};

                // Each data_migrations row goes to the checker, which may mark the flag.
                persistence.query("SELECT migration_name FROM data_migrations").forEach(new MigrationRowChecker(migrationApplied, 1));

                // Only when flagged are overlays rebuilt for each distinct uid in mutation_queues;
                // afterwards the BUILD_OVERLAYS row is deleted.
                if (migrationApplied[0]) {
                    HashSet<String> mutationQueueTable = new HashSet<>();
                    Cursor cursor = persistence.query("SELECT DISTINCT uid FROM mutation_queues").getCursor();

                    // On a read failure, the cursor is closed and any close error is attached as
                    // suppressed before rethrowing; on success, it is closed after the loop.
                    try {
                        while (cursor.moveToNext()) {
                            String uid = cursor.getString(0);
                            mutationQueueTable.add(uid);
                        }
                    } catch (Throwable failure) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeFailure) {
                                failure.addSuppressed(closeFailure);
                            }
                        }

                        throw failure;
                    }

                    cursor.close();
                    RequestContext docCache = persistence.documentCache;
                    Iterator<String> uidIterator = mutationQueueTable.iterator();

                    while (uidIterator.hasNext()) {
                        String uid = uidIterator.next();
                        RecordKey resource = new RecordKey(uid);
                        ProcessedDataAdapter batchFeed = persistence.getAdapter(resource, persistence.getTableRef(resource));
                        // The union of document keys across all of this user's mutation batches;
                        // keys touched by several batches appear once.
                        Set allDocumentKeys = new HashSet<>();
                        ArrayList batches = (ArrayList) batchFeed.getAllBatches();
                        int size = batches.size();
                        int index = 0;
                        while (index < size) {
                            Object batch = batches.get(index);
                            index++;
                            allDocumentKeys.addAll(((MutationBatch) batch).getKeys());
                        }

                        // The visitor then processes the document cache's overlays for those keys,
                        // using this user's batch feed and tables.
                        TaggedHolder2 remoteDocumentTable = persistence.getTaggedHolder(resource);
                        TableRef nameTable = persistence.getTableRef(resource);
                        (new Visitor(docCache, batchFeed, remoteDocumentTable, nameTable, 19)).process(docCache.getOverlays2(allDocumentKeys));
                    }

                    persistence.execute("DELETE FROM data_migrations WHERE migration_name = ?", "BUILD_OVERLAYS");
                }
                break;
            }
            case 14: {
                StateHolder holder = (StateHolder) payload;
                // Locks on the queue itself so it cannot change while it is being serialised. Each
                // entry gets a trailing comma: a queue holding a and b stores "a,b,".
                synchronized ((ArrayDeque) holder.second) {
                    SharedPreferences preferences = (SharedPreferences) holder.first;
                    SharedPreferences.Editor editor = preferences.edit();

                    StringBuilder builder = new StringBuilder();
                    Iterator topics = ((ArrayDeque) holder.second).iterator();

                    while (topics.hasNext()) {
                        String topic = (String) topics.next();
                        builder.append(topic).append(",");
                    }
                    // apply() updates the preferences in memory and writes to disk asynchronously,
                    // so the lock is not held for disk I/O.
                    editor.putString("topic_operation_queue", builder.toString()).apply();
                }
                break;
            }
            case 15: {
                SheetHolder sheet = (SheetHolder) payload;
                // isPosted is cleared on every run, whichever branch follows.
                sheet.isPosted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) sheet.behavior;
                DragHelper dragHelper = behavior.i;
                // While the drag helper is still settling, settleTo is called again with
                // targetState; otherwise behavior.x receives targetState only when behavior.h is
                // 2.
                if (dragHelper != null && dragHelper.isSettling()) {
                    sheet.settleTo(sheet.targetState);
                } else if (behavior.h == 2) {
                    behavior.x(sheet.targetState);
                }
                break;
            }
            case 16: {
                BillingBase billing = (SimulatedStoreBilling) payload;
                LogLevel level = LogLevel.DEBUG;
                // The debug line is logged only when the configured level is at or below DEBUG.
                if (LogConfig.level.compareTo(level) <= 0) {
                    LogPrinter.log(level, new StringBuilder("[Purchases] - "),
                            "SimulatedStoreBillingAbstract: Starting connection");
                }

                // Callbacks are fetched twice, each time with a null check. First an observer is
                // registered on the sink, then a second callback function is invoked with false.
                OptionalHolder callbacks = billing.getCallbacks();
                if (callbacks != null) {
                    EventSink sink = (EventSink) callbacks.value;
                    sink.observer.observe(new BillingCallbackFunction(sink, 1), ValueMapper.DEFAULT);
                }

                callbacks = billing.getCallbacks();
                if (callbacks != null) {
                    EventSink sink = (EventSink) callbacks.value;
                    Notifier notifier = sink.notifier;
                    BillingCallbackFunction callback = new BillingCallbackFunction(sink, 0);
                    notifier.getClass();
                    callback.invoke(Boolean.FALSE);
                }
                break;
            }
            case 17: {
                UploadTask uploadTask = (UploadTask) payload;
                // finish runs even when execute throws; the exception still propagates.
                try {
                    uploadTask.execute();
                } finally {
                    uploadTask.finish();
                }
                break;
            }
            case 18:
                ((DeferredAction) payload).runDeferred();
                break;
            case 19: {
                View viewToRemove = ((ViewHolderWrapper) payload).view;
                ViewParent parent = viewToRemove.getParent();
                // The view is removed only when its parent is a ViewGroup; a view with no parent
                // is left alone.
                if (parent instanceof ViewGroup) {
                    ViewGroup parentViewGroup = (ViewGroup) parent;
                    parentViewGroup.removeView(viewToRemove);
                }
                break;
            }
            case 20: {
                TextInputLayout layout = (TextInputLayout) payload;
                layout.e.requestLayout();
                break;
            }
            case 21: {
                ImeRequest request = (ImeRequest) payload;
                StateHolder imeState = request.stateHolder;
                // pendingTask is cleared first, so the request shows no queued task while this one
                // runs.
                request.pendingTask = null;
                FocusQueue queue = request.commandQueue;
                View view = request.view;
                // When another focused view is a text editor, the queued commands are dropped
                // without being acted on.
                if (!view.isFocused()) {
                    View focused = view.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        queue.clear();
                        break;
                    }
                }

                Object[] commands = queue.items;
                int size = queue.size;

                // Folds the queue into two flags. Ordinals 0 and 1 set both show and shouldRestart
                // (true and false). Ordinals 2 and 3 change only show, and only if the last 0-or-1
                // command was not 1. Example: [1, 2] leaves both flags false; [2, 0] leaves both
                // true.
                Boolean shouldRestart = null;
                Boolean show = null;
                for (int index = 0; index < size; ++index) {
                    ImeAction command = (ImeAction) commands[index];
                    switch (command.ordinal()) {
                        case 0 -> {
                            show = Boolean.TRUE;
                            shouldRestart = show;
                        }
                        case 1 -> {
                            show = Boolean.FALSE;
                            shouldRestart = show;
                        }
                        case 2, 3 -> {
                            if (!Intrinsics.areEqual(shouldRestart, Boolean.FALSE)) {
                                show = command == ImeAction.ShowKeyboard;
                            }
                        }
                        default -> {
                            Unreachable.fail();
                            return;
                        }
                    }
                }

                queue.clear();
                // The order of the restart depends on its direction. A true restart happens before
                // showing; a false one only occurs with show false, so input restarts after
                // hiding.
                if (Intrinsics.areEqual(shouldRestart, Boolean.TRUE)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) ((Lazy2) imeState.second).getValue();
                    inputMethodManager.restartInput((View) imeState.first);
                }

                if (show != null) {
                    if (show) {
                        ((KeyboardController) ((WindowInsetsHolder) imeState.third).controller).show();
                    } else {
                        ((KeyboardController) ((WindowInsetsHolder) imeState.third).controller).hide();
                    }
                }

                if (Intrinsics.areEqual(shouldRestart, Boolean.FALSE)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) ((Lazy2) imeState.second).getValue();
                    inputMethodManager.restartInput((View) imeState.first);
                }
                break;
            }
            case 22: {
                ProcessedDataAdapter adapter = (ProcessedDataAdapter) payload;
                TaskRequest taskRequest = (TaskRequest) adapter.request;
                taskRequest.getClass();
                TaskWrapper taskHolder = new TaskWrapper((TaskSource) taskRequest.source);

                ((Task) ((TaskFactory) adapter.factory).apply(taskHolder)).addOnCompleteListener(((Scheduler) adapter.scheduler).executor, new CompletionCallback(4, adapter, taskHolder));
                break;
            }
            case 23: {
                PersistentState state = (PersistentState) payload;
                String value = null;
                boolean changed = true;
                // Under the reference's lock, a marked value is taken and unmarked, so it is
                // persisted once; an unmarked reference means no change since the last run. A
                // marked null is still persisted. persist runs outside the lock.
                synchronized ((AtomicMarkableReference) state.pendingValue) {
                    if (((AtomicMarkableReference) state.pendingValue).isMarked()) {
                        value = (String) ((AtomicMarkableReference) state.pendingValue).getReference();
                        ((AtomicMarkableReference) state.pendingValue).set(value, false);
                    } else {
                        changed = false;
                    }
                }

                if (changed) {
                    ((Persister) state.persister).persist((String) state.key, value);
                }
                break;
            }
            case 24:
                ((ads_mobile_sdk.ra) payload).onSuccess(new EmptyTimingStats());
                break;
            case 25: {
                ObjectWrapper wrapper = (ObjectWrapper) payload;
                ((ResultSinkImpl) wrapper.value).complete(EmptyResult.INSTANCE);
                break;
            }
            case 26: {
                ads_mobile_sdk.DefaultConstructorMarker loadRequest = (ads_mobile_sdk.DefaultConstructorMarker) payload;
                ads_mobile_sdk.m24 loader = (ads_mobile_sdk.m24) loadRequest.a.get();
                long delay = loadRequest.e;
                // With a positive delay, a RunnableTask is handed to loader.e together with that
                // delay; zero or a negative delay calls loader.a() right away.
                if (delay > 0L) {
                    loader.e.a(new RunnableTask(loader, 4), delay);
                } else {
                    loader.a();
                }
                break;
            }
            case 27:
                com.vungle.ads.internal.session.b.b((File) payload);
                break;
            case 28:
                com.vungle.ads.internal.omsdk.c.a((com.vungle.ads.internal.omsdk.c) payload);
                break;
            default: {
                ads_mobile_sdk.e62 adViewHolder = (ads_mobile_sdk.e62) payload;

                // Synchronised on the holder. The branch returns early when d.get() is true or
                // when b has no context.
                synchronized (adViewHolder) {
                    if (adViewHolder.d.get()) {
                        return;
                    }

                    Context context = adViewHolder.b.getContext();
                    if (context == null) {
                        return;
                    }

                    // The spacer is created once, as MATCH_PARENT (-1) width and zero height, and
                    // reused. It is added only when b is not already its parent, so repeated runs
                    // never add it twice.
                    View spacer = adViewHolder.e;
                    if (spacer == null) {
                        spacer = new View(context);
                        spacer.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                        adViewHolder.e = spacer;
                    }

                    if (!adViewHolder.b.equals(spacer.getParent())) {
                        adViewHolder.b.addView(adViewHolder.e);
                    }
                }
            }
        }

    }
}
