/*
 * One FlowCollector whose emit behaviour is picked by the kind given at construction. target is
 * read as a different type for each kind: an interaction list, a push module, a sync coordinator,
 * a tracking module, a suspend function, a messaging module or a config synchronizer. Collectors
 * that call suspending code return COROUTINE_SUSPENDED when that code suspends and Unit otherwise,
 * so the flow waits on them; the rest finish synchronously and return Unit. Failures in the push
 * refresh and in the notification-open case are caught inside emit.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

public final class EventCollector
implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;
    public final Object target;

    public EventCollector(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    public EventCollector(CoroutineScope coroutineScope, RefreshTarget refreshTarget, int n) {
        this.kind = n;
        this.target = refreshTarget;
    }

    @Override
    public final Object emit(Object object, kotlin.coroutines.Continuation continuation2) {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            // Tracks the interactions in progress. Start events are added, and each end or cancel
            // event removes the start event it ends.
            case 0:
                {
                    Interaction interaction = (Interaction) object;
                    java.util.List interactions = (java.util.List) target;
                    if (interaction instanceof HoverInteraction.Enter) {
                        interactions.add(interaction);
                    } else if (interaction instanceof HoverInteraction.Exit) {
                        // Removal uses the start event carried by the end event, so the list
                        // changes only if an equal start is still present: after Press p the list
                        // is [p], and Release(p) empties it, while a Release for a press never
                        // added leaves it unchanged.
                        interactions.remove(((HoverInteraction.Exit) interaction).getEnter());
                    } else if (interaction instanceof FocusInteraction.Focus) {
                        interactions.add(interaction);
                    } else if (interaction instanceof FocusInteraction.Unfocus) {
                        interactions.remove(((FocusInteraction.Unfocus) interaction).getFocus());
                    } else if (interaction instanceof PressInteraction.Press) {
                        interactions.add(interaction);
                    } else if (interaction instanceof PressInteraction.Release) {
                        interactions.remove(((PressInteraction.Release) interaction).getPress());
                    } else if (interaction instanceof PressInteraction.Cancel) {
                        interactions.remove(((PressInteraction.Cancel) interaction).getPress());
                    }
                    // Any other interaction type leaves the list untouched.
                    return unit;
                }
            case 1:
                {
                    ActivityEvent event = (ActivityEvent) object;
                    PushModule pushModule = (PushModule) target;
                    Object outcome;
                    // Any Throwable from refreshPushEnabled is turned into a Result failure and
                    // logged with its message and cause, so a failed refresh does not end
                    // collection.
                    try {
                        PushModuleCompanion companion = PushModule.Companion;
                        pushModule.refreshPushEnabled();
                        outcome = unit;
                    } catch (Throwable throwable) {
                        outcome = kotlin.ResultKt.createFailure(throwable);
                    }
                    Throwable failure = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
                    if (failure != null) {
                        ActivityHelper.logError(pushModule.logger, "Failed to refresh push_enabled: " + failure, null,
                                failure, 2);
                    }
                    return unit;
                }
            case 2:
                {
                    Unit signal = (Unit) object;
                    SyncCoordinator coordinator = (SyncCoordinator) target;
                    // No sync starts while the coordinator's state is StoppedState. Otherwise
                    // sync(true) runs, and only the suspension marker is passed back, with any
                    // other result replaced by Unit.
                    if (!(coordinator.state.current() instanceof StoppedState)) {
                        Object result = coordinator.sync(true, continuation2);
                        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            unit = result;
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    TrackEvent trackEvent = (TrackEvent) object;
                    ((TrackingModule) target).dispatcher.dispatch(trackEvent);
                    return unit;
                }
            case 4:
                {
                    TrackEvent trackEvent = (TrackEvent) object;
                    // The event is forwarded with this continuation; a suspension passes up
                    // unchanged and any other result becomes Unit.
                    Object result = ((Function2) target).invoke(trackEvent, continuation2);
                    return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
                }
            case 5:
                {
                    ActivityEvent event = (ActivityEvent) object;
                    LifecycleEventType type = event.type;
                    switch (type) {
                        // Only ON_CREATE does work; every other event type returns Unit at once.
                        case ON_CREATE:
                            {
                                MessagingPushModule module = (MessagingPushModule) target;
                                try {
                                    // activityRef may yield null, and a missing activity, intent
                                    // or extras bundle ends the case without tracking anything.
                                    Activity activity = (Activity) event.activityRef.get();
                                    if (activity != null) {
                                        Intent intent = activity.getIntent();
                                        if (intent != null) {
                                            BaseBundle extras = intent.getExtras();
                                            if (extras == null) {
                                                break;
                                            }
                                            ModuleStore store = module.store;
                                            String deliveryId = extras.getString("CIO-Delivery-ID");
                                            String deliveryToken = extras.getString("CIO-Delivery-Token");
                                            // An Opened metric is queued only when both delivery
                                            // extras are present; one without the other records
                                            // nothing.
                                            if (deliveryId != null && deliveryToken != null) {
                                                EventTracker tracker = store.tracker;
                                                MetricKind metricKind = MetricKind.Opened;
                                                MetricEvent metricEvent = new MetricEvent(metricKind, deliveryId,
                                                        deliveryToken);
                                                ((TrackingModule) tracker).pendingEvents.offer(metricEvent);
                                            }
                                        }
                                    }
                                    break;
                                } catch (Throwable throwable) {
                                    break;
                                }
                            }
                        default:
                            break;
                    }
                    return unit;
                }
            // Every kind other than 0 to 5 lands here, so target must then be a
            // ConfigSynchronizer.
            default:
                {
                    ConfigUpdate update = (ConfigUpdate) object;
                    ConfigSynchronizer synchronizer = (ConfigSynchronizer) target;
                    update.getClass();
                    // The update is stored before the pending reset and the apply call, and
                    // resetPending is cleared before reset runs, so one set flag triggers at most
                    // one reset.
                    synchronizer.latestUpdate = update;
                    if (synchronizer.resetPending) {
                        synchronizer.resetPending = false;
                        synchronizer.reset();
                    }
                    // apply gets the payload value tagged UpdateSource.GENERAL; its suspension
                    // marker passes up and other results become Unit.
                    Object result = synchronizer.apply(update.payload.value, UpdateSource.GENERAL, continuation2);
                    return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
                }
        }
    }
}
