// Moved out of AppUtils.java (h4): members of this R8-merged class that nothing in the build reads or
// calls and that need missing library parts (Compose card, focus and beyond-bounds layout, navigation
// internals, kotlinx symbols, Play services telemetry features, ...). Kept as written.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.api.Status;
import java.io.File;
import java.io.InputStream;
import java.time.ZoneId;
import java.time.ZoneOffset;
import org.json.JSONObject;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

/**
 * The class is abstract and every field and method is static, so it is reached by class name as a
 * holder of constants, cached values and helper functions.
 */
public abstract class AppUtilsLibraryParts {
    /**
     * The three SharedEntry fields have no initializer, so they start null. They are neither final
     * nor volatile.
     */
    public static SharedEntry primarySharedEntry;
    public static SharedEntry secondarySharedEntry;
    public static SharedEntry tertiarySharedEntry;
    /**
     * The four loader fields are volatile, so a value written by one thread is seen by reads in
     * any other thread. They start null.
     */
    public static volatile ResourceLoader cachedLoaderA;
    public static volatile ResourceLoader cachedLoaderB;
    public static volatile ResourceLoader cachedLoaderC;
    public static volatile ResourceLoader cachedLoaderD;
    public static final ComposableBlock COMPOSABLE_CONTENT;
    public static final IndexedAction ACTION_ELEVEN;
    public static final IndexedFunction FUNCTION_NINETEEN;
    public static final IndexedAction ACTION_TWELVE;
    public static final IndexedAction ACTION_THIRTEEN;
    /**
     * The five state symbols are separate objects, each built with its own name and the same
     * second argument 3.
     */
    public static final StateSymbol stateReg;
    public static final StateSymbol stateCompleted;
    public static final StateSymbol stateCancelled;
    public static final StateSymbol noResult;
    public static final StateSymbol paramClause0;
    public static final IndexedHandler HANDLER_TWENTY;
    public static final ApiFeature CLIENT_TELEMETRY;
    public static final ApiFeature CLIENT_NOTIFICATION_TELEMETRY;
    public static final ApiFeature CLIENT_THROTTLING_TELEMETRY;
    public static final ApiFeature[] TELEMETRY_CONSTANTS;

    static {
        // The static block runs once when the class is initialized and assigns the final fields in
        // the order written.
        IndexedLambda contentLambda = new IndexedLambda(21);
        COMPOSABLE_CONTENT = new ComposableBlock(contentLambda, false, -1609166152);
        IndexedLambda secondLambda = new IndexedLambda(22);
        new ComposableBlock(secondLambda, false, 1295874391);
        ACTION_ELEVEN = new IndexedAction(11);
        FUNCTION_NINETEEN = new IndexedFunction(19);
        ACTION_TWELVE = new IndexedAction(12);
        ACTION_THIRTEEN = new IndexedAction(13);
        stateReg = new StateSymbol("STATE_REG", 3);
        stateCompleted = new StateSymbol("STATE_COMPLETED", 3);
        stateCancelled = new StateSymbol("STATE_CANCELLED", 3);
        noResult = new StateSymbol("NO_RESULT", 3);
        paramClause0 = new StateSymbol("PARAM_CLAUSE_0", 3);
        HANDLER_TWENTY = new IndexedHandler(20);
        // All three features are built with the same 1L, true and -1 and differ only in name.
        CLIENT_TELEMETRY = new ApiFeature(1L, "CLIENT_TELEMETRY", true, -1);
        CLIENT_NOTIFICATION_TELEMETRY = new ApiFeature(1L, "CLIENT_NOTIFICATION_TELEMETRY", true, -1);
        CLIENT_THROTTLING_TELEMETRY = new ApiFeature(1L, "CLIENT_THROTTLING_TELEMETRY", true, -1);
        // The array is filled from the three fields after they are assigned; moved above them, it
        // would hold three nulls.
        TELEMETRY_CONSTANTS = new ApiFeature[]{CLIENT_TELEMETRY, CLIENT_NOTIFICATION_TELEMETRY, CLIENT_THROTTLING_TELEMETRY};
    }

    /**
     * cardContainer folds each parameter's change status into dirty and runs the defaults block.
     * It then reads the colours and elevation, remembers an elevation state and passes all of it
     * to SurfaceComposables.surface, with content wrapped in a ContentWrapper lambda. When the
     * body is skipped, it still closes its group and registers a restart lambda.
     */
    public static final void cardContainer(final Modifier modifier, final OutlineShape shape, final CardColorScheme colors,
                                           final CardElevationSpec elevation, final ComposableBlock content,
                                           final Composer composer, final int changed) {
        final ComposerImpl composerState = (ComposerImpl) composer;
        composerState.startRestartGroup(1359693790);
        // Each parameter gets its own bit slot in dirty. The slot takes the larger value when the
        // composer reports a change and the smaller one when not: modifier 4 or 2, shape 32 or 16,
        // colors 256 or 128, elevation 2048 or 1024. 0x6000 is ORed in without any changed check.
        final int dirty = changed | (composerState.changed(modifier) ? 4 : 2) | (composerState.changed(shape) ? 32 : 16)
                | (composerState.changed(colors) ? 256 : 128) | (composerState.changed(elevation) ? 2048 : 1024)
                | 0x6000;
        // The mask keeps bit 0, each parameter's smaller bit, and 0x2000 and 0x10000; 74898 is
        // that mask without bit 0. Example: changed 0x10000 with all four parameters unchanged
        // gives dirty 0x16492, which masks to 0x12492, equal to 74898, so the body may be skipped.
        // With changed 0 the 0x10000 bit is missing and the body always runs.
        if (composerState.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            composerState.startDefaults();
            // The defaults group holds no code between its start and end. With bit 0 of changed
            // set and defaults still valid, the composer skips to its end. startDefaults and
            // endDefaults must stay paired.
            if ((changed & 1) != 0 && !composerState.getDefaultsInvalid()) {
                composerState.skipToGroupEnd();
            }
            composerState.endDefaults();
            final int runtimeMarker = ComposeRuntimeInfo.marker;
            // Both colours are read again on every pass that runs the body, so a new
            // CardColorScheme reaches the surface at once, unlike the elevation.
            final long containerColor = colors.containerColor;
            final long contentColor = colors.contentColor;
            final float defaultElevation = elevation.defaultElevation;
            // Two nested replace groups wrap the remembered state and are closed in reverse order
            // right after it. Their keys keep this slot apart from others in the restart group.
            composerState.startReplaceGroup(-1763481333);
            composerState.startReplaceGroup(167751211);
            // The elevation state is created from defaultElevation only on first composition. A
            // later defaultElevation never reaches it, because the remembered state is reused
            // whenever one exists.
            Object remembered = composerState.rememberedValue();
            // The comparison is by identity with the composer's empty marker, which marks a slot
            // never filled.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(new DpValue(defaultElevation));
                composerState.updateRememberedValue(remembered);
            }
            // The slot holds the MutableValueState from mutableStateOf, viewed here as a
            // ValueState because only getValue is used.
            final ValueState elevationState = (MutableValueState) remembered;
            composerState.endReplaceGroup();
            // Worked flags for the surface call: with modifier and shape unchanged, dirty & 0xe is
            // 2 and dirty & 0x70 is 16. The call therefore gets 2 | 16 | 0xc00000 | 0x180000,
            // which is 0xd80012, and 16 as its last argument.
            composerState.endReplaceGroup();
            // Only the modifier and shape change bits from dirty are forwarded into the surface
            // call's own flags.
            SurfaceComposables.surface(modifier, shape, containerColor, contentColor,
                    ((DpValue) elevationState.getValue()).value,
                    ComposableLambdaKt.rememberComposableLambda(-97109725, true, new ContentWrapper(content, 0), composerState),
                    composerState, dirty & 0x70 | (dirty & 0xe | 0xc00000) | 0x180000, 16);
        } else {
            // On skip, no parameter is read and the surface is not composed again.
            composerState.skipToGroupEnd();
        }
        // endRestartGroup gives null when there is no scope to restart, and then no lambda is
        // stored.
        final RestartScope scope = composerState.endRestartGroup();
        if (scope != null) {
            // On recomposition the restart scope reruns this function with the same arguments and
            // the caller's original changed flags, not the computed dirty.
            scope.updateBlock = new CardRecomposeLambda(modifier, shape, colors, elevation, content, changed);
        }
    }

    /**
     * contactInfoFields makes three FormTextFields.textField calls in a fixed order: name, email
     * and phone. Each gets a label from a string resource, its own keyboard settings, an autofill
     * content type and the matching callback. Each field receives only its own change bits, moved
     * down from dirty.
     */
    public static final void contactInfoFields(final String fullName, final String email, final String phone,
                                               final int phoneImeAction, final UnaryCallback onFullNameChange,
                                               final UnaryCallback onEmailChange, final UnaryCallback onPhoneChange,
                                               final Composer composer, final int changed) {
        final ComposerImpl composerState = (ComposerImpl) composer;
        composerState.startRestartGroup(1088307784);
        // The slots sit one bit-triple apart: fullName 4/2, email 32/16, phone 256/128 and
        // phoneImeAction 2048/1024. The three callbacks follow at 16384/8192, 131072/65536 and
        // 1048576/524288.
        final int dirty = changed | (composerState.changed(fullName) ? 4 : 2) | (composerState.changed(email) ? 32 : 16)
                | (composerState.changed(phone) ? 256 : 128) | (composerState.changedInt(phoneImeAction) ? 2048 : 1024)
                | (composerState.changedInstance(onFullNameChange) ? 16384 : 8192)
                | (composerState.changedInstance(onEmailChange) ? 131072 : 65536)
                | (composerState.changedInstance(onPhoneChange) ? 1048576 : 524288);
        // 599186 is 0x92492, the smaller bit of all seven slots with bit 0 clear. If changed is 0
        // and nothing changed, dirty is exactly 0x92492, so the body may be skipped. With changed
        // 0, any parameter reported as changed clears its smaller bit and forces the body to run.
        if (composerState.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            final int runtimeMarker = ComposeRuntimeInfo.marker;
            // Labels are looked up again on every pass that runs the body; they are not
            // remembered.
            final String fullNameLabel = StringResources_androidKt.stringResource(R.string.contact_info_full_name, composerState, 0);
            final ImeActionDefaults imeActions;
            // The name field capitalizes words and uses Next as its IME action. The assignment
            // inside the call also keeps ImeActionType.Companion in imeActions for the later
            // fields.
            final KeyboardSettings nameKeyboard = new KeyboardSettings(CapitalizationType.Companion.getWords_IUNYP9k(), 0,
                    (imeActions = ImeActionType.Companion).getNext_eUduSuo(), 116);
            // contentTypes supplies one autofill content type per field: full name, email address
            // and phone number.
            final AutofillContentTypeDefaults contentTypes = AutofillContentType.Companion;
            // The shifts move each text value's change bits and its callback's change bits into
            // the callee's first two slots. For the name, dirty >> 9 moves 8192 and 16384 down to
            // 16 and 32.
            FormTextFields.textField(fullName, onFullNameChange, fullNameLabel, null, false, false, null, null, false, null,
                    null, nameKeyboard, null, true, 0, 50, false, true, null, null, null, null,
                    contentTypes.getPersonFullName(), composerState, dirty & 0xe | dirty >> 9 & 0x70, 102261120, 8040440);
            final String emailLabel = StringResources_androidKt.stringResource(R.string.contact_info_email, composerState, 0);
            final KeyboardKindDefaults keyboardKinds = KeyboardKind.Companion;
            // The email and phone fields pass 0 where the name field passes the Words
            // capitalization, and set a keyboard kind instead.
            final int emailKeyboardType = keyboardKinds.getEmail_PjHm6EE();
            final int nextImeAction = imeActions.getNext_eUduSuo();
            // Email shifts its value's bits by 3 (32 becomes 4) and its callback's bits by 12
            // (65536 becomes 16).
            FormTextFields.textField(email, onEmailChange, emailLabel, null, false, false, null, null, false, null, null,
                    new KeyboardSettings(0, emailKeyboardType, nextImeAction, 113), null, false, 0, 70, false, true, null,
                    null, null, null, contentTypes.getEmailAddress(), composerState,
                    dirty >> 3 & 0xe | dirty >> 12 & 0x70, 102236160, 8056824);
            // Only the phone field takes its IME action from the caller; the name and email fields
            // always use Next. Its shifts are 6 (128 becomes 2) and 15 (524288 becomes 16).
            FormTextFields.textField(phone, onPhoneChange,
                    StringResources_androidKt.stringResource(R.string.contact_info_mobile, composerState, 0), null, false, false, null,
                    null, false, null, null, new KeyboardSettings(0, keyboardKinds.getPhone_PjHm6EE(), phoneImeAction, 115),
                    null, false, 0, 30, false, true, null, null, null, null, contentTypes.getPhoneNumber(), composerState,
                    dirty >> 6 & 0xe | dirty >> 15 & 0x70, 102236160, 8056824);
        } else {
            // On skip, none of the three fields is composed again.
            composerState.skipToGroupEnd();
        }
        final RestartScope scope = composerState.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures all seven arguments and the caller's changed, not dirty,
            // so a restart recomputes every change bit.
            scope.updateBlock = new ContactInfoRecomposeLambda(fullName, email, phone, phoneImeAction, onFullNameChange,
                    onEmailChange, onPhoneChange, changed);
        }
    }

    /**
     * The application context is preferred so the client does not keep an Activity alive. The
     * given context is used only when getApplicationContext returns null.
     */
    public static ContextBoundClient createContextClient(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        final Context clientContext = applicationContext != null ? applicationContext : context;
        // A new ContextBoundService and ContextBoundClient are built on every call; nothing is
        // kept in the static fields.
        return new ContextBoundClient(new ContextBoundService(clientContext));
    }

    /**
     * The length n is raised to at least segmentBounds.minLength. A null segmentBounds throws
     * IllegalArgumentException.
     */
    public static final ClipSegment createClipSegment(final SegmentBounds segmentBounds, float n, final SegmentStart segmentStart, final ContactDetailsLayout contactDetailsLayout, final float n2, final SegmentOptions segmentOptions) {
        if (segmentBounds != null) {
            // Example: a minLength of 8 raises n = 3 to 8, while n = 10 stays 10.
            n = Math.max(n, segmentBounds.minLength);
            // The clamped length goes last into SegmentRange, after n2, and segmentBounds is
            // passed on alongside the range.
            return new ClipSegment(new SegmentRange(segmentStart, contactDetailsLayout, n2, n), segmentBounds, segmentOptions);
        }
        throw new IllegalArgumentException("Required value was null.");
    }

    public static final RangeSegment createRangeSegment(float n, final SegmentStart segmentStart, final ContactDetailsLayout contactDetailsLayout, final float n2, final SegmentEnd segmentEnd) {
        // Unlike createClipSegment, n is not clamped and nothing is checked for null. The range
        // takes the arguments in the same order.
        return new RangeSegment(new SegmentRange(segmentStart, contactDetailsLayout, n2, n), segmentEnd);
    }

    /**
     * API 28 and up use ActivityViews.requireNavHostView; older versions look up
     * R.id.nav_host_fragment and throw IllegalArgumentException when it is absent. The first sequence
     * element from that view that maps to a controller and passes the predicate is returned; if
     * none does, IllegalStateException is thrown.
     */
    public static final NavigationController findNavController(final MainActivity activity) {
        View view;
        if (Build.VERSION.SDK_INT >= 28) {
            view = ActivityViews.requireNavHostView(activity);
        } else {
            view = activity.findViewById(R.id.nav_host_fragment);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        final GeneratedSequence views = SequenceOps.generateSequence(new NavigationLambda(9), view);
        final NavigationLambda toController = new NavigationLambda(10);
        final MappedSequence controllers = new MappedSequence(views, toController);
        final SequencePredicate predicate = new SequencePredicate(6);
        // firstOrNull gives null when no element survives the filter, and that null leads to the
        // IllegalStateException below.
        final NavigationController controller = (NavigationController) SequenceOps.firstOrNull(new FilteredSequence(controllers, false, predicate));
        if (controller == null) {
            // The message includes the activity's toString.
            throw new IllegalStateException("Activity " + activity + " does not have a NavController set on 2131362278");
        }
        return controller;
    }

    /**
     * A Status with a non-null resolution becomes the resolvable subtype; any other gets a plain
     * StatusException.
     */
    public static StatusException toException(final Status status) {
        // getResolution decides only the exception type; both kinds receive the whole Status.
        if (status.getResolution() != null) {
            return new ResolvableStatusException(status);
        }
        return new StatusException(status);
    }

    public static final NodeLayoutCoordinator requireCoordinatorOf(final AttachedNode node) {
        // NodeTree.requireCoordinator receives the node together with the fixed argument 16.
        return NodeTree.requireCoordinator(node, 16);
    }

    /**
     * Returns null both when the parent data is not a LayoutIdData and when its id is null.
     */
    public static final Object getLayoutId(final MeasurableItem measurable) {
        final Object parentData = measurable.getParentData();
        LayoutIdData layoutIdData;
        // instanceof is false for null, so a measurable with no parent data also yields null.
        if (parentData instanceof LayoutIdData) {
            layoutIdData = (LayoutIdData) parentData;
        } else {
            layoutIdData = null;
        }
        if (layoutIdData != null) {
            return layoutIdData.getLayoutId();
        }
        return null;
    }

    // Packs the drag position into a long: x in the high 32 bits, y in the low 32 bits
    public static final long dragEventPosition(final DragAndDropEventWrapper event) {
        // nativeEvent must hold a DragEvent; anything else fails the cast with ClassCastException.
        final DragEvent dragEvent = (DragEvent) event.nativeEvent;
        final float x = dragEvent.getX();
        final float y = dragEvent.getY();
        // Example: x = 1.0f and y = 2.0f have bit patterns 0x3F800000 and 0x40000000, giving
        // 0x3F80000040000000. The 0xffffffffL mask stops a negative y, such as -1.0f with bits
        // 0xBF800000, from sign-extending into the x half.
        final long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        final PackedOffsetDefaults offsetDefaults = PackedOffset.Companion;
        return packed;
    }

    public static final Modifier withPointerModifier(final Modifier modifier, final PointerInput pointerInput) {
        // then places the PointerModifier after every element already in the chain. The modifier
        // passed in is left unchanged.
        return modifier.then(new PointerModifier(pointerInput));
    }

    public static final FocusScope createFocusScope(final ValueSupplier supplier, final UnaryCallback callback) {
        // The supplier goes to a FocusScopeNode with the fixed argument 20, and the callback goes
        // to the FocusScope around it.
        return new FocusScope(new FocusScopeNode(supplier, 20), callback);
    }

    /**
     * Looks for the nearest ancestor FocusTarget of target. Unless that ancestor uses the same
     * beyond-bounds layout, it asks the layout to extend past its visible edge one item at a time,
     * calling block after each step until block returns non-null. Returns null when such an
     * ancestor exists, when target has no beyond-bounds layout, or when the direction is
     * unsupported.
     */
    public static final Object searchBeyondBounds(final FocusTarget target, final int direction, final UnaryCallback block) {
        // The attachment check comes first, so an unattached target throws before any node is
        // read.
        if (!target.node.isAttached) {
            throw new IllegalStateException("visitAncestors called on an unattached node");
        }
        // The walk starts at the target's parent in its own chain, so the target is never reported
        // as its own ancestor.
        ChainNode node = target.node.parent;
        LayoutTreeNode layoutNode = NodeTree.requireLayoutNode(target);
        int searched;
        Object result;
        ChainNode found;
        ancestors:
        while (true) {
            // searched and result are reset on every pass. They matter only after the walk, where
            // they enter the search phase as 0 and null.
            searched = 0;
            result = null;
            // Running out of layout nodes ends the walk with found null, meaning there is no
            // ancestor FocusTarget.
            if (layoutNode == null) {
                found = null;
                break;
            }
            // A layout node's chain is scanned only when its head's aggregate kind set includes
            // the 0x400 bit. Otherwise the walk moves straight on to the parent layout node.
            if ((((ChainNode) layoutNode.nodes.head).aggregateChildKindSet & 0x400) != 0) {
                for (; node != null; node = node.parent) {
                    // Nodes without the 0x400 bit are passed over, and the walk continues through
                    // parent links within the same chain.
                    if ((node.kindSet & 0x400) != 0) {
                        found = node;
                        ObjectVector pending = null;
                        while (found != null) {
                            if (found instanceof FocusTarget) {
                                // The labelled break leaves both loops at once, with found holding
                                // the FocusTarget.
                                break ancestors;
                            }
                            // A delegating node with exactly one matching delegate is followed
                            // directly. With two or more, all of them go onto pending and are
                            // visited in pop order, so no branch is skipped.
                            if ((found.kindSet & 0x400) != 0 && found instanceof DelegatingChainNode) {
                                ChainNode delegate = ((DelegatingChainNode) found).delegate;
                                int matches = 0;
                                // Delegates are scanned through their child links, and those with
                                // the 0x400 bit are counted.
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++matches == 1) {
                                            found = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new ObjectVector(new ChainNode[16]);
                                            }
                                            // Example: delegates A, B and C all match. After A,
                                            // found is A. At B, A and then B go onto pending and
                                            // found becomes null. At C, C is added, so matches
                                            // ends at 3 and pending holds A, B and C.
                                            if (found != null) {
                                                pending.add(found);
                                                found = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one match, found is now that delegate and the loop
                                // checks it again. It may itself be a FocusTarget or another
                                // delegating node.
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            // Takes the next saved branch from pending once the current node
                            // neither matched nor had a single matching delegate.
                            found = NodeTree.popOrNull(pending);
                        }
                    }
                }
            }
            // Once the chain of one layout node yields no match, the walk moves to its parent
            // layout node.
            layoutNode = layoutNode.getParent();
            if (layoutNode != null) {
                final NodeChainLinks chain = layoutNode.nodes;
                if (chain != null) {
                    // The ancestor walk continues from the tail of the parent layout node's chain.
                    node = (TailNode) chain.tail;
                    continue;
                }
            }
            // With no parent layout node, node becomes null and the next pass ends the walk
            // through the layoutNode null check.
            node = null;
        }
        final FocusTarget ancestor = (FocusTarget) found;
        // Intrinsics.areEqual compares null-safely. When target and ancestor both have no
        // beyond-bounds layout, they count as equal and null is returned.
        if (ancestor == null || !Intrinsics.areEqual(ancestor.getBeyondBoundsLayout(), target.getBeyondBoundsLayout())) {
            final BeyondBoundsNode boundsNode = target.getBeyondBoundsLayout();
            // A target without a beyond-bounds layout returns null without calling block.
            if (boundsNode != null) {
                final FocusDirectionDefaults directions = FocusDirectionType.Companion;
                int layoutDirection;
                // Up maps to Above, Down to Below, Left to Left and Right to Right.
                if (direction == directions.getUp_dhqQ_8s()) {
                    layoutDirection = BeyondBoundsDirection.Companion.getAbove_hoxUOeE();
                } else if (direction == directions.getDown_dhqQ_8s()) {
                    layoutDirection = BeyondBoundsDirection.Companion.getBelow_hoxUOeE();
                } else if (direction == directions.getLeft_dhqQ_8s()) {
                    layoutDirection = BeyondBoundsDirection.Companion.getLeft_hoxUOeE();
                } else if (direction == directions.getRight_dhqQ_8s()) {
                    layoutDirection = BeyondBoundsDirection.Companion.getRight_hoxUOeE();
                } else if (direction == directions.getNext_dhqQ_8s()) {
                    layoutDirection = BeyondBoundsDirection.Companion.getAfter_hoxUOeE();
                } else {
                    // Next maps to After and Previous to Before. Any direction other than the six
                    // listed throws IllegalStateException.
                    if (direction != directions.getPrevious_dhqQ_8s()) {
                        throw new IllegalStateException("Unsupported direction for beyond bounds layout");
                    }
                    layoutDirection = BeyondBoundsDirection.Companion.getBefore_hoxUOeE();
                }
                if (boundsNode.state.getItemCount() > 0 && boundsNode.state.getHasVisibleItems() && boundsNode.isAttached) {
                    // forward decides which edge the search starts from and, inside the loop,
                    // which end of the interval grows.
                    final boolean forward = boundsNode.isForward(layoutDirection);
                    final BeyondBoundsState state = boundsNode.state;
                    int startIndex;
                    if (forward) {
                        // Example: with placed items 3 to 8, a forward search starts at [8, 8] and
                        // a backward one at [3, 3].
                        startIndex = state.getLastPlacedIndex();
                    } else {
                        startIndex = state.getFirstPlacedIndex();
                    }
                    // The ObjectHolder is shared with each BeyondBoundsScopeImpl, so a scope
                    // passed to block sees the interval current at that step.
                    final ObjectHolder current = new ObjectHolder();
                    final IntervalRegistry registry = boundsNode.beyondBoundsInfo;
                    // The starting interval is registered before the loop. It is swapped out at
                    // the first step, or removed after the loop if no step runs.
                    final IndexInterval initial = new IndexInterval(startIndex, startIndex);
                    ((ObjectVector) registry.intervals).add(initial);
                    current.element = initial;
                    // The number of extension steps is at most twice the batch size, capped by the
                    // item count. With batch size 5 and 7 items the limit is 7.
                    int limit = boundsNode.state.getBatchSize() * 2;
                    final int itemCount = boundsNode.state.getItemCount();
                    if (limit > itemCount) {
                        // If the batch size is 0, the limit is 0 and no step runs. Block is then
                        // never called and null is returned.
                        limit = itemCount;
                    }
                    // The body runs before each call to block, so block always sees an interval
                    // already grown by one item. The loop stops at the first non-null result, when
                    // hasMoreContent is false, or at the limit.
                    for (; result == null && boundsNode.hasMoreContent((IndexInterval) current.element, layoutDirection) && searched < limit;
                         result = block.invoke(new BeyondBoundsScopeImpl(boundsNode, current, layoutDirection))) {
                        // Example: going forward from [8, 8], the first step makes [8, 9] and the
                        // second [8, 10]. Going backward from [3, 3], the first step makes [2, 3].
                        final IndexInterval previous = (IndexInterval) current.element;
                        int start = previous.start;
                        int end = previous.end;
                        if (boundsNode.isForward(layoutDirection)) {
                            end++;
                        } else {
                            start--;
                        }
                        final IntervalRegistry addRegistry = boundsNode.beyondBoundsInfo;
                        final IndexInterval next = new IndexInterval(start, end);
                        ((ObjectVector) addRegistry.intervals).add(next);
                        // The grown interval is added before the old one is removed, so the
                        // registry always holds an interval for this search between the two calls.
                        final IntervalRegistry removeRegistry = boundsNode.beyondBoundsInfo;
                        final IndexInterval old = (IndexInterval) current.element;
                        ((ObjectVector) removeRegistry.intervals).remove(old);
                        current.element = next;
                        searched++;
                        // The layout node is remeasured after the interval changes, so the grown
                        // interval is in effect before block receives its scope.
                        NodeTree.requireLayoutNode(boundsNode).forceRemeasure();
                    }
                    // The last interval is removed and a remeasure forced, so the extra items are
                    // dropped when the search ends, whether block succeeded or not.
                    final IntervalRegistry finalRegistry = boundsNode.beyondBoundsInfo;
                    // result is still null here when the loop ended on hasMoreContent or the
                    // limit. If hasMoreContent was false from the start, block was never called.
                    final IndexInterval last = (IndexInterval) current.element;
                    ((ObjectVector) finalRegistry.intervals).remove(last);
                    NodeTree.requireLayoutNode(boundsNode).forceRemeasure();
                    return result;
                }
                // With no items, no visible items or a detached node, block still runs once,
                // against the empty scope.
                return block.invoke(BeyondBoundsNode.emptyScope);
            }
        }
        // Reached when the ancestor shares target's beyond-bounds layout or target has none; block
        // is not called.
        return null;
    }
}
