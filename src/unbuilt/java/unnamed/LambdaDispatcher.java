package unnamed;

import androidx.compose.runtime.Composer;

import androidx.lifecycle.ViewModelKt;

import com.revenuecat.purchases.LogLevel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.work.impl.WorkDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

/**
 * Runs one of several small callbacks, chosen by {@code caseId}, on the two captured values.
 */
public final class LambdaDispatcher implements Function0 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public LambdaDispatcher(final int caseId,
                            final Object first,
                            final Object second) {
        this.caseId=caseId;
        this.first=first;
        this.second=second;
    }

    @Override
    public final Object invoke() {
        // Any caseId outside 0 to 28 falls through to the clipboard case in default.
        switch(caseId) {
            case 0: {
                final BoolHolder done=(BoolHolder) first;
                final DeferredRunner runner=(DeferredRunner) second;
                final Unit result=Unit.INSTANCE;
                // The runner is marked pending before execute and runs only while the done flag is
                // false.
                if(!done.value) {
                    runner.pending=true;
                    runner.execute();
                }
                return result;
            }
            case 1:
                return HostComposeView.handleKeyEvent((HostComposeView) first, (KeyEvent) second);
            case 2:
                return HostComposeView.handleMotionEvent((HostComposeView) first, (MotionEvent) second);
            case 3: {
                final ScrollObservation observation=(ScrollObservation) first;
                final AccessibilityBridge bridge=(AccessibilityBridge) second;
                final ScrollRange horizontal=observation.horizontalRange;
                final ScrollRange vertical=observation.verticalRange;
                final Float oldX=observation.oldXValue;
                final Float oldY=observation.oldYValue;
                // A delta exists only when both the range and a previous value are present. For
                // example, a previous value of 10 and a current value of 25 gives a deltaX of 15.
                final float deltaX=horizontal!=null&&oldX!=null
                        ?((Number) horizontal.value.invoke()).floatValue()-oldX.floatValue():0.0F;
                final float deltaY=vertical!=null&&oldY!=null
                        ?((Number) vertical.value.invoke()).floatValue()-oldY.floatValue():0.0F;
                // When neither axis moved, no bounds are refreshed and no events are sent.
                if(deltaX!=0.0F||deltaY!=0.0F) {
                    final int virtualId=bridge.toVirtualViewId(observation.semanticsNodeId);
                    final AdjustedNode focused=(AdjustedNode) bridge.currentNodes().get(bridge.focusedVirtualViewId);
                    if(focused!=null) {
                        // If computing bounds throws IllegalStateException, the focused node keeps
                        // its earlier bounds and the remaining steps still run.
                        try {
                            final NodeInfoHolder focusedInfo=bridge.focusedNodeInfo;
                            if(focusedInfo!=null) {
                                final Rect bounds=bridge.boundsInScreen(focused);
                                focusedInfo.info.setBoundsInScreen(bounds);
                            }
                        } catch(final IllegalStateException illegalStateException) {
                            // keep the previous bounds
                        }
                    }
                    final AdjustedNode accessibilityFocused=(AdjustedNode) bridge.currentNodes().get(bridge.accessibilityFocusedVirtualViewId);
                    if(accessibilityFocused!=null) {
                        try {
                            final NodeInfoHolder accessibilityInfo=bridge.accessibilityFocusedNodeInfo;
                            if(accessibilityInfo!=null) {
                                final Rect bounds=bridge.boundsInScreen(accessibilityFocused);
                                accessibilityInfo.info.setBoundsInScreen(bounds);
                            }
                        } catch(final IllegalStateException illegalStateException) {
                            // keep the previous bounds
                        }
                    }
                    // The view is invalidated after both focus rectangles are updated, whether or
                    // not either update succeeded.
                    bridge.view.invalidate();
                    final AdjustedNode scrolled=(AdjustedNode) bridge.currentNodes().get(virtualId);
                    if(scrolled!=null) {
                        final SemanticsItem item=scrolled.node;
                        if(item!=null) {
                            final LayoutElement layoutNode=item.layoutNode;
                            if(layoutNode!=null) {
                                // Pending scrolls for this virtual id are stored before the
                                // subtree change events are sent. This happens only when the
                                // scrolled node has a layout node.
                                if(horizontal!=null)
                                    bridge.pendingHorizontalScrolls.set(virtualId, horizontal);
                                if(vertical!=null)
                                    bridge.pendingVerticalScrolls.set(virtualId, vertical);
                                bridge.sendSubtreeChangeEvents(layoutNode);
                            }
                        }
                    }
                }
                // Baselines are refreshed on every call, even when nothing moved, so the next
                // delta is measured from the latest value. The first call has null old values,
                // which gives zero deltas and only records the baseline.
                if(horizontal!=null)
                    observation.oldXValue=(Float) horizontal.value.invoke();
                if(vertical!=null)
                    observation.oldYValue=(Float) vertical.value.invoke();
                return Unit.INSTANCE;
            }
            case 4:
                ((ObjectHolder) first).value=((Function0) second).invoke();
                return Unit.INSTANCE;
            case 5:
                ((ValueSink) first).accept(second);
                return Unit.INSTANCE;
            case 6: {
                final AuthRequestHandlerActivity authRequestHandlerActivity=(AuthRequestHandlerActivity) first;
                final SignInState signInState=(SignInState) second;
                final SignInMode signInMode;
                if(signInState.localAccount)
                    signInMode=SignInMode.LOCAL;
                else
                    signInMode=SignInMode.CREATE_ACCOUNT;
                // The mode comes from the passed state, but the request runs only if the
                // activity's own sign-in state is non-null and the intent carries a request id.
                if((SignInState) authRequestHandlerActivity.signInState.getValue()!=null) {
                    final String requestId=authRequestHandlerActivity.getIntent().getStringExtra("LOCAL_SIGN_IN_REQUEST_ID");
                    if(requestId!=null)
                        authRequestHandlerActivity.runRequest(new LambdaDispatcher(7, requestId, signInMode));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final String requestId=(String) first;
                final SignInMode signInMode=(SignInMode) second;
                final LocalSignInManager manager=AppServices.localSignIn();
                String userId=(String) manager.currentUserId.invoke();
                if(userId!=null) {
                    // A stored user id counts only while the manager reports signed in.
                    if(!(Boolean) manager.isSignedIn.invoke())
                        userId=null;
                    // Returns only when a signed-in user exists and the repository returns
                    // non-null for this request. Every other path fails with IllegalStateException.
                    if(userId!=null&&manager.requestRepository.complete(requestId, userId, signInMode)!=null)
                        return Unit.INSTANCE;
                }
                throw new IllegalStateException("Check failed.");
            }
            case 8:
                ((ActionHolder) first).action=(Function0) second;
                return Unit.INSTANCE;
            case 9: {
                final ListenerRegistration registration=(ListenerRegistration) first;
                final RegisteredListener listener=(RegisteredListener) second;
                final ListenerRegistry registry=registration.registry;
                synchronized(registry.lock) {
                    // The remove and the emptiness check share the registry lock. onEmpty fires
                    // only when this call actually removed the listener and left the list empty,
                    // so a duplicate removal never fires it again.
                    if(registry.listeners.remove(listener)&&registry.listeners.isEmpty())
                        registry.onEmpty();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                final CoroutineScope scope=(CoroutineScope) first;
                final LaunchTarget target=(LaunchTarget) second;
                // The target runs in a new launch on the given scope.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(target, null, 0));
                // Always returns TRUE once the launch is made.
                return Boolean.TRUE;
            }
            case 11: {
                final Function0 boundsProvider=(Function0) first;
                BoundsNode boundsNode=(BoundsNode) second;
                BoundsRect rect;
                if(boundsProvider!=null) {
                    // A non-null rect from the provider always wins.
                    rect=(BoundsRect) boundsProvider.invoke();
                    if(rect!=null)
                        return rect;
                }
                // A node whose owner is detached yields null rather than a rect.
                if(!boundsNode.ownerNode().attached)
                    boundsNode=null;
                if(boundsNode!=null) {
                    final long size=SizeUtils.toSize(boundsNode.size);
                    // Otherwise the rect starts at the zero offset and has the node's size.
                    rect=GeometryUtils.rectOf(PointOffset.Companion.getZero_F1C5BW0(), size);
                } else {
                    rect=null;
                }
                return rect;
            }
            case 12: {
                final WorkManagerCore workManager=(WorkManagerCore) first;
                final UUID id=(UUID) second;
                final RoomStore database=workManager.workDatabase;
                // Scheduling is called only after runInTransaction returns, so the schedulers run
                // after the transaction's work.
                database.runInTransaction(new RunnableDispatcher(15, workManager, id));
                SchedulerUtils.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
                return Unit.INSTANCE;
            }
            case 13: {
                final String name=(String) first;
                final WorkManagerCore workManager=(WorkManagerCore) second;
                final WorkDatabase database=workManager.workDatabase;
                // Scheduling follows the transaction, as in case 12.
                database.runInTransaction(new TriRunnableDispatcher(9, database, name, workManager));
                SchedulerUtils.schedule(workManager.configuration, database, workManager.schedulers);
                return Unit.INSTANCE;
            }
            case 14: {
                final ProgressViewModel viewModel=(ProgressViewModel) first;
                final Context context=(Context) second;
                final ProgressState state=(ProgressState) viewModel.state.getValue();
                // The progress task starts only when the state has neither a test nor a completed
                // flag.
                if(!state.hasTest&&!state.completed)
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
                            new ProgressTask(viewModel, state, context, null, 15));
                return Unit.INSTANCE;
            }
            case 15: {
                final CompositionHolder holder=(CompositionHolder) first;
                final Object target=second;
                final Composer composer=holder.composer;
                final SlotStore table=composer.slotTable;
                final SlotCursor cursor=table.openReader();
                GroupLocation location=null;
                try {
                    // find the first group whose node or one of whose slots holds the target
                    search:
                    for(int group=0; group < table.groupsSize; ) {
                        if(cursor.isNode(group)) {
                            final Object node=cursor.node(group);
                            // Compares by identity, both to the node itself and to the value
                            // inside a NodeWrapper, so an equal but distinct object never matches.
                            if(node==target||(node instanceof NodeWrapper?((NodeWrapper) node).value:null)==target) {
                                location=new GroupLocation(group, null);
                                break search;
                            }
                        }
                        final int[] groups=cursor.groups;
                        final int dataStart=GroupArrays.dataIndex(groups, group);
                        final int next=group+1;
                        // Slots of this group run from its data start up to the fifth int of the
                        // next group's five-int record, or up to slotsSize for the last group. For
                        // example, a data start of 12 and a next-group value of 15 gives slots 0
                        // to 2.
                        final int slotCount=(next < cursor.groupsSize?groups[next * 5+4]:cursor.slotsSize)-dataStart;
                        for(int slot=0; slot < slotCount; slot++) {
                            final Object value=cursor.groupSlot(group, slot);
                            if(value==target||(value instanceof NodeWrapper?((NodeWrapper) value).value:null)==target) {
                                location=new GroupLocation(group, Integer.valueOf(slot));
                                break search;
                            }
                        }
                        group=next;
                    }
                } finally {
                    // Closing in finally releases the reader on a labelled break as well as on an
                    // exception thrown during the scan.
                    cursor.close();
                }
                final List list;
                if(location!=null) {
                    final int group=location.group;
                    final Integer slotIndex=location.slotIndex;
                    // The first reader is already closed, so building the path needs a fresh one,
                    // closed the same way.
                    final SlotCursor pathCursor=table.openReader();
                    ArrayList path;
                    try {
                        path=SlotTraversal.pathTo(pathCursor, group, slotIndex);
                    } finally {
                        pathCursor.close();
                    }
                    // The composer's parent path comes first, then the path from the table root to
                    // the found group or slot.
                    list=CollectionsKt.plus((Iterable) composer.parentPath(), path);
                } else {
                    // With no group or slot holding the target, the trace carries an empty list.
                    list=CollectionsKt.emptyList();
                }
                final boolean collectingInfo=composer.collectingInfo;
                return new CompositionTrace(list, collectingInfo);
            }
            case 16: {
                final SectionEditor editor=(SectionEditor) first;
                final FallbackAction callback=(FallbackAction) second;
                SectionEditor.dismiss(editor);
                callback.invoke(EditAction.ADD_INFO);
                return Unit.INSTANCE;
            }
            case 17: {
                final FallbackAction callback=(FallbackAction) first;
                final StateSource source=(StateSource) second;
                // Passes true only when the status is ready and not busy.
                callback.invoke(!((SyncStatus) source.getValue()).busy&&((SyncStatus) source.getValue()).ready);
                return Unit.INSTANCE;
            }
            case 18: {
                final InputValue value=(InputValue) first;
                final MutableValue state=(MutableValue) second;
                // Writes only when the value differs by equals, so an equal value leaves the state
                // untouched.
                if(!value.equals((InputValue) state.getValue()))
                    state.setValue(value);
                return Unit.INSTANCE;
            }
            case 19: {
                final Function0 action=(Function0) first;
                // The action runs only while the dialog state is enabled.
                if(((DialogState) ((MutableValue) second).getValue()).enabled)
                    action.invoke();
                return Unit.INSTANCE;
            }
            case 20:
                // The position of the supplied coordinates in this space is converted to an
                // integer offset.
                return new IntPosition(GeometryUtils
                        .toIntOffset(((CoordinateSpace) first).positionOf((LayoutCoords) ((Function0) second).invoke())));
            case 21:
                ((SelectionHandler) first).onSelect.invoke((SelectionItem) second);
                return Unit.INSTANCE;
            case 22: {
                final TrackableEvent event=(TrackableEvent) first;
                final EventTracker tracker=(EventTracker) second;
                final Unit done=Unit.INSTANCE;
                final LogLevel debug=LogLevel.DEBUG;
                // Debug lines are written only when the configured level is DEBUG or lower.
                if(LogConfig.level.compareTo(debug) <= 0)
                    Log.d(LogFormatter.format(debug, new StringBuilder("[Purchases] - ")), "Tracking event: "+event);
                QueuedEvent queued;
                if(event instanceof PurchaseScreenEvent) {
                    final PurchaseScreenEvent screenEvent=(PurchaseScreenEvent) event;
                    // User and session ids are read for each tracked event, at the time it is
                    // tracked.
                    final String userId=tracker.identity.currentUserId();
                    final String sessionId=tracker.sessionId.toString();
                    final EventCreationData creation=screenEvent.creationData;
                    final PurchaseScreenData data=screenEvent.data;
                    final PurchaseScreenEventType type=screenEvent.type;
                    // Purchase-initiated and purchase-error screen events produce nothing to
                    // queue. They reach the "not implemented" debug log below.
                    if(type!=PurchaseScreenEventType.PURCHASE_INITIATED&&type!=PurchaseScreenEventType.PURCHASE_ERROR) {
                        final PurchaseScreenExtras extras=Converters.toExtras(screenEvent.details);
                        final OfferingRef offering=data.offering;
                        final ExitOffer exitOffer=data.exitOffer;
                        queued=new QueuedPurchaseScreenEvent(new PurchaseScreenPayload(creation.id.toString(), type.eventName(),
                                userId, sessionId, data.sessionId.toString(), offering.identifier, data.offeringId,
                                data.revision, creation.date.getTime(), data.displayMode, data.darkMode,
                                data.localeIdentifier, data.source,
                                PresentationDetails.Companion.fromContext(offering, data.offeringId, data.source, data.context),
                                exitOffer!=null?exitOffer.label():null, data.componentType, data.componentName,
                                data.componentValue, data.componentIndex, data.componentUrl, extras.productId,
                                extras.basePlanId, extras.offerId, extras.storeName, extras.quantity, extras.trialDays,
                                extras.currencyCode, extras.priceText, extras.periodMonths, extras.errorCode,
                                extras.errorMessage, extras.transactionId, extras.purchaseToken, extras.placement,
                                extras.targetingRule, extras.variant, extras.experimentId, extras.audience, extras.note));
                    } else {
                        queued=null;
                    }
                } else if(event instanceof AdEvent) {
                    final AdEvent adEvent=(AdEvent) event;
                    final String userId=tracker.identity.currentUserId();
                    final String sessionId=tracker.sessionId.toString();
                    if(adEvent instanceof AdShownEvent) {
                        final AdShownEvent shown=(AdShownEvent) adEvent;
                        queued=new QueuedAdEvent(new AdEventPayload(shown.id, 1, shown.mediator.mediatorName(),
                                shown.timestamp, shown.networkName, shown.placement, shown.adUnitId, shown.impressionId,
                                shown.adFormat, shown.sourceId, userId, sessionId, shown.adType.typeName(), null, null,
                                null, null, null, null, null, null, null, null, 8380416));
                    } else if(adEvent instanceof AdOpenEvent) {
                        final AdOpenEvent opened=(AdOpenEvent) adEvent;
                        queued=new QueuedAdEvent(new AdEventPayload(opened.id, 1, opened.mediator.mediatorName(),
                                opened.timestamp, opened.networkName, opened.placement, opened.adUnitId,
                                opened.impressionId, opened.adFormat, opened.sourceId, userId, sessionId,
                                opened.adType.typeName(), null, null, null, null, null, null, null, null, null, null,
                                8380416));
                    } else if(adEvent instanceof AdRevenueEvent) {
                        final AdRevenueEvent revenue=(AdRevenueEvent) adEvent;
                        queued=new QueuedAdEvent(new AdEventPayload(revenue.id, 1, revenue.mediator.mediatorName(),
                                revenue.timestamp, revenue.networkName, revenue.placement, revenue.adUnitId,
                                revenue.impressionId, revenue.adFormat, revenue.sourceId, userId, sessionId,
                                revenue.adType.typeName(), revenue.revenueMicros, revenue.currency, revenue.precision,
                                null, null, null, null, null, null, null, 8323072));
                    } else if(adEvent instanceof AdDismissEvent) {
                        final AdDismissEvent dismissed=(AdDismissEvent) adEvent;
                        queued=new QueuedAdEvent(new AdEventPayload(dismissed.id, 1, dismissed.mediator.mediatorName(),
                                dismissed.timestamp, dismissed.networkName, dismissed.placement, dismissed.adUnitId,
                                dismissed.impressionId, dismissed.adFormat, dismissed.sourceId, userId, sessionId,
                                dismissed.adType.typeName(), null, null, null, null, null, null, null, null, null, null,
                                8380416));
                    } else if(adEvent instanceof AdLoadFailureEvent) {
                        final AdLoadFailureEvent failure=(AdLoadFailureEvent) adEvent;
                        queued=new QueuedAdEvent(new AdEventPayload(failure.id, 1, failure.mediator.mediatorName(),
                                failure.timestamp, null, failure.placement, failure.adUnitId, failure.impressionId,
                                failure.adFormat, null, userId, sessionId, failure.adType.typeName(), null, null, null,
                                failure.errorCode, null, null, null, null, null, null, 8314896));
                    } else if(adEvent instanceof AdLoadEvent) {
                        final AdLoadEvent loaded=(AdLoadEvent) adEvent;
                        queued=new QueuedAdEvent(new AdEventPayload(loaded.id, 1, loaded.mediator.mediatorName(),
                                loaded.timestamp, loaded.networkName, loaded.placement, loaded.adUnitId,
                                loaded.impressionId, loaded.adFormat, loaded.sourceId, userId, sessionId,
                                loaded.adType.typeName(), null, null, null, null, loaded.rewardGranted, null, null, null,
                                null, null, 8249344));
                    } else {
                        if(adEvent instanceof AdImpressionEvent)
                            throw null;
                        if(adEvent instanceof AdRewardEvent)
                            throw null;
                        if(adEvent instanceof AdSkipEvent)
                            throw null;
                        if(adEvent instanceof AdRequestEvent) {
                            final AdRequestEvent request=(AdRequestEvent) adEvent;
                            queued=new QueuedAdEvent(new AdEventPayload(request.id, 1, request.mediator.mediatorName(),
                                    request.timestamp, null, request.placement, request.adUnitId, request.impressionId,
                                    request.adFormat, null, userId, sessionId, request.adType.typeName(), null, null,
                                    null, null, null, null, null, null, null, null, 8380432));
                        } else {
                            if(!(adEvent instanceof AdRequestFailureEvent)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            final AdRequestFailureEvent requestFailure=(AdRequestFailureEvent) adEvent;
                            queued=new QueuedAdEvent(new AdEventPayload(requestFailure.id, 1,
                                    requestFailure.mediator.mediatorName(), requestFailure.timestamp, null,
                                    requestFailure.placement, requestFailure.adUnitId, requestFailure.impressionId,
                                    requestFailure.adFormat, null, userId, sessionId, requestFailure.adType.typeName(),
                                    null, null, null, null, null, null, null, null, null, null, 8380432));
                        }
                    }
                } else if(event instanceof SupportScreenEvent) {
                    final SupportScreenEvent supportEvent=(SupportScreenEvent) event;
                    final String userId=tracker.identity.currentUserId();
                    final String sessionId=tracker.sessionId.toString();
                    final SupportEventCreation creation=supportEvent.creationData;
                    final SupportEventData data=supportEvent.data;
                    queued=new QueuedSupportEvent(new SupportEventPayload(creation.id.toString(), userId, sessionId,
                            creation.date.getTime(), data.kind, data.locale, SupportEventExtras.Companion.from(data)));
                } else if(event instanceof WorkflowEvent) {
                    final WorkflowEvent workflowEvent=(WorkflowEvent) event;
                    final String userId=tracker.identity.currentUserId();
                    final String sessionId=tracker.sessionId.toString();
                    // started is computed once and used both for the event name and for choosing
                    // the detail fields.
                    final boolean started=workflowEvent instanceof WorkflowStepStarted;
                    final String eventName;
                    if(started) {
                        eventName="workflow_step_started";
                    } else if(workflowEvent instanceof WorkflowStepCompleted) {
                        eventName="workflow_step_completed";
                    } else {
                        // Any workflow event other than started, completed or closed fails with
                        // NoWhenBranchMatchedException.
                        if(!(workflowEvent instanceof WorkflowClosed)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        eventName="workflow_close";
                    }
                    final WorkflowStepDetails details;
                    if(started) {
                        final WorkflowStepStarted step=(WorkflowStepStarted) workflowEvent;
                        final WorkflowTrigger trigger=step.trigger;
                        details=new WorkflowStepDetails(step.workflowId, step.stepId, step.screenId, step.startedFrom,
                                null, step.entryPoint, step.firstVisit, step.resumed, trigger!=null?trigger.id:null,
                                trigger!=null?trigger.name:null, step.locale, step.variant, 16);
                    } else if(workflowEvent instanceof WorkflowStepCompleted) {
                        final WorkflowStepCompleted step=(WorkflowStepCompleted) workflowEvent;
                        final WorkflowTrigger trigger=step.trigger;
                        details=new WorkflowStepDetails(step.workflowId, step.stepId, step.screenId, null,
                                step.completedWith, null, step.firstVisit, step.resumed, trigger!=null?trigger.id:null,
                                trigger!=null?trigger.name:null, step.locale, step.variant, 40);
                    } else {
                        if(!(workflowEvent instanceof WorkflowClosed)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        final WorkflowClosed closed=(WorkflowClosed) workflowEvent;
                        final WorkflowTrigger trigger=closed.trigger;
                        details=new WorkflowStepDetails(closed.workflowId, closed.stepId, closed.screenId, null, null,
                                null, closed.firstVisit, closed.resumed, trigger!=null?trigger.id:null,
                                trigger!=null?trigger.name:null, closed.locale, closed.variant, 56);
                    }
                    // Id and timestamp come from the event's creation data, which is shared by all
                    // three workflow kinds.
                    final String eventId=workflowEvent.creationData().id.toString();
                    final long time=workflowEvent.creationData().date.getTime();
                    queued=new QueuedWorkflowEvent(new WorkflowEventPayload(eventId, eventName, time, userId, sessionId,
                            details));
                } else {
                    queued=null;
                }
                if(queued!=null) {
                    Unit stored;
                    try {
                        // lets the catch below compile; the store's methods declare no checked exceptions
                        if(false)
                            throw (IOException) null;
                        tracker.prepareStore();
                        tracker.eventStore.append(queued);
                        stored=done;
                    } catch(final IOException ioException) {
                        Log.e("[Purchases] - ERROR", "Event store I/O failure.", ioException);
                        stored=null;
                    }
                    // A failed append leaves stored null, so an event that was never stored
                    // triggers no flush.
                    if(stored!=null&&event.isPriority()) {
                        // flushRequested is set before the in-progress check, so it is set both
                        // when a flush starts here and when one is already running.
                        tracker.flushRequested=true;
                        if(tracker.flushInProgress.get()) {
                            final LogLevel debugLevel=LogLevel.DEBUG;
                            if(LogConfig.level.compareTo(debugLevel) <= 0)
                                Log.d(LogFormatter.format(debugLevel, new StringBuilder("[Purchases] - ")),
                                        "Flush in progress. Queuing priority flush.");
                        } else {
                            tracker.flush();
                        }
                    }
                } else if(LogConfig.level.compareTo(debug) <= 0) {
                    Log.d(LogFormatter.format(debug, new StringBuilder("[Purchases] - ")),
                            "Backend event not implemented for: "+event);
                }
                return done;
            }
            case 23:
                ((ActivityCallback) first).invoke((MainActivity) second);
                return Unit.INSTANCE;
            case 24:
                ((ObjectHolder) first).value=IterableUtils.collect((FieldGroup) second, IdentityMapper.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                ((ObjectHolder) first).value=((EntryGroup) second).snapshot();
                return Unit.INSTANCE;
            case 26:
                ((ObjectHolder) first).value=IterableUtils.collect((OptionGroup) second, IdentityMapper.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                ((ItemDecorator) first).apply((LayoutTarget) second);
                return Unit.INSTANCE;
            case 28: {
                final HostedCvViewModel screen=(HostedCvViewModel) first;
                final Function0 fallback=(Function0) second;
                // Ordinal 0 is the sales path, 1 is the upload path, and 2 does nothing. Any other
                // ordinal fails with NoWhenBranchMatchedException.
                final int ordinal=screen.linkState().ordinal();
                final Function0 action;
                if(ordinal!=0) {
                    if(ordinal!=1) {
                        if(ordinal==2)
                            return Unit.INSTANCE;
                        throw new NoWhenBranchMatchedException();
                    }
                    screen.analytics().logEvent(R.string.analysis_event_hosted_cv_upload_create_link_clicked, null);
                    // The upload click is logged even when a missing sign-in or an upload in
                    // progress stops the handler here.
                    if(!AppServices.isSignedIn()||((HostedCvState) screen.uiState.state.getValue()).uploading)
                        return Unit.INSTANCE;
                    action=new FunctionReferenceInvoker(0, screen, HostedCvViewModel.class, "uploadNewLink", "uploadNewLink()V", 0, 28);
                } else {
                    screen.analytics().logEvent(R.string.analysis_event_hosted_cv_sales_create_link_clicked, null);
                    action=new FunctionReferenceInvoker(0, screen, HostedCvViewModel.class, "openUploadScreen", "openUploadScreen()V", 0, 27);
                }
                // Without an active subscription, the fallback runs in place of the chosen action.
                // The click event has already been logged by then.
                if(!((SubscriptionStatus) screen.subscription.getValue()).isActive())
                    fallback.invoke();
                else
                    action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                final ClipboardOwner owner=(ClipboardOwner) first;
                final String slug=(String) second;
                // The slug is appended to the share base to form the link that is copied as plain
                // text.
                final String url="https://resume-share.example/resumes/"+slug;
                final ShareLink link=new ShareLink(url);
                ((ClipboardHost) owner).clipboard().setPrimaryClip(ClipData.newPlainText("plain text", Converters.asText(link)));
                // The toast is shown after the clip is set.
                Toasts.show(R.string.action_copied);
                return Unit.INSTANCE;
            }
        }
    }
}
