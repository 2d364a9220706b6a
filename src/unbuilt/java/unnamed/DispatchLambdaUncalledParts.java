// DispatchLambda's ids that nothing in the build makes (only id 7, SegWelcomeActivity's welcome screen, is
// made; it stays in src/main/java/unnamed/DispatchLambda.java). Moved verbatim from the shipped switch (n1).
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.ComposeView;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

import mivirio.cvbuilder.AppComponents;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.segmentation.SegWelcomeActivity;

/**
 * A two-argument function whose behaviour is chosen by id. The receiver's runtime type must match
 * what that id's branch casts it to, or the cast throws ClassCastException. Ids 0 to 13 have their
 * own branches, and any other id falls to the last one.
 */
public final class DispatchLambdaUncalledParts implements Function2 {
    /**
     * Set once by either constructor and read at the start of every invoke call, so one instance
     * always runs the same branch.
     */
    public final int id;
    /**
     * The object the chosen branch casts and works on. Its required type depends on id: Effect for
     * 0, ScrollState for 1, ComposeView for 2, Composer for 3, EventTracker for 4,
     * RecomposeController for 5, CheckedCollector for 6, SnapshotFlowObserver for 8, StateObserver
     * for 9, ContentHolder for 10 and Mapper for 11.
     */
    public final Object receiver;

    /**
     * Both values are stored without any check. A receiver of the wrong type for its id fails only
     * later, when invoke casts it.
     */
    public DispatchLambdaUncalledParts(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    /**
     * The flags argument is ignored, so this behaves exactly like the two-argument constructor.
     */
    public DispatchLambdaUncalledParts(Object receiver, int flags, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    /**
     * Each branch casts first and second to its own types. A mismatched argument throws
     * ClassCastException, and a null where an Integer or Float is unboxed throws
     * NullPointerException. Case 1 returns a Boolean, case 3 a Modifier and case 6 an Integer, and
     * the other branches return Unit.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int id = this.id;
        // These scratch locals are shared by several branches. Case 8 sets channel and result
        // together, cases 5 and 6 reuse result for their own values, and case 4 reads
        // notificationsAllowed, which stays false unless the permission path sets it.
        SendChannel channel = null;
        Object result = null;
        boolean notificationsAllowed = false;
        // Only ids with a case label get their own branch. Any other int, including 7, a negative
        // id or one above 13, reaches default.
        switch (id) {
            case 0:
                {
                    Effect effect = (Effect) this.receiver;
                    Composer composer = (Composer) first;
                    // Unboxes the changed bitmask. For example, changed 1 gives hasChanges true
                    // with skipFlag 1, and changed 0 gives hasChanges true with skipFlag 0.
                    int changed = (Integer) second;
                    // hasChanges is false only when the low two bits equal 2. For example, changed
                    // 2 gives false and changed 3 gives true. Bit 0 is passed on separately as the
                    // skip flag.
                    boolean hasChanges = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // When execution may be skipped, skipToGroupEnd keeps the group structure
                    // without emitting the content again.
                    if (composerImpl.shouldExecute(hasChanges, skipFlag)) {
                        int stable = Assertions.stable;
                        // The content receives 0 as its changed mask, so no parameter-change bits
                        // are passed down from this call.
                        effect.content(composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ScrollState scrollState = (ScrollState) this.receiver;
                    // Both coordinates must arrive as boxed Floats, and they are captured into the
                    // ScrollAction exactly as given.
                    float x = (Float) first;
                    float y = (Float) second;
                    // The scroll runs later in the receiver's coroutine scope. True is returned at
                    // once, before the scroll finishes.
                    ActivityHelper.launch(scrollState.coroutineScope(), null, null, new ScrollAction(scrollState, x, y, null), 3);
                    return Boolean.TRUE;
                }
            case 2:
                {
                    ComposeView composeView = (ComposeView) this.receiver;
                    Composer composer = (Composer) first;
                    int stable = ComposeView.l;
                    // The changed mask comes from BitmaskUtils.updateChangedFlags(1), the same
                    // value case 10 passes, and second is never read in this branch.
                    composeView.a(composer, BitmaskUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Here the receiver is the Composer, while first is the accumulator and second
                    // the element, matching the argument order of a fold step.
                    Composer composer = (Composer) this.receiver;
                    // Fold step over modifiers. A composed element is first expanded by calling
                    // its three-argument factory with this composer, so the chained result holds
                    // the materialized element rather than the factory.
                    Modifier accumulated = (Modifier) first;
                    // Any element that is not a ComposedModifier is chained as it is, without
                    // calling materialize.
                    Modifier element = (ModifierElement) second;
                    if (element instanceof ComposedModifier) {
                        Function3 factory = ((ComposedModifier) element).factory;
                        // The factory is checked to take three arguments before it is invoked.
                        ParcelWriter.checkArity(3, factory);
                        // The factory receives Modifier.Companion, this composer and 0. Its result
                        // then goes through ActivityHelper.materialize with the same composer
                        // before chaining.
                        element = ActivityHelper.materialize(composer, (Modifier) factory.invoke(Modifier.Companion, composer, 0));
                    }
                    // The accumulator comes first in then, so the fold keeps elements in the order
                    // it visits them.
                    return accumulated.then(element);
                }
            case 4:
                {
                    // Analytics are touched only if all of these hold: account and account id are
                    // non-null, the app context is ready, notifications are permitted and enabled,
                    // and the remote config flag is on. Otherwise nothing is sent and Unit is
                    // returned.
                    EventTracker tracker = (EventTracker) this.receiver;
                    AnalyticsClient analytics = (AnalyticsClient) first;
                    Account account = (Account) second;
                    Unit unit = Unit.INSTANCE;
                    if (account != null) {
                        String accountId = account.getId();
                        if (accountId != null) {
                            // The companion is read once here and reused for each of the several
                            // app-context lookups below.
                            MyApplication.Companion app = MyApplication.Companion;
                            if (AppContextUtils.isReady(app.getAppContext())) {
                                // Below API 33 no runtime check is made. From 33 on,
                                // POST_NOTIFICATIONS must be granted, with a check result of 0
                                // taken as granted.
                                if (Build.VERSION.SDK_INT < 33
                                        || Permissions.check(app.getAppContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                                    // A fresh NotificationHelper is built for each call. Even with
                                    // the permission granted, areNotificationsEnabled returning
                                    // false keeps notificationsAllowed false, and nothing is sent.
                                    Context appContext = app.getAppContext();
                                    notificationsAllowed = new NotificationHelper(appContext).manager.areNotificationsEnabled();
                                }
                                if (notificationsAllowed) {
                                    AppComponents components = AppComponents.INSTANCE;
                                    // The config key is looked up from a string resource on each
                                    // call, so only the resource's value decides which remote flag
                                    // is read.
                                    if (AppComponents.remoteConfig()
                                            .getBoolean(app.getAppContext()
                                            .getString(R.string.REMOTE_CONFIG_KEY_PUSH_NOTIFICATIONS_ENABLED))) {
                                        // For an account already identified, only has_perm_account
                                        // is refreshed, with no second identify call.
                                        if (StringUtils.areEqual(tracker.lastIdentifiedId, accountId)) {
                                            // An immutable one-entry map. Only has_perm_account is
                                            // updated, and created_at, timezone and debug_user are
                                            // left untouched.
                                            Map map = Collections.singletonMap("has_perm_account", Boolean.TRUE);
                                            analytics.setUserProperties(map);
                                        } else {
                                            // Creation time comes from the stored account state
                                            // first, then from account metadata, and finally from
                                            // the current time.
                                            Date date = AppComponents.container.preferences.accountState().getCreatedAt();
                                            long time;
                                            if (date != null) {
                                                time = date.getTime();
                                            } else {
                                                AccountMetadata metadata = account.getMetadata();
                                                // Both fallbacks feed the same division by 1000
                                                // below, so each source must be in milliseconds for
                                                // created_at to come out in seconds.
                                                time = metadata != null ? metadata.getCreationTimestamp() : System.currentTimeMillis();
                                            }
                                            // Exactly four entries are filled in a fixed order and
                                            // turned into a map by MapFactory.mapOf, so every
                                            // identify call sends the same four keys.
                                            Pair2[] properties = new Pair2[4];
                                            // Milliseconds are reduced to whole seconds by
                                            // truncating division, so 5999 ms becomes 5.
                                            Long createdAt = time / 1000L;
                                            properties[0] = new Pair2("created_at", createdAt);
                                            String timeZoneId = TimeZone.getDefault().getID();
                                            // The JVM default zone id is passed through
                                            // TimeZones.normalize, and the result, not the raw id,
                                            // is sent as timezone.
                                            String timezone = TimeZones.normalize(timeZoneId);
                                            properties[1] = new Pair2("timezone", timezone);
                                            // This branch always sends debug_user as false,
                                            // whatever the account or build.
                                            Boolean debugUser = Boolean.FALSE;
                                            properties[2] = new Pair2("debug_user", debugUser);
                                            Boolean hasPermAccount = Boolean.TRUE;
                                            properties[3] = new Pair2("has_perm_account", hasPermAccount);
                                            analytics.identify(accountId, MapFactory.mapOf(properties));
                                            // The id is recorded only after identify returns. If
                                            // identify throws, the next call takes the full
                                            // identify path again.
                                            tracker.lastIdentifiedId = accountId;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    // Apply-changes callback. Under stateLock, changes are queued as invalidations
                    // only when the state is Idle or later in enum order. Earlier states drop
                    // them.
                    RecomposeController recomposer = (RecomposeController) this.receiver;
                    // first is the set of changed state objects, and second is not read.
                    Set changed = (Set) first;
                    synchronized (recomposer.stateLock) {
                        if (((RecomposerState) recomposer.state.getValue()).compareTo(RecomposerState.Idle) >= 0) {
                            // The recomposer's shared invalidation set. In this branch it is
                            // written only while stateLock is held.
                            ScatterSet invalidations = recomposer.invalidations;
                            // A scatter-set-backed set is scanned through its backing arrays
                            // instead of its iterator.
                            if (changed instanceof ScatterSetWrapper) {
                                ScatterSet backing = ((ScatterSetWrapper) changed).backing;
                                Object[] elements = backing.elements;
                                long[] metadata = backing.metadata;
                                // With a metadata array of length 1, lastIndex is -1 and no slot
                                // is scanned. With length 3, groups 0 and 1 are walked.
                                int lastIndex = metadata.length - 2;
                                // Walk the occupied slots of each 8-slot metadata group.
                                if (lastIndex >= 0) {
                                    int groupIndex = 0;
                                    while (true) {
                                        long group = metadata[groupIndex];
                                        // A group with no occupied slot is skipped without
                                        // scanning its bytes.
                                        if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                            // Each group before lastIndex scans 8 slots, and the
                                            // group at lastIndex scans 7. With lastIndex 2, group
                                            // 0 gives 8 and group 2 gives 7. A size other than 8
                                            // therefore ends the walk.
                                            int groupSize = 8 - (~(groupIndex - lastIndex) >>> 31);
                                            for (int slot = 0; slot < groupSize; slot++) {
                                                // A metadata byte below 128 marks an occupied slot.
                                                // Shifting the group by 8 bits per slot brings the
                                                // next slot's byte down.
                                                if ((group & 0xffL) < 128L) {
                                                    // The slot's index is the group index times 8 plus
                                                    // the slot number. For example, group 1 slot 3 reads
                                                    // elements[11].
                                                    Object element = elements[(groupIndex << 3) + slot];
                                                    // A FlagHolder is queued only when hasFlag(1) is
                                                    // true. Any other object is always queued.
                                                    if (element instanceof FlagHolder) {
                                                        FlagHolder stateObject = (FlagHolder) element;
                                                        int stable = ReaderKind.stable;
                                                        if (stateObject.hasFlag(1)) {
                                                            invalidations.add(element);
                                                        }
                                                    } else {
                                                        invalidations.add(element);
                                                    }
                                                }
                                                group >>= 8;
                                            }
                                            if (groupSize != 8) {
                                                break;
                                            }
                                        }
                                        // This check ends the walk after group lastIndex even when
                                        // that group was skipped as empty. In that case the
                                        // groupSize check never ran, so this is what stops the
                                        // loop.
                                        if (groupIndex == lastIndex) {
                                            break;
                                        }
                                        groupIndex++;
                                    }
                                }
                            } else {
                                // Any other Set is iterated normally, with the same FlagHolder
                                // filter as the array walk, so both paths queue the same elements.
                                for (Object element : changed) {
                                    if (element instanceof FlagHolder) {
                                        FlagHolder stateObject = (FlagHolder) element;
                                        int stable = ReaderKind.stable;
                                        if (!stateObject.hasFlag(1)) {
                                            continue;
                                        }
                                    }
                                    invalidations.add(element);
                                }
                            }
                            // The awaiter is taken inside the lock but resumed after the lock is
                            // released, so its continuation never runs while stateLock is held.
                            result = recomposer.takeAwaiter();
                        }
                    }
                    // result stays null when the state was before Idle, and then nothing is
                    // resumed.
                    if (result != null) {
                        int stable = Outcome.stable;
                        Unit unit = Unit.INSTANCE;
                        ((ResumableContinuation) result).resumeWith(unit);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Fold over the emitting coroutine's context. It counts elements that match
                    // the collector's context. Any other mismatch sets Integer.MIN_VALUE, and the
                    // few later increments leave the count negative.
                    CheckedCollector collector = (CheckedCollector) this.receiver;
                    // first is the running fold count, and second is the emitting context's
                    // element for this step.
                    int count = (Integer) first;
                    ContextElement element = (ContextElement) second;
                    ContextKey key = element.getKey();
                    // The collector's element under the same key. It is null when the collect
                    // context has none, so for a non-job key any emitted element is then a
                    // mismatch and sets the count to Integer.MIN_VALUE.
                    ContextElement collectElement = collector.collectContext.get(key);
                    if (key == JobKey.INSTANCE) {
                        CoroutineJob collectJob = (CoroutineJob) collectElement;
                        // Climbs past ScopedCoroutine parents until it reaches the collecting job
                        // or a non-scoped job. If the chain ends first, result stays null.
                        for (CoroutineJob job = (CoroutineJob) element; job != null; job = ((ScopedCoroutine) job).getParent()) {
                            if (job == collectJob || !(job instanceof ScopedCoroutine)) {
                                // result holds the first job in the chain that is either the
                                // collecting job or not a ScopedCoroutine.
                                result = job;
                                break;
                            }
                        }
                        // An emission must come from the collecting job itself or from a scoped
                        // descendant of it. Anything else throws.
                        if (result != collectJob) {
                            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                    + result + ", expected child of " + collectJob
                                    + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                    .toString());
                        }
                        // When both jobs are null they are treated as matching, but the match is
                        // not counted.
                        if (collectJob != null) {
                            count++;
                        }
                    } else if (element != collectElement) {
                        count = Integer.MIN_VALUE;
                    } else {
                        count++;
                    }
                    // Returned boxed as the accumulator for the next element of the fold.
                    return count;
                }
            case 8:
                {
                    // Sends at most one signal per notification, and only if a changed object was
                    // one this observer read. With no readSet, readObjects is used instead. The
                    // scan stops at the first match.
                    SnapshotFlowObserver observer = (SnapshotFlowObserver) this.receiver;
                    // Only first is used as the changed set, and second is ignored.
                    Set changed = (Set) first;
                    synchronized (observer.lock) {
                        // readSet is read and scanned under observer.lock, the same lock held
                        // while channel is captured.
                        ScatterSet readSet = observer.readSet;
                        if (readSet == null) {
                            // With no readSet, containsAny compares changed against readObjects,
                            // and only its true or false result decides whether to signal.
                            if (CollectionUtils.containsAny((Iterable) changed, observer.readObjects)) {
                                channel = observer.channel;
                                result = channel;
                            }
                        } else {
                            Object[] elements = readSet.elements;
                            long[] metadata = readSet.metadata;
                            int lastIndex = metadata.length - 2;
                            // Walk the occupied slots of each 8-slot metadata group.
                            if (lastIndex >= 0) {
                                int groupIndex = 0;
                                // The label lets a match inside the slot loop leave both loops at
                                // once, so no further groups are scanned.
                                search: while (true) {
                                    long group = metadata[groupIndex];
                                    if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                        int groupSize = 8 - (~(groupIndex - lastIndex) >>> 31);
                                        for (int slot = 0; slot < groupSize; slot++) {
                                            // Unlike case 5, there is no FlagHolder filter, only a
                                            // membership test against changed. The index
                                            // arithmetic is the same, so group 2 slot 0 reads
                                            // elements[16].
                                            if ((group & 0xffL) < 128L && changed.contains(elements[(groupIndex << 3) + slot])) {
                                                channel = observer.channel;
                                                result = channel;
                                                break search;
                                            }
                                            group >>= 8;
                                        }
                                        if (groupSize != 8) {
                                            break;
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break;
                                    }
                                    groupIndex++;
                                }
                            }
                        }
                    }
                    // The send happens after the lock is released.
                    if (result != null) {
                        // The trySend result is not checked, so a send that fails is neither
                        // retried nor reported, and Unit is still returned.
                        channel.trySend(Unit.INSTANCE);
                        ChannelResultCompanion resultCompanion = ChannelResult.Companion;
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    StateObserver observer = (StateObserver) this.receiver;
                    Set changed = (Set) first;
                    // Lock-free merge into pendingChanges. Null becomes this set, a single Set
                    // becomes a list of the old set and this one, and a List gains this set. Any
                    // other stored type fails.
                    AtomicReference pending = observer.pendingChanges;
                    retry: while (true) {
                        Object old = pending.get();
                        Collection updated;
                        // The first notification after a drain stores the changed set itself,
                        // without copying it.
                        if (old == null) {
                            updated = (Collection) changed;
                        } else if (old instanceof Set) {
                            updated = (Collection) StringUtils.listOf(new Set[]{(Set) old, changed});
                        } else {
                            if (!(old instanceof List)) {
                                Assertions.fail("Unexpected notification");
                                Unreachable.raise();
                                return result;
                            }
                            Collection oldChanges = (Collection) old;
                            updated = CollectionUtils.plus((Iterable) StringUtils.singletonList(changed), oldChanges);
                        }
                        // compareAndSet is retried on the same merged value while the reference is
                        // unchanged. If another thread stored something else, the merge is
                        // recomputed from scratch.
                        while (!pending.compareAndSet(old, updated)) {
                            if (pending.get() != old) {
                                continue retry;
                            }
                        }
                        // The apply task is scheduled only when drainChanges returns true.
                        if (observer.drainChanges()) {
                            // A new ApplyChangesTask, built with this observer and 0, is handed to
                            // the observer's executor function.
                            observer.executor.invoke(new ApplyChangesTask(observer, 0));
                        }
                        result = Unit.INSTANCE;
                        return result;
                    }
                }
            case 10:
                {
                    ContentHolder holder = (ContentHolder) this.receiver;
                    Composer composer = (Composer) first;
                    // first is the composer, and second is ignored. The changed mask is the same
                    // one case 2 builds.
                    holder.content(composer, BitmaskUtils.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Mapper action = (Mapper) this.receiver;
                    // second is ignored, any value the action returns is discarded, and Unit is
                    // returned.
                    action.invoke(first);
                    return Unit.INSTANCE;
                }
            // Cases 12, 13 and default differ only in the binding method and the receiver type.
            // Each passes first as the BindingContext and second as the BindingTarget.
            case 12:
                return ((Bindings.Companion) null).bindLeft((LeftBinding) this.receiver, (BindingContext) first, (BindingTarget) second);
            case 13:
                return ((Bindings.Companion) null).bindMiddle((MiddleBinding) this.receiver, (BindingContext) first, (BindingTarget) second);
            default:
                return ((Bindings.Companion) null).bindRight((RightBinding) this.receiver, (BindingContext) first, (BindingTarget) second);
        }
    }
}
