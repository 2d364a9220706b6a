// Moved out of the build (s4j1): TaskInvoker's kinds 0 and 2 to 11 and its default (Worker), which nothing in
// src/main/java or stubs/ constructs and which name classes no file of the build holds. Kind 1 (the paywall's
// purchase) stays in src/main/java/unnamed/TaskInvoker.java; the copy below is the class without that kind,
// under this file's name.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.app.RemoteAction;
import android.view.View;
import android.webkit.WebChromeClient;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;

/**
 * Each kind casts target to its own type. Most kinds return Unit. Kinds 3 and 8 return the object
 * they produce, kind 11 returns null when a cycle is found, and any other kind returns the
 * Worker's d() result.
 */
public final class TaskInvokerUncalledParts implements Supplier0 {
    public final int kind;
    public final Object target;

    public TaskInvokerUncalledParts(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ListState listState = ((StateHolder) target).getState();
                LayoutNodeHolder layoutNode = listState.root;
                int itemCount = ((NodeWrapper) layoutNode.getChildren()).items.size;
                // Kind 0 acts only when the state's current index differs from the root's child
                // count.
                if (listState.currentIndex != itemCount) {
                    NodeStateMap nodeStates = listState.nodeStates;
                    Object[] values = nodeStates.values;
                    long[] metadata = nodeStates.metadata;
                    // The map's metadata is a long array read one word per group of 8 value slots.
                    // Value index (group << 3) + slot links a metadata byte to its value.
                    int lastGroup = metadata.length - 2;
                    // Flag every occupied slot of the map for recomposition.
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                // A full group has 8 slots, and the group at lastGroup has 7. For
                                // example, with lastGroup 2, group 0 gives ~(-2) >>> 31 = 0 and 8
                                // slots, while group 2 gives ~0 >>> 31 = 1 and 7 slots.
                                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A low byte below 128 marks an occupied slot. Shifting the
                                    // word right by 8 moves the next slot's byte into place.
                                    if ((255 & word) < 128) {
                                        ((RequestHolder) values[(group << 3) + slot]).forceRecompose = true;
                                    }
                                    word >>= 8;
                                }
                                // A group with fewer than 8 slots is the last one, so the walk
                                // stops there.
                                if (slots != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // A measure is requested afterwards: a lookahead measure if the node has a
                    // lookahead root, otherwise a normal one. In either case it is skipped when
                    // one is already pending.
                    if (layoutNode.lookaheadRoot != null) {
                        if (!layoutNode.layoutDelegate.lookaheadMeasurePending) {
                            LayoutNodeHolder.requestLookaheadMeasure(layoutNode, false, 7);
                        }
                    } else if (!layoutNode.isMeasurePending()) {
                        LayoutNodeHolder.requestMeasure(layoutNode, false, 7);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                RemoteActionHelper.handle((RemoteAction) target);
                return Unit.INSTANCE;
            case 3:
                // Kind 3 returns a one-item flow of the controller while it is attached, and an
                // empty flow otherwise.
                ControllerBase controller = (ControllerHolder) target;
                if (controller.attached) {
                    return Flows.flowOf(controller);
                }
                return EmptyFlowProvider.INSTANCE.getEmpty();
            case 4:
                ToggleState toggleState = (ToggleState) target;
                // Passes the opposite of the current checked value. This code does not change
                // checked itself.
                toggleState.onToggle.invoke(Boolean.valueOf(!toggleState.checked));
                return Unit.INSTANCE;
            case 5:
                ((StateOwner) target).updates.setValue(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((Supplier0) ((ValueHolder) target).value).invoke();
                return Unit.INSTANCE;
            case 7:
                ViewModelHolder viewModelHolder = (ViewModelHolder) target;
                viewModelHolder.getClass();
                // Kind 7 launches a coroutine in the view model's scope on its dispatcher and
                // returns before it runs.
                ActivityHelper.launch(AuthManager.viewModelScope(viewModelHolder), viewModelHolder.dispatcher, null, new CvViewModelCoroutine(viewModelHolder, null, 3), 2);
                return Unit.INSTANCE;
            case 8:
                KeyedHolder keyedHolder = (KeyedHolder) target;
                GroupHolder groupHolder = (GroupHolder) keyedHolder.store;
                // Kind 8 returns the entry stored under the key, creating and storing one on first
                // request so later calls get the same instance. With no store, a new unstored
                // entry is returned every time.
                if (groupHolder != null) {
                    String viewModelKey = (String) keyedHolder.key;
                    LinkedHashMap entries = groupHolder.entries;
                    Object entry = entries.get(viewModelKey);
                    if (entry == null) {
                        entry = new StoreEntry();
                        entries.put(viewModelKey, entry);
                    }
                    return (StoreEntry) (BaseViewModel2) entry;
                }
                return new StoreEntry();
            case 9:
                ((View) target).invalidate();
                return Unit.INSTANCE;
            case 10:
                ((WebChromeClient.CustomViewCallback) target).onCustomViewHidden();
                return Unit.INSTANCE;
            case 11:
                ContinuationRequest continuationRequest = (ContinuationRequest) target;
                String tag = ContinuationTags.TAG;
                WorkManagerHolder workManagerHolder = continuationRequest.workManager;
                // Kind 11 checks for a cycle: if any of the request's own work ids appears among
                // its prerequisite ids, the continuation is treated as cyclic.
                HashSet visited = new HashSet<>();
                visited.addAll(continuationRequest.workIds);
                HashSet prerequisiteIds = ContinuationRequest.prerequisiteIds(continuationRequest);
                boolean hasCycle = false;
                Iterator iterator = visited.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        visited.removeAll(continuationRequest.workIds);
                        break;
                    }
                    if (prerequisiteIds.contains((String) iterator.next())) {
                        hasCycle = true;
                        break;
                    }
                }
                if (!hasCycle) {
                    workManagerHolder.getClass();
                    Scheduler scheduler = workManagerHolder.scheduler;
                    WorkDatabase workDatabase = workManagerHolder.workDatabase;
                    workDatabase.getClass();
                    // b() is called before the try and f() in its finally block. So f() runs even
                    // if checkLimits or process throws, while p() is reached only when both
                    // succeed.
                    workDatabase.b();
                    boolean needsScheduling;
                    try {
                        scheduler.getClass();
                        FilterUtils.checkLimits(workDatabase, scheduler, continuationRequest);
                        needsScheduling = ContinuationTags.process(continuationRequest);
                        workDatabase.p();
                    } finally {
                        workDatabase.f();
                    }
                    // Scheduling happens after f(), and only when process returned true.
                    if (needsScheduling) {
                        SchedulerUtils.schedule(scheduler, workDatabase, workManagerHolder.schedulers);
                    }
                    return Unit.INSTANCE;
                } else {
                    // A cycle is passed to failWith with the message parts. If that call returns,
                    // invoke returns null.
                    Assertions.failWith(continuationRequest, ")", "WorkContinuation has cycles (");
                }
                return null;
            default:
                // Any kind not listed above treats target as a Worker and returns its d() result.
                return ((Worker) target).d();
        }
    }
}
