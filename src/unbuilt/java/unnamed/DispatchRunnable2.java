/*
 * Runs one of many unrelated deferred actions, chosen by the opcode given at construction and
 * applied to the payload, which each case casts to the type it expects. No state is kept between
 * runs beyond the two final fields, so any shared state lives in the payload objects. Case 5 posts
 * the driver's frameRunnable again through a Choreographer frame callback while animations remain.
 * Case 26 enqueues a fresh instance with opcode 26 on its TaskQueue every 60 seconds. A payload
 * whose type does not match its opcode fails with ClassCastException at the cast.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.revenuecat.purchases.LogLevel;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

public final class DispatchRunnable2 implements Runnable {
    public final int opcode;
    public final Object payload;

    /**
     * Argument order is target then opcode, the reverse of the field order; case 26 relies on this
     * when it builds new DispatchRunnable2(contextHolder, 26).
     */
    public DispatchRunnable2(Object target, int opcode) {
        this.opcode = opcode;
        this.payload = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object activityToken;
        int action = this.opcode;
        Object target = this.payload;
        // leftGravity (3) is used only in case 20, as the gravity paired against 5; index is the
        // loop counter for case 24.
        int leftGravity = 3;
        int index = 0;
        switch (action) {
            case 0:
                // Marks the stream open, notifies the listener, then schedules a health-check
                // timeout 10 000 ms later only if none is already stored.
                StreamCallbackHolder streamHolder = (StreamCallbackHolder) target;
                ManagedStream stream = (ManagedStream) streamHolder.stream;
                // %x formats the identity hash in hexadecimal, so an identity hash of 305419896 is
                // logged as 12345678.
                ForEachPage.log(1, stream.getClass().getSimpleName(), "(%x) Stream is open", new Object[]{Integer.valueOf(System.identityHashCode(stream))});
                // State is set to Open before onOpen is called, so the listener already sees the
                // new state.
                stream.state = StreamState.Open;
                stream.listener.onOpen();
                // Storing the task in healthCheck is what makes this null check skip scheduling on
                // a later open, so at most one timeout is kept here.
                if (stream.healthCheck == null) {
                    stream.healthCheck = stream.queue.enqueueAfterDelay(TimerKind.HEALTH_CHECK_TIMEOUT, 10000L, new StreamTask(stream, 1));
                    return;
                }
                return;
            case 1:
                // Recreates the activity, relaunching it through the activity thread on API 26/27 when possible.
                Activity activity = (Activity) target;
                // A finishing activity is neither recreated nor relaunched.
                if (activity.isFinishing()) {
                    return;
                }
                // mainHandler and relaunchMethod are static handles read once here; relaunchMethod
                // may be null, which the API 26/27 check below handles.
                Handler handler = ActivityRestarter.mainHandler;
                Method method = ActivityRestarter.relaunchMethod;
                int sdk = Build.VERSION.SDK_INT;
                // API 28 and above skips all reflection and falls through to the plain recreate at
                // the end.
                if (sdk < 28) {
                    // On API 26 and 27 the reflective path needs relaunchMethod; without it the
                    // plain recreate is used.
                    if ((sdk == 26 || sdk == 27) && method == null) {
                        activity.recreate();
                        return;
                    }
                    // If neither performStop handle is available, the reflective path is dropped
                    // for every API level below 28.
                    if (ActivityRestarter.performStopThreeArgs == null && ActivityRestarter.performStopTwoArgs == null) {
                        activity.recreate();
                        return;
                    }
                    try {
                        // Reflection reads the activity's token and its main thread object; a null
                        // for either one falls back to recreate.
                        Object token = ActivityRestarter.tokenField.get(activity);
                        if (token == null) {
                            activity.recreate();
                            return;
                        }
                        Object activityThread = ActivityRestarter.mainThreadField.get(activity);
                        activityToken = token;
                        if (activityThread == null) {
                            activity.recreate();
                            return;
                        }
                        Application application = activity.getApplication();
                        RelaunchCallbacks callbacks = new RelaunchCallbacks(activity);
                        application.registerActivityLifecycleCallbacks(callbacks);
                        // Both PairedTasks go to mainHandler: 3 before the relaunch attempt and 4
                        // from the finally block, so 4 is posted whether invoke succeeds, throws,
                        // or recreate is used instead.
                        handler.post(new PairedTask(3, callbacks, activityToken));
                        try {
                            // Below API 26 the callbacks registered above still surround a plain
                            // recreate; only 26 and 27 call relaunchMethod.
                            if (sdk != 26) {
                                if (sdk != 27) {
                                    activity.recreate();
                                    return;
                                }
                            }
                            // Only the token carries a value; the other eight arguments are nulls,
                            // 0 and FALSE.
                            method.invoke(activityThread, activityToken, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                            return;
                        } finally {
                            handler.post(new PairedTask(4, application, callbacks));
                        }
                    } catch (Throwable th) {
                        // Any exception from reflection or the relaunch ends in recreate; if it
                        // came after registration, the finally block has already posted task 4.
                        activity.recreate();
                        return;
                    }
                }
                activity.recreate();
                return;
            case 2:
                LoadingStateHolder loadingState = (LoadingStateHolder) target;
                // showLoadingFlow is true only while fewer than 5 updates have been counted: a
                // count of 4 posts true, 5 posts false; showProgressFlow always gets TRUE.
                loadingState.showLoadingFlow.postValue(loadingState.updateCount < 5);
                loadingState.showProgressFlow.postValue(Boolean.TRUE);
                return;
            case 3:
                ((DeferredAction) target).perform();
                return;
            case 4:
                ActionMode actionMode = ((ActionModeOwner) target).actionMode;
                // Only finishes the mode; the owner's actionMode field keeps its reference.
                if (actionMode != null) {
                    actionMode.finish();
                    return;
                }
                return;
            case 5:
                // Advances every registered spring animation by one frame.
                FrameAnimationDriver driver = (FrameAnimationDriver) ((FrameAnimationDriver) target).callbackDispatcher.owner;
                long frameTime = SystemClock.uptimeMillis();
                ArrayList animations = driver.animations;
                // frameTime feeds the step deltas and now is only compared with delayed start
                // times; both come from uptimeMillis a moment apart.
                long now = SystemClock.uptimeMillis();
                // animations.size() is read on each pass; finished animators are set to null
                // rather than removed, so indexes stay stable and null slots are skipped.
                for (int i = 0; i < animations.size(); i++) {
                    SpringAnimator animator = (SpringAnimator) animations.get(i);
                    if (animator == null) {
                        continue;
                    }
                    DelayMap delayedStarts = driver.delayedStarts;
                    // An animator with a delayed start waits until that time is strictly earlier
                    // than now; after that its entry is removed so later frames don't check it
                    // again.
                    Long startAt = (Long) delayedStarts.get(animator);
                    if (startAt != null) {
                        if (startAt.longValue() >= now) {
                            continue;
                        }
                        delayedStarts.remove(animator);
                    }
                    // A lastFrameTime of 0 marks the first frame: it records the time and applies
                    // the current value without stepping the spring.
                    if (animator.lastFrameTime == 0) {
                        animator.lastFrameTime = frameTime;
                        animator.setPropertyValue(animator.value);
                    } else {
                        long deltaT = frameTime - animator.lastFrameTime;
                        animator.lastFrameTime = frameTime;
                        float scale = FrameAnimationDriver.getInstance().durationScale;
                        // A duration scale of 0 makes deltaT Integer.MAX_VALUE ms, so one step
                        // covers an effectively unbounded time; otherwise deltaT is divided by the
                        // scale, e.g. 16 ms at scale 0.5 becomes 32 ms.
                        boolean noScale = scale == 0.0f;
                        if (!noScale) {
                            deltaT = (long) (deltaT / scale);
                        } else if (noScale) {
                            deltaT = 2147483647L;
                        }
                        boolean endRequested = animator.endRequested;
                        float pendingPosition = animator.pendingFinalPosition;
                        boolean finished;
                        // An end request snaps the value to the final position, taking any pending
                        // position first, zeroes velocity and finishes this frame without
                        // stepping.
                        if (endRequested) {
                            // Float.MAX_VALUE marks that no final position is pending; a pending
                            // one is moved into the spring and the marker restored.
                            if (pendingPosition != Float.MAX_VALUE) {
                                animator.spring.finalPosition = pendingPosition;
                                animator.pendingFinalPosition = Float.MAX_VALUE;
                            }
                            animator.value = (float) animator.spring.finalPosition;
                            animator.velocity = 0.0f;
                            animator.endRequested = false;
                            finished = true;
                        } else {
                            finished = false;
                            SpringModel spring = animator.spring;
                            float value = animator.value;
                            float velocity = animator.velocity;
                            if (pendingPosition == Float.MAX_VALUE) {
                                SpringStep step = spring.advance(value, velocity, deltaT);
                                animator.value = step.value;
                                animator.velocity = step.velocity;
                            } else {
                                // With a pending target the step is split: half of deltaT toward
                                // the old final position, then the pending position is installed
                                // and the second half runs toward it. Odd deltas lose 1 ms, e.g.
                                // 33 gives two steps of 16.
                                long halfDelta = deltaT / 2;
                                SpringStep firstHalf = spring.advance(value, velocity, halfDelta);
                                SpringModel updatedSpring = animator.spring;
                                updatedSpring.finalPosition = animator.pendingFinalPosition;
                                animator.pendingFinalPosition = Float.MAX_VALUE;
                                SpringStep secondHalf = updatedSpring.advance(firstHalf.value, firstHalf.velocity, halfDelta);
                                animator.value = secondHalf.value;
                                animator.velocity = secondHalf.velocity;
                            }
                            // The value is clamped into [minValue, maxValue] before the settle
                            // test, so a spring that overshoots a bound is tested at the bound; if
                            // the bounds cross, maxValue wins here.
                            float lowerBounded = Math.max(animator.value, animator.minValue);
                            animator.value = lowerBounded;
                            animator.value = Math.min(lowerBounded, animator.maxValue);
                            float currentVelocity = animator.velocity;
                            SpringModel settledSpring = animator.spring;
                            settledSpring.getClass();
                            // Settled means both |velocity| below velocityThreshold and distance
                            // to finalPosition below valueThreshold; the value then snaps exactly
                            // to finalPosition with velocity 0.
                            if (Math.abs(currentVelocity) < settledSpring.velocityThreshold && Math.abs(animator.value - ((float) settledSpring.finalPosition)) < settledSpring.valueThreshold) {
                                animator.value = (float) animator.spring.finalPosition;
                                animator.velocity = 0.0f;
                                finished = true;
                            }
                        }
                        // Clamped again because the end-request and snap paths set the value from
                        // finalPosition with no bound check; here min is applied last, so minValue
                        // wins if the bounds cross.
                        float upperBounded = Math.min(animator.value, animator.maxValue);
                        animator.value = upperBounded;
                        animator.value = Math.max(upperBounded, animator.minValue);
                        // The property is written on every frame, the final one included, before
                        // any end listener runs.
                        animator.setPropertyValue(animator.value);
                        // Finishing nulls the animator's slot in the singleton instance's list and
                        // flags listDirty, resets lastFrameTime and startValueSet so a restart
                        // begins like a first frame, then notifies the end listeners.
                        if (finished) {
                            ArrayList endListeners = animator.endListeners;
                            animator.running = false;
                            FrameAnimationDriver instance = FrameAnimationDriver.getInstance();
                            instance.delayedStarts.remove(animator);
                            ArrayList active = instance.animations;
                            int indexOf = active.indexOf(animator);
                            if (indexOf >= 0) {
                                active.set(indexOf, null);
                                instance.listDirty = true;
                            }
                            animator.lastFrameTime = 0L;
                            animator.startValueSet = false;
                            // Every non-null end listener is cast to ProgressEndListener; its
                            // indicator is hidden only when its progress drawable is at level
                            // 10000, the maximum Drawable level.
                            for (int j = 0; j < endListeners.size(); j++) {
                                if (endListeners.get(j) != null) {
                                    ProgressEndListener listener = (ProgressEndListener) endListeners.get(j);
                                    float endValue = animator.value;
                                    ProgressIndicatorView indicator = listener.indicator;
                                    if (indicator.getProgressDrawable() != null && indicator.getProgressDrawable().getLevel() == 10000) {
                                        HideTask hideTask = indicator.hideTask;
                                        // If the indicator is not VISIBLE (0), a pending show is
                                        // cancelled; if it is, the hide runs now once
                                        // minShowDuration has passed, otherwise after the
                                        // remainder, e.g. shown 300 ms ago with a 500 ms minimum
                                        // hides after 200 ms.
                                        if (indicator.getVisibility() != 0) {
                                            indicator.removeCallbacks(indicator.showTask);
                                        } else {
                                            indicator.removeCallbacks(hideTask);
                                            long elapsed = SystemClock.uptimeMillis() - indicator.shownAt;
                                            long minDuration = indicator.minShowDuration;
                                            if (elapsed >= minDuration) {
                                                hideTask.run();
                                            } else {
                                                indicator.postDelayed(hideTask, minDuration - elapsed);
                                            }
                                        }
                                    }
                                }
                            }
                            // Null listener slots are removed back to front so each removal
                            // doesn't shift indexes still to be visited.
                            for (int j = endListeners.size() - 1; j >= 0; j--) {
                                if (endListeners.get(j) == null) {
                                    endListeners.remove(j);
                                }
                            }
                        }
                    }
                }
                // Nulled animator slots are removed only here, after the loop, so the loop's
                // indexes stayed valid.
                if (driver.listDirty) {
                    for (int j = animations.size() - 1; j >= 0; j--) {
                        if (animations.get(j) == null) {
                            animations.remove(j);
                        }
                    }
                    // On API 33 and above an empty list also unregisters the duration-scale
                    // listener.
                    if (animations.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        driver.scaleListener.unregister();
                    }
                    driver.listDirty = false;
                }
                // A new frame callback is posted only while animations remain, so the loop stops
                // once the list is empty.
                if (animations.size() > 0) {
                    ChoreographerHolder scheduler = driver.frameScheduler;
                    DispatchRunnable2 frameRunnable = driver.frameRunnable;
                    ((Choreographer) scheduler.choreographer).postFrameCallback(new FrameCallbackAdapter(frameRunnable));
                    return;
                }
                return;
            case 6:
                QueuedTask queuedTask = (QueuedTask) target;
                ((TaskQueue) queuedTask.queue).verifyIsCurrentThread();
                if (((ScheduledFuture) queuedTask.scheduledFuture) != null) {
                    queuedTask.markDone();
                    ((Runnable) queuedTask.task).run();
                    return;
                }
                return;
            case 7:
                ConnectionWatcher watcher = (ConnectionWatcher) target;
                TaggedHolder taggedHolder = watcher.session;
                // The session's task is cancelled only if its status is neither done nor
                // cancelled; connection is cleared in every case.
                if (taggedHolder != null) {
                    TaskStatus status = (TaskStatus) taggedHolder.first;
                    if (!status.done && !status.cancelled) {
                        taggedHolder.cancel();
                    }
                }
                watcher.connection = null;
                return;
            case 8:
                PopupController popupController = (PopupController) target;
                // A zero delay still queues PopupRunnable as a separate main-looper message, so it
                // runs after the current one even when this already runs on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(new PopupRunnable(popupController), 0L);
                return;
            case 9:
                BillingClientManager billingManager = (BillingClientManager) target;
                // Holding the manager's monitor makes reading, ending and clearing the connection
                // one step for other code that synchronizes on the manager.
                synchronized (billingManager) {
                    BillingConnection connection = billingManager.connection;
                    if (connection != null) {
                        LogIntent eventType = LogIntent.DEBUG;
                        // message.invoke() is called only after a branch's level check passes, so
                        // no text is built for a filtered line.
                        BillingLogMessage message = new BillingLogMessage(eventType, connection, 0);
                        String tag;
                        String text;
                        // The event type is always DEBUG here, so only its mapped branch runs.
                        // Error branches log regardless of LogConfig.level; every other branch
                        // is filtered by it.
                        switch (LogIntentSwitchMap.$SwitchMap$unnamed$LogIntent[eventType.ordinal()]) {
                            case 1: {
                                LogLevel level = LogLevel.DEBUG;
                                // compareTo uses LogLevel's declaration order: DEBUG lines are
                                // written when the configured level is declared no later than
                                // DEBUG, and dropped otherwise.
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    tag = "[Purchases] - " + level.name();
                                    text = (String) message.invoke();
                                    Log.d(tag, text);
                                }
                                break;
                            }
                            case 2: {
                                Log.e("[Purchases] - ERROR", (String) message.invoke());
                                break;
                            }
                            case 3: {
                                LogLevel level = LogLevel.WARN;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.w("[Purchases] - " + level.name(), (String) message.invoke());
                                }
                                break;
                            }
                            case 4: {
                                LogLevel level = LogLevel.INFO;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.i("[Purchases] - " + level.name(), (String) message.invoke());
                                }
                                break;
                            }
                            case 5: {
                                LogLevel level = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    tag = "[Purchases] - " + level.name();
                                    text = (String) message.invoke();
                                    Log.d(tag, text);
                                }
                                break;
                            }
                            case 6: {
                                Log.e("[Purchases] - ERROR", (String) message.invoke());
                                break;
                            }
                            case 7: {
                                LogLevel level = LogLevel.INFO;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.i("[Purchases] - " + level.name(), (String) message.invoke());
                                }
                                break;
                            }
                            case 8: {
                                LogLevel level = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    tag = "[Purchases] - " + level.name();
                                    text = (String) message.invoke();
                                    Log.d(tag, text);
                                }
                                break;
                            }
                            case 9: {
                                LogLevel level = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    tag = "[Purchases] - " + level.name();
                                    text = (String) message.invoke();
                                    Log.d(tag, text);
                                }
                                break;
                            }
                            case 10: {
                                LogLevel level = LogLevel.WARN;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.w("[Purchases] - " + level.name(), (String) message.invoke());
                                }
                                break;
                            }
                            case 11: {
                                LogLevel level = LogLevel.WARN;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.w("[Purchases] - " + level.name(), (String) message.invoke());
                                }
                                break;
                            }
                            case 12: {
                                Log.e("[Purchases] - ERROR", (String) message.invoke());
                                break;
                            }
                            case 13: {
                                LogLevel level = LogLevel.WARN;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.w("[Purchases] - " + level.name(), (String) message.invoke());
                                }
                                break;
                            }
                            case 14: {
                                Log.e("[Purchases] - ERROR", (String) message.invoke());
                                break;
                            }
                            default:
                                break;
                        }
                        // The connection is ended after logging and while still holding the lock;
                        // the field is cleared even when it was already null.
                        connection.endConnection();
                    }
                    billingManager.connection = null;
                }
                return;
            case 10:
                ((CarouselLayoutManager) target).l0();
                return;
            case 11:
                ((Refreshable) target).refresh(true);
                return;
            case 12:
                PendingRunnableHolder pendingHolder = (PendingRunnableHolder) target;
                Runnable runnable = pendingHolder.pending;
                // The runnable runs before the field is cleared, so if it throws, pending stays
                // set, and anything it stores into pending during run is overwritten with null.
                if (runnable != null) {
                    runnable.run();
                    pendingHolder.pending = null;
                    return;
                }
                return;
            case 13:
                NavigationHost.runPending((NavigationHost) target);
                return;
            case 14:
                SelectorLauncher launcher = (SelectorLauncher) target;
                // Cases 14 and 16 report the same launch failure as SelectorUiError to different
                // launcher types; case 15 uses SelectorLaunchError.
                launcher.getCallback().onError(new SelectorUiError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 15:
                SelectorCallback selectorCallback = ((SelectorRequest) target).callback;
                if (selectorCallback != null) {
                    selectorCallback.onError(new SelectorLaunchError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                    return;
                } else {
                    // With no callback, the property callback is reported as uninitialized; the
                    // throw null after it is reached only if that call returns.
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
            case 16:
                ((SelectorFragmentLauncher) target).getCallback().onError(new SelectorUiError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."));
                return;
            case 17:
                ((SelectorCallback) target).onResult(null);
                return;
            case 18:
                ((MultiLambda) target).invoke();
                return;
            case 19:
                ((DrawerLayout) target).e(false);
                return;
            case 20:
                // Peeks the drawer on the callback's edge and closes the opposite one.
                DrawerDragCallback dragCallback = (DrawerDragCallback) target;
                DrawerLayout drawerLayout = dragCallback.drawer;
                // peekLeft is the drawer's target left edge: for gravity 3 the drawer sits
                // edgeSize pixels into view (width 300, edge 20 gives -280); otherwise it is
                // edgeSize in from the parent's right side (parent 1080 gives 1060).
                int edgeSize = dragCallback.dragHelper.edgeSize;
                int gravity = dragCallback.gravity;
                boolean leftEdge = gravity == 3;
                View drawerView;
                int peekLeft;
                if (leftEdge) {
                    drawerView = drawerLayout.f(3);
                    peekLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.f(5);
                    peekLeft = drawerLayout.getWidth() - edgeSize;
                }
                // Nothing happens unless the drawer is further out of view than the peek position:
                // left of peekLeft for gravity 3, right of it for the other edge.
                if (drawerView != null && ((leftEdge && drawerView.getLeft() < peekLeft) || (!leftEdge && drawerView.getLeft() > peekLeft))) {
                    // The slide starts only when h returns 0 for this drawer view.
                    if (drawerLayout.h(drawerView) == 0) {
                        DrawerParams params = (DrawerParams) drawerView.getLayoutParams();
                        dragCallback.dragHelper.smoothSlideViewTo(drawerView, peekLeft, drawerView.getTop());
                        // peeking is recorded on the layout params and invalidate requests a
                        // redraw for the slide.
                        params.peeking = true;
                        drawerLayout.invalidate();
                        // The other drawer is looked up with the opposite gravity: 5 for gravity
                        // 3, and 3 for anything else.
                        View otherDrawer = drawerLayout.f(gravity == 3 ? 5 : leftGravity);
                        if (otherDrawer != null) {
                            drawerLayout.d(otherDrawer, true);
                        }
                        // A cancel event (action 3 is MotionEvent.ACTION_CANCEL) goes to every
                        // child and is recycled after dispatch; s is set afterwards, so later runs
                        // skip this while it stays true.
                        if (!drawerLayout.s) {
                            long eventTime = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, 3, 0.0f, 0.0f, 0);
                            int childCount = drawerLayout.getChildCount();
                            for (int child = 0; child < childCount; child++) {
                                drawerLayout.getChildAt(child).dispatchTouchEvent(cancelEvent);
                            }
                            cancelEvent.recycle();
                            drawerLayout.s = true;
                        }
                    }
                }
                return;
            case 21:
                AlphaTarget alphaTarget = (AlphaTarget) target;
                // The end icon is updated from the live popup state, which is then cached in
                // popupShowing.
                boolean isPopupShowing = alphaTarget.dropdown.isPopupShowing();
                alphaTarget.updateEndIcon(isPopupShowing);
                alphaTarget.popupShowing = isPopupShowing;
                return;
            case 22:
                PreDrawLifecycleObserver lifecycleObserver = (PreDrawLifecycleObserver) target;
                // checkPending is cleared before any session check runs, even when nothing gets
                // reported.
                lifecycleObserver.checkPending = false;
                Long sessionId = lifecycleObserver.sessionId;
                ResumeSessionTracker resumeSessionTracker = lifecycleObserver.tracker;
                String key = lifecycleObserver.currentKey();
                // A duration is reported only when a key exists, the tracker's session has this
                // id, is ready and has a payload, and the key is one of sectionKeys.
                if (key != null) {
                    long longValue = sessionId.longValue();
                    SessionState sessionState = resumeSessionTracker.currentSession;
                    if (sessionState != null) {
                        if (sessionState.id != longValue) {
                            sessionState = null;
                        }
                        if (sessionState != null && sessionState.ready && sessionState.payload != null && ResumeSessionTracker.sectionKeys.contains(key)) {
                            // elapsed is the clock's reading minus startTime, e.g. 1500 - 1200 =
                            // 300; a negative result reports nothing and keeps the session.
                            long elapsed = ((Number) BiscuitsApiServiceImpl.clock.invoke()).longValue() - sessionState.startTime;
                            if (elapsed >= 0) {
                                // The session is cleared before dispatch, so it is reported at
                                // most once.
                                resumeSessionTracker.currentSession = null;
                                resumeSessionTracker.dispatcher.invoke(sessionState.name, key, elapsed);
                            }
                        }
                    }
                }
                // Whatever happened above, the observer resets its session when the tracker holds
                // no session id or a different one.
                Long currentId = resumeSessionTracker.currentSessionId();
                long expectedId = sessionId.longValue();
                if (currentId == null || currentId.longValue() != expectedId) {
                    lifecycleObserver.resetSession();
                    return;
                }
                return;
            case 23:
                target = ((FragmentRef) target).fragment;
                ((ProgressScreen) target).progressView.setVisibility(0);
                return;
            case 24:
                ArrayList hostObservers = ((Host) target).observers;
                int observerCount = hostObservers.size();
                // observerCount is fixed before the loop; each entry is only fetched and passed to
                // getClass, which throws NullPointerException for a null entry.
                while (index < observerCount) {
                    Object entry = hostObservers.get(index);
                    index++;
                    ((HostObserver) entry).getClass();
                }
                return;
            case 25:
                ((MultiLambda) target).invoke();
                return;
            case 26:
                ContextHolder contextHolder = (ContextHolder) target;
                ForwardingItem forwardingItem = (ForwardingItem) contextHolder.second;
                // Runs the backfill inside a transaction named "Backfill Indexes" and logs the
                // count it returns; getClass throws if that count is null.
                Integer documentsWritten = (Integer) ((PersistenceLayer) forwardingItem.inner).runTransaction("Backfill Indexes", new DispatchWrapper(forwardingItem, 20));
                documentsWritten.getClass();
                ForEachPage.log(1, "IndexBackfiller", "Documents written: %s", new Object[]{documentsWritten});
                ((TaskQueue) contextHolder.first).enqueueAfterDelay(TimerKind.INDEX_BACKFILL, 60000L, new DispatchRunnable2(contextHolder, 26));
                return;
            case 27:
                StatusOverlay overlay = (StatusOverlay) target;
                // shownSince returns to 0 and both views are hidden (8 is GONE).
                overlay.shownSince = 0L;
                overlay.primaryView.setVisibility(8);
                overlay.secondaryView.setVisibility(8);
                return;
            case 28:
                ((ConsoleCallback) target).getClass();
                return;
            default:
                ((ScheduledCallback) target).fire();
                return;
        }
    }
}
