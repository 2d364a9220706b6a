/*
 * Bundles up to three captured objects with an integer selector so that one callback type can
 * serve many unrelated roles. The integer is chosen when the object is built, and each invoke(obj)
 * call then runs the branch for that kind. That branch casts first, second and third to the types
 * it expects and applies them to the single argument. The branches cover drawing, placement,
 * scroll and fling steps, menu building, lifecycle wiring, a datastore transaction, request-cache
 * cleanup and keyboard editing; kind 27 hands off to handleEditCommand. Most branches return
 * Unit.INSTANCE, but some return a boolean, a string, a dispose action or a selected-resume
 * result.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Holds one kind code and three untyped slots; every branch assumes the slots were filled with the
 * matching types for its kind, so building it with a wrong pairing surfaces only as a
 * ClassCastException when invoke runs.
 */
public final class CallbackAction2 implements Mapper {

    /**
     * Selects the branch of invoke; any value outside 0 to 28 falls through to the default branch,
     * which does the provider-list handling.
     */
    public final int kind;
    /**
     * First captured value; its type depends on kind, and branch 13, for example, reads its
     * canvasScope and drawNode fields.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the four values as given; the caller is responsible for ordering first, second and
     * third the way the chosen branch reads them.
     */
    public CallbackAction2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 4 and stores the controller, the job and the logic holder in the order the scroll
     * branch reads them.
     */
    public CallbackAction2(AnchorAnimationController first, ScrollSettings settings, Job second, ScrollLogicHolder third) {
        this(4, first, second, third);
    }

    /**
     * Fixes kind 6, storing the previous-position ref in first, the adapter in second and the
     * velocity ref in third, as the fling branch expects.
     */
    public CallbackAction2(kotlin.jvm.internal.Ref.FloatRef first, FlingAdapter second, kotlin.jvm.internal.Ref.FloatRef third, FlingSettings flingSettings) {
        this(6, first, second, third);
    }

    /**
     * Fixes kind 8 and swaps the argument order when storing: the Placeable goes into second and
     * the anchors node into third, which is how the placement branch reads them.
     */
    public CallbackAction2(LayoutScopeImpl first, DraggableAnchorsNode third, Placeable second) {
        this(8, first, second, third);
    }

    /**
     * Dispatches on kind; branches that end with break reach the shared return of Unit.INSTANCE at
     * the bottom, while the others return their own value.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // The drawer-slide branch: it reads the node's transition type and progress, turns
                // them into a pixel offset, and places the child with the given layer block.
                DrawerSlideNode node = (DrawerSlideNode) first;
                Placeable placeable = (Placeable) second;
                DispatchLambda3 layerBlock = (DispatchLambda3) third;

                PlacementScope applyCustomLayout = (PlacementScope) obj;
                TransitionType transitionType = node.style.type;
                int drawerWidth;
                // Scale transitions and a disabled offset both place the child with no slide;
                // otherwise the slide length is progress times slideDistance, for example 0.5
                // times 200 gives 100 pixels.
                if (!node.offsetDisabled && transitionType != TransitionType.SCALE_IN && transitionType != TransitionType.SCALE_OUT) {
                    float fraction = node.slideDistance;
                    Animatable progress = node.progress;
                    if (progress == null) {
                        // The progress animatable must be set before the first placement pass; if
                        // it is null, the branch throws through the Kotlin uninitialized-property
                        // helper.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("anim");
                        throw null;
                    }
                    drawerWidth = (int) (((Number) progress.currentValue()).floatValue() * fraction);
                } else {
                    drawerWidth = 0;
                }
                int ordinal = transitionType.ordinal();
                // Only ordinal 2 (positive) and ordinal 3 (negative) move the child horizontally;
                // every other transition leaves x at 0.
                int xOff = ordinal != 2 ? (ordinal != 3 ? 0 : -drawerWidth) : drawerWidth;
                int ordinalY = transitionType.ordinal();
                // Ordinal 0 moves down by drawerWidth and ordinal 1 moves up, so with drawerWidth
                // 100 ordinal 1 gives yOff of minus 100 and xOff of 0.
                int yOff = ordinalY != 0 ? (ordinalY == 1 ? -drawerWidth : 0) : drawerWidth;
                PlacementScope.placeWithLayer(applyCustomLayout, placeable, xOff, yOff, layerBlock, 4);
                break;
            }
            case 1: {
                MarkdownRenderer markdownRenderer = (MarkdownRenderer) first;
                String str3 = (String) second;
                Mapper function1 = (Mapper) third;

                MarkdownTextView it = (MarkdownTextView) obj;
                // The old link handler is cleared first, so a view that is re-rendered never keeps
                // a handler bound to the previous content.
                it.setLinkHandler(null);
                CharSequence text = it.getText();
                // Empty or blank text is rendered right away, and the handler is attached only
                // when a callback was supplied; a view that already shows text has the same work
                // deferred by 200 ms through DeferredAction.
                if (text == null || StringsKt.isBlank(text)) {
                    markdownRenderer.render(it, str3);

                    LinkHandler linkHandler = function1 != null ? new LinkHandler(function1, it, 0) : null;
                    it.setLinkHandler(linkHandler);
                } else {
                    TypefaceCallback.runDelayed(it, 200L, new DeferredAction(markdownRenderer, it, str3, function1, 4));
                }
                break;
            }

            case 2: {
                DecayAnimator decayAnimator = (DecayAnimator) first;
                LayoutNodeHolder layoutNodeHolder = (LayoutNodeHolder) second;
                View view = (DecayAnimator) third;

                DrawScope drawBehind = (DrawScope) obj;
                DrawCanvas internalCanvas = drawBehind.getDrawContext().getCanvas();
                // The constant 8 is View.GONE; a gone hosted view is skipped entirely, and
                // drawingInProgress is left unchanged.
                if (decayAnimator.hostedView.getVisibility() != 8) {
                    // drawingInProgress stays true only while the view draws into the native
                    // canvas behind the Compose draw context; it is reset right after.
                    decayAnimator.drawingInProgress = true;
                    Owner owner = layoutNodeHolder.owner;
                    // The draw happens only when the layout node's owner is a ComposeHostView; for
                    // any other owner the flag is set and cleared with nothing drawn.
                    if (owner instanceof ComposeHostView) {
                        ComposeHostView hostView = (ComposeHostView) owner;
                        Canvas nativeCanvas = CanvasUtil.nativeCanvas(internalCanvas);
                        hostView.getAndroidViewsHandler$ui();
                        view.draw(nativeCanvas);
                    }
                    decayAnimator.drawingInProgress = false;
                }
                break;
            }

            case 3: {
                String str = (String) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                ActionTarget actionTarget = (ActionTarget) third;

                SemanticsReceiver semantics = (SemanticsReceiver) obj;
                // Sets the primary semantics action with the captured string as its label, and the
                // PairAction built from the scope and target as its handler.
                PairAction clickAction = new PairAction(9, coroutineScope, actionTarget);
                PropertyRef[] propertyRefs = SemanticsPropertyRefs.refs;
                semantics.set(SemanticsActions.primaryAction, new AccessibilityAction(str, clickAction));
                break;
            }

            case 4: {
                AnchorAnimationController controller = (AnchorAnimationController) this.first;
                Job job = (Job) second;
                ScrollLogicHolder logicHolder = (ScrollLogicHolder) third;

                // The scroll-animation step: it converts the frame's pixel delta into an offset,
                // runs it through the scroll logic as user input, and checks how much was
                // consumed.
                float scrollPixels = (Float) obj;
                // With reverse false the sign is minus 1, so a 10 px step becomes minus 10 before
                // conversion; the consumed amount is multiplied by the same sign to bring it back
                // to the caller's direction.
                float sign = controller.reverse ? 1.0f : -1.0f;
                float absDelta = sign * scrollPixels;
                ScrollLogic state = controller.anchors;
                long offset = state.reverseIfNeeded(state.toOffset(absDelta));
                int userInput = NestedScrollSource.Companion.getUserInput_WNlRxjI();
                ScrollLogic logic = logicHolder.logic;
                float msDelta = state.toFloat(state.reverseIfNeeded(logic.performScroll(logic.scrollScope, offset, userInput))) * sign;
                // A step that is only partly consumed cancels the job; for example, 4 consumed out
                // of 10 requested gives the message "(4.0 < 10.0)", and the animation stops
                // instead of pushing against an edge.
                if (Math.abs(msDelta) < Math.abs(scrollPixels)) {
                    String mes = "Scroll animation cancelled because scroll was not consumed (" + msDelta + " < " + scrollPixels + ")";
                    job.cancel(ChaChaCipher.cancellationException(mes, null));
                }
                return Unit.INSTANCE;
            }

            case 5: {
                TextFieldLegacyState draw = (TextFieldLegacyState) first;
                TextFieldState textFieldState = (TextFieldState) second;
                ScrollerPosition textFieldScrollerPosition = (ScrollerPosition) third;

                DrawScope drawBehind = (DrawScope) obj;
                // Selection and deletion highlights are drawn only once a text layout exists;
                // before the first layout this draw pass does nothing.
                TextLayoutProxy layoutProxy = draw.getLayoutProxy();
                if (layoutProxy != null) {
                    // Both highlight ranges are read from state objects as packed values and
                    // passed straight to the shared drawing routine, together with the scroller
                    // position and the two colors.
                    SharedInstances.defaultInstance.draw_Q1vqE60$foundation(
                            drawBehind.getDrawContext().getCanvas(),
                            textFieldState,
                            ((InputFlags) draw.selectionHighlight.getValue()).packed,
                            ((InputFlags) draw.deletionHighlight.getValue()).packed,
                            textFieldScrollerPosition,
                            layoutProxy.layout,
                            draw.highlightColor,
                            draw.deletionColor);
                }
                break;
            }

            case 6: {
                kotlin.jvm.internal.Ref.FloatRef previousPosition = (kotlin.jvm.internal.Ref.FloatRef) this.first;
                FlingAdapter fling = (FlingAdapter) second;
                kotlin.jvm.internal.Ref.FloatRef velocity = (kotlin.jvm.internal.Ref.FloatRef) third;

                AnimationScope scope = (AnimationScope) obj;
                // The fling frame: the delta is the animated value minus the last value seen.
                // previousPosition is updated after scrollBy, so the next frame measures from this
                // one.
                float delta = ((Number) scope.valueState.getValue()).floatValue() - previousPosition.element;
                float consumed = fling.scrollBy(delta);
                previousPosition.element = ((Number) scope.valueState.getValue()).floatValue();
                // The velocity ref always holds the latest animation velocity, converted from the
                // vector form, so the caller can read it after the fling ends or is cancelled.
                velocity.element = ((Number) scope.converter.convertFromVector.invoke(scope.velocityVector)).floatValue();
                // If more than half a pixel goes unconsumed, the fling is cancelled. For example,
                // a delta of 30 with 28 consumed leaves 2, which cancels; a delta of 30 with 29.6
                // consumed keeps running.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.cancelAnimation();
                }
                break;
            }

            case 7: {
                ContextMenuData effects = (ContextMenuData) this.first;
                Context context = (Context) second;
                ContextMenuSession channel = (ContextMenuSession) third;

                MenuBuilder bubbleContext = (MenuBuilder) obj;
                List bubbleBehaviors = effects.items;
                int behaviorsCount = bubbleBehaviors.size();
                // Walks the menu data in order and adds one entry per component, so the built menu
                // follows the list order; component types not matched below are ignored.
                for (int i = 0; i < behaviorsCount; i++) {
                    MenuComponent effect = (MenuComponent) bubbleBehaviors.get(i);
                    if (effect instanceof MenuItem) {
                        MenuItem item = (MenuItem) effect;
                        // An icon composable is attached only when iconRes is non-zero; the click
                        // action pairs the item with the session channel.
                        MenuBuilder.addItem(bubbleContext, new ComposeLambdaDispatcher(item, 11), item.iconRes == 0 ? null : new ComposableLambda(new IconComposer(item, 0), true, -1930700965), new PairAction(20, item, channel), 6);
                    } else if (effect instanceof TextClassificationItem) {
                        // Text-classification items are added only on API 28 and above; on older
                        // systems they are dropped from the menu.
                        if (Build.VERSION.SDK_INT >= 28) {
                            ApiLevel28Menu.addClassificationItem(bubbleContext, context, (TextClassificationItem) effect);
                        }
                    } else if (effect instanceof DividerItem) {
                        bubbleContext.entries.add(UserCoreProvider.divider);
                    }
                }
                break;
            }

            case 8: {
                LookaheadAware this$0 = (LayoutScopeImpl) this.first;
                DraggableAnchorsNode this_with = (DraggableAnchorsNode) this.third;
                Placeable defaultTextPlacementProvider = (Placeable) second;

                PlacementScope $this$layout = (PlacementScope) obj;
                // During the lookahead pass the offset is the anchor position of the target value;
                // in the main pass it is the live offset, which requireOffset demands already
                // exist.
                float widthOffset = this$0.isLookingAhead() ? this_with.state.getAnchors().positionOf(this_with.state.targetValue.getValue()) : this_with.state.requireOffset();
                // The offset goes on only one axis, the one matching the orientation; the other
                // axis stays 0.
                float x = (this_with.orientation == Orientation.Horizontal) ? widthOffset : 0.0f;
                float y = (this_with.orientation == Orientation.Vertical) ? widthOffset : 0.0f;

                // lookaheadPlacement is true only for this one place call, so any later placement
                // in the same scope is not marked.
                $this$layout.lookaheadPlacement = true;
                PlacementScope.place($this$layout, defaultTextPlacementProvider, kotlin.math.MathKt.roundToInt(x), kotlin.math.MathKt.roundToInt(y));
                $this$layout.lookaheadPlacement = false;
                break;
            }
            case 9: {
                TaggedValue taggedValue = (TaggedValue) first;
                RetryLoader this$02 = (RetryLoader) second;
                Orientation orientation = (Orientation) third;

                long delta = ((OffsetBox) obj).packed;
                long offset;
                // reverseDirection flips both packed axes by multiplying by minus 1; otherwise the
                // delta is kept as it is, after multiplying by 1.
                if (this$02.reverseDirection) {
                    offset = OffsetUtil.times(-1.0f, delta);
                } else {
                    offset = OffsetUtil.times(1.0f, delta);
                }
                DragScope dragScope = DragDefaults.noOpScope;
                // The packed offset keeps x in the high 32 bits and y in the low 32 bits as float
                // bits, so only the component along the drag orientation is passed on.
                float finalOffset = Float.intBitsToFloat((int) (orientation == Orientation.Vertical ? offset & 0xFFFFFFFFL : offset >> 32));
                // Tag 0 holds an anchored-draggable state, whose offset is set to its own adjusted
                // value for this delta; any other tag is treated as a slider and dragged directly.
                switch (taggedValue.tag) {
                    case 0: {
                        AnchoredDraggableState anchoredDraggableState = (AnchoredDraggableState) taggedValue.value;
                        FloatStateSetter.set(anchoredDraggableState.offsetState, anchoredDraggableState.newOffsetForDelta(finalOffset));
                        break;
                    }
                    default:
                        ((SliderState) taggedValue.value).dragBy(finalOffset);
                        break;
                }
                return Unit.INSTANCE;
            }
            case 10: {
                FocusTargetNode startNode = (FocusTargetNode) first;
                FocusOwnerImpl focusOwner = (FocusOwnerImpl) second;
                Mapper onFound = (Mapper) third;

                FocusTargetNode candidate = (FocusTargetNode) obj;
                // The search starts from startNode, so meeting it again returns false and does not
                // call onFound.
                if (kotlin.jvm.internal.Intrinsics.areEqual(candidate, startNode)) {
                    return false;
                }
                // Reaching the root throws IllegalStateException.
                if (kotlin.jvm.internal.Intrinsics.areEqual(candidate, focusOwner.rootNode)) {
                    throw new IllegalStateException("Focus search landed at the root.");
                }
                // Any other node is handed to onFound, and its boolean becomes the result of this
                // branch.
                return ((Boolean) onFound.invoke(candidate)).booleanValue();
            }

            case 11: {
                androidx.fragment.app.Fragment this$0 = (androidx.fragment.app.Fragment) first;
                ViewOwnerObserver this$02 = (ViewOwnerObserver) second;
                ObserverSource it = (ObserverSource) third;

                androidx.lifecycle.LifecycleOwner it2 = (androidx.lifecycle.LifecycleOwner) obj;
                int mode = ViewOwnerObserver.mode;
                // A null view lifecycle owner means no view exists, and nothing is registered.
                if (it2 != null) {
                    ViewLifecycleOwnerImpl viewOwner = this$0.getViewLifecycleOwner();
                    viewOwner.initialize();
                    LifecycleRegistry registry = viewOwner.registry;
                    // The observer is added only when the view lifecycle is at least CREATED; in
                    // an earlier state nothing is registered for this owner.
                    if (registry.currentState.compareTo(androidx.lifecycle.Lifecycle.State.CREATED) >= 0) {
                        // observerFactory builds a fresh observer from the captured source each
                        // time, so each qualifying call adds a new observer.
                        registry.addObserver((LifecycleObserver) this$02.observerFactory.invoke(it));
                    }
                }
                break;
            }

            case 12: {
                String str1 = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;

                Token token = (Token) obj;
                // Reads group 1 of the matched token as the slot name; the token must come from a
                // pattern with at least one capture group.
                String name = (String) ((GroupList) ((ParsedToken) token).groupValues()).get(1);
                // The switch on hashCode only narrows the search; the equals check in each case
                // decides the match, so a string with a colliding hash still falls through to the
                // throw.
                switch (name.hashCode()) {
                    case -1770649530:
                        if (name.equals("format_instruction")) {
                            return str2;
                        }
                        break;
                    case -84644143:
                        if (name.equals("source_text")) {
                            return str3;
                        }
                        break;
                    case 1970241253:
                        if (name.equals("section")) {
                            return str1;
                        }
                        break;
                }
                // Any slot name other than the three above throws IllegalStateException.
                throw new IllegalStateException("Validated template contains an unknown slot");
            }


            case 13: {
                LayoutDrawScope drawer = (LayoutDrawScope) first;
                CanvasDrawScope canvasScope = drawer.canvasScope;
                DrawModifierNode node = (DrawModifierNode) second;
                DrawBlock block = (DrawBlock) third;

                DrawScope a3 = (DrawScope) obj;
                // The previous drawNode is saved and restored in the outer finally, so nested or
                // failing draw blocks leave the drawer pointing at its earlier node.
                DrawModifierNode previousDrawer = drawer.drawNode;
                drawer.drawNode = node;
                try {
                    // Point the canvas scope at the caller's draw parameters while the block runs.
                    Density density = a3.getDrawContext().getDensity();
                    LayoutDirection layoutDirection = a3.getDrawContext().getLayoutDirection();
                    DrawCanvas canvas = a3.getDrawContext().getCanvas();
                    long size = a3.getDrawContext().getSize();
                    GraphicsLayer graphicsLayer = (GraphicsLayer) a3.getDrawContext().graphicsLayer;
                    // The old density, layout direction, canvas, size and graphics layer are all
                    // captured before any are overwritten, because the inner finally restores each
                    // one.
                    Density prevDensity = canvasScope.drawParams.getDensity();
                    LayoutDirection prevLayoutDirection = canvasScope.drawParams.getLayoutDirection();
                    DrawCanvas prevCanvas = canvasScope.drawParams.getCanvas();
                    long prevSize = canvasScope.drawParams.getSize();
                    DrawParams params = canvasScope.drawParams;
                    GraphicsLayer prevGraphicsLayer = (GraphicsLayer) params.graphicsLayer;
                    params.setDensity(density);
                    params.setLayoutDirection(layoutDirection);
                    params.setCanvas(canvas);
                    params.setSize(size);
                    params.graphicsLayer = graphicsLayer;
                    // save and restore bracket the block, so any clip or transform the block
                    // applies to the canvas does not leak into later drawing.
                    canvas.save();
                    try {
                        // The block receives the drawer itself, not the incoming DrawScope, which
                        // is why the drawer's parameters are pointed at the caller's canvas first.
                        block.invoke(drawer);
                    } finally {
                        canvas.restore();
                        DrawParams restored = canvasScope.drawParams;
                        restored.setDensity(prevDensity);
                        restored.setLayoutDirection(prevLayoutDirection);
                        restored.setCanvas(prevCanvas);
                        restored.setSize(prevSize);
                        restored.graphicsLayer = prevGraphicsLayer;
                    }
                } finally {
                    drawer.drawNode = previousDrawer;
                }
                return Unit.INSTANCE;
            }

            case 14: {
                androidx.lifecycle.LifecycleOwner $this$DisposableEffect = (androidx.lifecycle.LifecycleOwner) first;
                WebViewAttacher $this_attachWebView = (WebViewAttacher) second;
                Mapper $onAttachWebView = (Mapper) third;

                DisposableEffectScope $this$DisposableEffect2 = (DisposableEffectScope) obj;

                // A fresh holder is shared by the lifecycle callback and the dispose action, so
                // both work on the same captured value.
                ValueHolder callback = new ValueHolder();

                LifecycleEventCallback callback2 = new LifecycleEventCallback(1, $this_attachWebView, callback, $onAttachWebView);
                // The observer is added as soon as the effect runs; the returned action keeps the
                // owner, the observer and the holder so that disposal can act on them.
                $this$DisposableEffect.getLifecycle().addObserver(callback2);
                DisposeAction callback3 = new DisposeAction(1, $this$DisposableEffect, callback2, callback);
                return callback3;
            }

            case 15: {
                androidx.lifecycle.LifecycleOwner $this$DisposableEffect = (androidx.lifecycle.LifecycleOwner) first;
                PauseHandler $this_cleanupOnPause = (PauseHandler) second;
                MutableState state = (MutableState) third;

                DisposableEffectScope $this$DisposableEffect2 = (DisposableEffectScope) obj;

                // Registers a pause observer built from the handler and the state, and returns an
                // action that keeps the owner and that observer for disposal.
                PauseObserver callback = new PauseObserver(1, $this_cleanupOnPause, state);
                $this$DisposableEffect.getLifecycle().addObserver(callback);
                RemoveObserverAction callback2 = new RemoveObserverAction(5, $this$DisposableEffect, callback);
                return callback2;
            }

            case 16: {
                SignInCompletionHelper signInCompletionHelper = (SignInCompletionHelper) this.first;
                String uid = (String) second;
                String resumeId = (String) third;

                Transaction transaction = (Transaction) obj;
                // Reads run through the transaction, so the user document and any resume document
                // come from one consistent view.
                DocumentRef userRef = signInCompletionHelper.store.users().document(uid);
                SnapshotData userData = transaction.get(userRef);
                // A missing user document returns NoResume rather than throwing.
                if (!userData.exists()) {
                    return NoResume.INSTANCE;
                }
                String segmentId;
                // With no resume id given, the user's active id is used, and a null or blank
                // active id falls back to "default".
                if (resumeId == null) {
                    segmentId = userData.getString("active_resume_id");
                    if (segmentId == null || StringsKt.isBlank(segmentId)) {
                        segmentId = "default";
                    }
                } else {
                    segmentId = resumeId;
                }
                // The chosen segment id is validated before any lookup; an invalid id stops the
                // transaction here.
                SignInCompletionHelper.HELPER.validateSegment(segmentId);
                // For a non-default id, an existing document returns its name. A missing document
                // throws only when the caller named the id explicitly; a stale active id silently
                // falls back to the default resume.
                if (!segmentId.equals("default")) {
                    SnapshotData segmentData = transaction.get(SignInCompletionHelper.resumeDocument(userRef, segmentId));
                    if (segmentData.exists()) {
                        return new SelectedResume(segmentId, segmentData.getString("resume_name"));
                    } else if (resumeId != null) {
                        throw new SignInInvalidStateException();
                    }
                }
                // For example, with resumeId null and active_resume_id "r2" pointing at no
                // document, the result is SelectedResume("default", the user's
                // default_resume_name).
                return new SelectedResume("default", userData.getString("default_resume_name"));
            }

            case 17: {
                Set groupIds = (Set) this.first;
                ObservationScope $this_with = (ObservationScope) this.second;
                ValueHolder contentTypes = (ValueHolder) this.third;

                // Only keys in groupIds are looked up; the map value is either a single entry or a
                // set of entries, and both paths add to the same list.
                if (groupIds.contains(obj)) {
                    Object contentType = $this_with.scopeMap.get(obj);
                    if (contentType != null) {
                        if (contentType instanceof ScatterSet) {
                            ScatterSet sparseArray = (ScatterSet) contentType;
                            int _index = 0;
                            Object[] values$iv$iv = sparseArray.elements;
                            long[] keys$iv$iv = sparseArray.metadata;
                            // _last is the index of the last metadata word that is scanned; the
                            // final word of the array is never read by this loop.
                            int _last = keys$iv$iv.length - 2;
                            if (_last >= 0) {
                                // Each metadata word covers 8 slots; a low byte below 0x80 marks an occupied slot.
                                while (true) {
                                    long group = keys$iv$iv[_index];
                                    if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for every word before _last and 7 for the
                                        // word at _last. For example, _index 0 and _last 2 give
                                        // the term ~(-2) >>> 31, which is 0, so count is 8; at
                                        // _index 2 the term becomes ~0 >>> 31, which is 1.
                                        int count = 8 - (~(_index - _last) >>> 31);
                                        for (int x = 0; x < count; x++) {
                                            if ((255 & group) < 128) {
                                                ScopedEntry contentType2 = (ScopedEntry) values$iv$iv[(_index << 3) + x];
                                                Object list = contentTypes.value;
                                                // The result list is created only when the first
                                                // entry is found, so contentTypes.value stays null
                                                // when nothing matches.
                                                if (list == null) {
                                                    list = new ArrayList<>();
                                                    contentTypes.value = list;
                                                }
                                                ((List) list).add(contentType2);
                                            }
                                            group >>= 8;
                                        }
                                        // A scanned word with fewer than 8 slots is the last one,
                                        // which ends the loop.
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (_index == _last) {
                                        break;
                                    }
                                    _index++;
                                }
                            }
                        } else {
                            // A single entry that is not a set is added directly, using the same
                            // lazy list creation as the set path.
                            ScopedEntry contentType3 = (ScopedEntry) contentType;
                            Object list2 = contentTypes.value;
                            if (list2 == null) {
                                list2 = new ArrayList<>();
                                contentTypes.value = list2;
                            }
                            ((List) list2).add(contentType3);
                        }
                    }
                }
                break;
            }

            case 18: {
                SizeProvider sizeProducer = (SizeProvider) this.first;
                PaddingValues padding = (PaddingValues) second;
                HorizontalAlignment alignment = (HorizontalAlignment) this.third;

                LayoutDrawScope contentDrawScope = (LayoutDrawScope) obj;
                // The indicator size is packed, with the width in the high 32 bits and the line
                // thickness in the low 32 bits; a zero width draws the content with no clipping.
                long indicatorSize = ((SizeBox) sizeProducer.get()).packed;
                float width = Float.intBitsToFloat((int) (indicatorSize >> 32));
                if (width > 0.0f) {
                    float clipInset = contentDrawScope.toPx(IndicatorDefaults.clipInset);
                    CanvasDrawScope canvasScope = contentDrawScope.canvasScope;
                    float paddingStart = contentDrawScope.toPx(padding.calculateStart(contentDrawScope.getLayoutDirection()));
                    float paddingEnd = contentDrawScope.toPx(padding.calculateEnd(contentDrawScope.getLayoutDirection()));
                    // The indicator start is aligned within the width that remains after the start
                    // and end padding, then shifted by the start padding. For example, canvas
                    // width 200 and padding 16 on each side align the width within 168.
                    float indicatorStart = alignment.align(kotlin.math.MathKt.roundToInt(width), kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (canvasScope.getSize() >> 32)) - paddingStart - paddingEnd), contentDrawScope.getLayoutDirection()) + paddingStart;
                    float halfWidth = width / 2.0f;
                    float center = indicatorStart + halfWidth;
                    // The cut-out spans the indicator plus clipInset on each side, clamped to the
                    // canvas: center 100, half-width 20 and inset 4 give 76 to 124.
                    float left = center - halfWidth - clipInset;
                    if (left < 0.0f) {
                        left = 0.0f;
                    }
                    float right = center + halfWidth + clipInset;
                    float canvasWidth = Float.intBitsToFloat((int) (canvasScope.getSize() >> 32));
                    if (right > canvasWidth) {
                        right = canvasWidth;
                    }
                    float lineWidth = Float.intBitsToFloat((int) (indicatorSize & 4294967295L));
                    // The clip rectangle is centered on y equal to 0 and is as tall as the line
                    // thickness, so only a band along the top edge is cut out.
                    float top = -lineWidth / 2.0f;
                    float bottom = lineWidth / 2.0f;
                    // The difference clip op removes the rectangle, so content is drawn everywhere
                    // except behind the indicator.
                    int clipOp = ClipOp.Companion.getDifference_rtfAjoo();
                    DrawParams scope$iv = canvasScope.drawParams;
                    long prev_size = scope$iv.getSize();
                    scope$iv.getCanvas().save();
                    try {
                        DrawCanvas clip_canvas$iv = ((DrawParams) ((DrawTransform) scope$iv.transform).params).getCanvas();
                        clip_canvas$iv.clipRect(left, top, right, bottom, clipOp);
                        contentDrawScope.drawContent();
                    } finally {
                        // The canvas and size are restored in finally, so the clip is removed even
                        // if drawContent throws.
                        MiscUtil.restoreCanvas(scope$iv, prev_size);
                    }
                } else {
                    contentDrawScope.drawContent();
                }
                break;
            }

            case 19: {
                RetainedStateRegistry registry = (RetainedStateRegistry) this.first;
                Object objAddKey = this.second;
                RetainedValue retainedValueRef = (RetainedValue) this.third;

                DisposableEffectScope scope = (DisposableEffectScope) obj;
                EntryMap entries = registry.activeEntries;
                // Each key may be active only once. A second use throws IllegalArgumentException
                // instead of returning a dispose action.
                if (!entries.contains(objAddKey)) {
                    // The key is taken out of pendingKeys before being made active, so one key is
                    // never in both collections.
                    registry.pendingKeys.remove(objAddKey);
                    entries.put(objAddKey, retainedValueRef);
                    // The dispose action keeps the registry, the key and the value so that the
                    // entry can be handled when the effect leaves.
                    return new DisposeAction(2, registry, objAddKey, retainedValueRef);
                }
                throw new IllegalArgumentException("Key " + objAddKey + " was used multiple times ");
            }

            case 20: {
                ConstraintsNode this$0 = (ConstraintsNode) this.first;
                Placeable item = (Placeable) this.second;
                PaddingProvider layout = (PaddingProvider) this.third;

                PlacementScope layout2 = (PlacementScope) obj;
                // The amount is capped by the room left under the item, which is the constraint's
                // max height minus the item height, floored at 0. For example, 300 max height, a
                // 200 tall item and an amount of 150 give 100.
                int itemWidth = layout.amount();
                int viewportWidth = ConstraintsNode.maxHeight(this$0.constraints);
                viewportWidth -= item.height;
                if (viewportWidth < 0) {
                    viewportWidth = 0;
                }
                if (itemWidth > viewportWidth) {
                    itemWidth = viewportWidth;
                }
                // The item is placed at x equal to 0 and shifted down by half the capped amount,
                // so 100 gives a y of 50.
                PlacementScope.placeRelative(layout2, item, 0, itemWidth / 2);
                break;
            }

            case 21: {
                DeferredInitializer runtimeInitializationDeferredState = (DeferredInitializer) first;
                Function0 onRuntimeInitializationCompleted = (Function0) second;
                MutableState initializationState = (MutableState) third;

                InitializationStatus initializationStatus = (InitializationStatus) obj;
                // The incoming status is compared with the status currently held in the deferred
                // state's UI state.
                InitializationStatus currentState = ((InitializationUiState) runtimeInitializationDeferredState.stateHolder.state.getValue()).getStatus();
                TripleAction onMatch = new TripleAction(25, runtimeInitializationDeferredState, onRuntimeInitializationCompleted, initializationState);
                // The completion action runs only when the two statuses match; a stale or
                // different status does nothing.
                if (initializationStatus == currentState) {
                    onMatch.invoke();
                }
                return Unit.INSTANCE;

            }

            case 22: {
                SegChooseTemplateViewModel this$0 = (SegChooseTemplateViewModel) first;
                Context context = (Context) second;
                State uiState = (MutableState) third;

                int thumbnailSize = (Integer) obj;
                // Huawei devices get slightly smaller thumbnails, never below 1.
                boolean isHuawei = StringsKt.contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT), "huawei", false) || StringsKt.contains(Build.BRAND.toLowerCase(Locale.ROOT), "huawei", false);
                // The check is a case-insensitive substring match on both Build.MANUFACTURER and
                // Build.BRAND, lowered with Locale.ROOT so the device language cannot change the
                // comparison.
                if (isHuawei) {
                    // For example, 100 becomes 90; an input of 1 truncates to 0 and is then raised
                    // back to 1.
                    thumbnailSize = (int) (0.9f * thumbnailSize);
                    if (thumbnailSize < 1) {
                        thumbnailSize = 1;
                    }
                }
                TemplateSet templates = ((InitializationUiState) uiState.getValue()).templates;
                // Loading runs in the view model's scope, so it is cancelled with the view model;
                // the template set is read once, before launch.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this$0), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ThumbnailLoadTask(thumbnailSize, templates, this$0, context, null));
                return Unit.INSTANCE;

            }

            case 23: {
                Function0 particlesError = (Function0) first;
                Function2 task = (Function2) second;
                Context context = (Context) third;

                Uri uri = (Uri) obj;
                // A null Uri means nothing was picked, so the error callback runs and the task is
                // never given a null.
                if (uri == null) {
                    particlesError.invoke();
                } else {
                    task.invoke(context, uri);
                }
                return Unit.INSTANCE;
            }

            case 24: {
                RatingSelector ratingSelectionCallback = (RatingSelector) first;
                Rating rating = (Rating) second;
                BooleanHolder isRated = (BooleanHolder) third;

                RatingEvent callback = (RatingEvent) obj;
                // The event is consumed and the rated flag set only when the selector accepts the
                // value; a rejected rating leaves both untouched.
                if (ratingSelectionCallback.select(callback.value, rating)) {
                    callback.consume();
                    isRated.enabled = true;
                }
                break;
            }

            case 25: {
                TalentJobRepository talentJobRepository = (TalentJobRepository) this.first;
                InFlightRequestKey inFlightKey = (InFlightRequestKey) second;
                DeferredRequest inFlightRequest = (DeferredRequest) third;

                Throwable th = (Throwable) obj;
                // Runs on completion of a request, success or failure, with the throwable possibly
                // null; the check is done under cacheLock so it cannot race other cache writers.
                synchronized (talentJobRepository.cacheLock) {
                    // The identity check removes the entry only if it is still this same request;
                    // a newer request stored under the same key is kept.
                    if (talentJobRepository.cache.get(inFlightKey) == inFlightRequest) {
                        talentJobRepository.cache.remove(inFlightKey);
                    }
                }
                return Unit.INSTANCE;
            }

            case 26: {
                // Edit commands are turned into a result by TextFieldDelegate, using the
                // processor, the callback and the holder held in the slots.
                return TextFieldDelegate.editCommand((EditProcessor) this.first, (Mapper) this.second,
                        (ValueHolder) this.third, (List) obj);
            }
            case 27: {
                return handleEditCommand(obj);
            }
            case 28: {
                ReportSender reportSender = (ReportSender) this.first;
                CoroutineScope scope = (CoroutineScope) second;
                Context context = (Context) third;

                MenuScope menuScope = (MenuScope) obj;
                // The scope is invalidated before and after filling, so the menu is rebuilt from
                // this item list.
                menuScope.invalidate();
                ItemList menuItems = menuScope.items;
                boolean cutEnabled;
                // Cut needs a non-collapsed selection, an editable field and a clipboard; copy
                // drops the editable rule.
                if (!InputFlags.isCollapsed(reportSender.getValue().selection) && reportSender.isEditable() && reportSender.clipboard != null) {
                    cutEnabled = true;
                } else {
                    cutEnabled = false;
                }
                ClipboardTask cutTask = new ClipboardTask(reportSender, null, 1);
                ActionInvoker2 actionInvoker2 = new ActionInvoker2(scope, cutTask, 22);
                TextContextMenuItem cut = TextContextMenuItem.Cut;
                MenuAction cutAction = new MenuAction(actionInvoker2, null, 1);
                Resources res = context.getResources();
                if (cutEnabled) {
                    menuItems.add(new MenuItem(cut.key, res.getString(cut.labelRes), cut.iconRes, cutAction));

                }
                boolean copyEnabled;
                if (!InputFlags.isCollapsed(reportSender.getValue().selection) && reportSender.clipboard != null) {
                    copyEnabled = true;
                } else {
                    copyEnabled = false;
                }
                ClipboardTask copyTask = new ClipboardTask(reportSender, null, 2);
                ActionInvoker2 copyInvoker = new ActionInvoker2(scope, copyTask, 22);
                TextContextMenuItem copy = TextContextMenuItem.Copy;
                MenuAction copyAction = new MenuAction(copyInvoker, null, 1);
                Resources res2 = context.getResources();
                if (copyEnabled) {
                    menuItems.add(new MenuItem(copy.key, res2.getString(copy.labelRes), copy.iconRes, copyAction));
                }

                boolean pasteEnabled;
                // Paste needs an editable field, the paste-available state being true and a
                // clipboard; the selection is not checked.
                if (reportSender.isEditable() && ((Boolean) reportSender.pasteAvailable.getValue()).booleanValue() && reportSender.clipboard != null) {
                    pasteEnabled = true;
                } else {
                    pasteEnabled = false;
                }
                ClipboardTask pasteTask = new ClipboardTask(reportSender, null, 3);
                ActionInvoker2 pasteInvoker = new ActionInvoker2(scope, pasteTask, 22);
                TextContextMenuItem paste = TextContextMenuItem.Paste;
                MenuAction pasteAction = new MenuAction(pasteInvoker, null, 1);
                Resources res3 = context.getResources();
                if (pasteEnabled) {
                    menuItems.add(new MenuItem(paste.key, res3.getString(paste.labelRes), paste.iconRes, pasteAction));
                }

                // Select-all is hidden once the whole text is selected; for empty text with a
                // collapsed selection, 0 equals 0 and it is hidden too.
                boolean selectAllEnabled = InputFlags.length(reportSender.getValue().selection) != reportSender.getValue().annotatedText.text.length();
                SelectionAction selectAllDismiss = new SelectionAction(reportSender, 0);
                SelectionAction selectAllRun = new SelectionAction(reportSender, 1);
                TextContextMenuItem selectAll = TextContextMenuItem.SelectAll;
                MenuAction selectAllAction = new MenuAction(selectAllRun, selectAllDismiss, 1);
                Resources res4 = context.getResources();
                if (selectAllEnabled) {
                    menuItems.add(new MenuItem(selectAll.key, res4.getString(selectAll.labelRes), selectAll.iconRes, selectAllAction));
                }
                // Autofill is offered only on API 26 and above, and only for an editable field
                // with a collapsed selection.
                if (Build.VERSION.SDK_INT >= 26) {
                    boolean autofillEnabled;
                    if (reportSender.isEditable() && InputFlags.isCollapsed(reportSender.getValue().selection)) {
                        autofillEnabled = true;
                    } else {
                        autofillEnabled = false;
                    }
                    TextContextMenuItem autofill = TextContextMenuItem.Autofill;
                    SelectionAction autofillRun = new SelectionAction(reportSender, 2);
                    MenuAction autofillAction = new MenuAction(autofillRun, null, 1);
                    Resources res5 = context.getResources();
                    if (autofillEnabled) {
                        menuItems.add(new MenuItem(autofill.key, res5.getString(autofill.labelRes), autofill.iconRes, autofillAction));
                    }
                }
                menuScope.invalidate();

                break;
            }

            default: {
                CredentialProvider credentialManagerReportProducerProvider = (CredentialProvider) this.first;
                TaskCompletionSource2 completionSource = (TaskCompletionSource2) second;
                CredentialBase row = (CredentialBase) third;

                List list = (List) obj;
                // If the list contains this provider's id, the stored credential completes the
                // task; an empty list fails it with code 3; otherwise the first listed provider is
                // switched to.
                if (list.contains(credentialManagerReportProducerProvider.providerId())) {
                    completionSource.complete(row);
                } else if (list.isEmpty()) {
                    completionSource.fail(TaskFactory.failure(new ProviderException(3, "No supported providers.")));
                } else {
                    completionSource.switchProvider(credentialManagerReportProducerProvider, (String) CollectionsKt.first(list));
                }

                return Unit.INSTANCE;
            }
        }


        // Shared return for every branch that ends with break.
        return Unit.INSTANCE;

    }

    /**
     * Applies one keyboard command to the selection editor by command ordinal, and returns Unit,
     * or null for an unknown ordinal. Most horizontal moves clear cache.cachedX first, while
     * vertical line and page moves leave it, and each shifted variant repeats its plain move and
     * then calls extendSelection.
     */
    private final Object handleEditCommand(Object editCommand) {
        KeyCommand command = (KeyCommand) this.first;
        TextFieldKeyInput keyInput = (TextFieldKeyInput) this.second;
        BooleanHolder imeHandled = (BooleanHolder) this.third;
        TextSelectionEditor it = (TextSelectionEditor) editCommand;
        TextFieldState restoredValue = null;
        switch (command.ordinal()) {
            case 0:
                it.cache.cachedX = null;
                // Empty text ignores the command. A collapsed cursor moves one step left; a range
                // collapses to its min end in left-to-right text and to its max end in
                // right-to-left text.
                if (it.annotatedText.text.length() > 0) {
                    long composition = it.selection;
                    if (InputFlags.isCollapsed(composition)) {
                        it.moveCursorLeft();
                    } else if (it.isLtr()) {
                        int composition2 = InputFlags.min(composition);
                        it.setSelection(composition2, composition2);
                    } else {
                        int composition3 = InputFlags.max(composition);
                        it.setSelection(composition3, composition3);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                it.cache.cachedX = null;
                // The mirror of the case above: a range collapses to max in left-to-right text and
                // to min in right-to-left text.
                if (it.annotatedText.text.length() > 0) {
                    long composition4 = it.selection;
                    if (InputFlags.isCollapsed(composition4)) {
                        it.moveCursorRight();
                    } else if (it.isLtr()) {
                        int composition5 = InputFlags.max(composition4);
                        it.setSelection(composition5, composition5);
                    } else {
                        int composition6 = InputFlags.min(composition4);
                        it.setSelection(composition6, composition6);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                it.cache.cachedX = null;
                if (it.annotatedText.text.length() > 0) {
                    // The word move follows the visual direction: nextWordOffset in left-to-right
                    // text and previousWordOffset in right-to-left text. A null offset leaves the
                    // selection as it is.
                    if (it.isLtr()) {
                        it.cache.cachedX = null;
                        if (it.annotatedText.text.length() > 0) {
                            Number nextOffset = it.nextWordOffset();
                            if (nextOffset != null) {
                                int endOfLine = nextOffset.intValue();
                                it.setSelection(endOfLine, endOfLine);
                            }
                        }
                    } else {
                        it.cache.cachedX = null;
                        if (it.annotatedText.text.length() > 0) {
                            Number endOfLine2 = it.previousWordOffset();
                            if (endOfLine2 != null) {
                                int d = endOfLine2.intValue();
                                it.setSelection(d, d);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                it.cache.cachedX = null;
                if (it.annotatedText.text.length() > 0) {
                    // The opposite word move, with the two offset calls swapped for each
                    // direction.
                    if (it.isLtr()) {
                        it.cache.cachedX = null;
                        if (it.annotatedText.text.length() > 0) {
                            Number endOfLine3 = it.previousWordOffset();
                            if (endOfLine3 != null) {
                                int d2 = endOfLine3.intValue();
                                it.setSelection(d2, d2);
                            }
                        }
                    } else {
                        it.cache.cachedX = null;
                        if (it.annotatedText.text.length() > 0) {
                            Number endOfLine4 = it.nextWordOffset();
                            if (endOfLine4 != null) {
                                int d3 = endOfLine4.intValue();
                                it.setSelection(d3, d3);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                it.moveToNextParagraph();
                return Unit.INSTANCE;
            case 5:
                it.moveToPreviousParagraph();
                return Unit.INSTANCE;
            case 6:
                it.moveToLineStart();
                return Unit.INSTANCE;
            case 7:
                it.moveToLineEnd();
                return Unit.INSTANCE;
            case 8:
                it.cache.cachedX = null;
                if (it.annotatedText.text.length() > 0) {
                    // Line moves by visual side: the left side maps to line start in left-to-right
                    // text and to line end in right-to-left text.
                    if (it.isLtr()) {
                        it.moveToLineStart();
                    } else {
                        it.moveToLineEnd();
                    }
                }
                return Unit.INSTANCE;
            case 9:
                it.cache.cachedX = null;
                if (it.annotatedText.text.length() > 0) {
                    if (it.isLtr()) {
                        it.moveToLineEnd();
                    } else {
                        it.moveToLineStart();
                    }
                }
                return Unit.INSTANCE;
            case 10:
                if (it.annotatedText.text.length() > 0) {
                    // Vertical moves need a text layout; with none, the cursor stays where it is.
                    TextLayout textLayout = it.textLayout;
                    if (textLayout != null) {
                        int g = it.verticalOffset(textLayout, -1);
                        it.setSelection(g, g);
                    }
                }
                return Unit.INSTANCE;
            case 11:
                if (it.annotatedText.text.length() > 0) {
                    TextLayout textLayout2 = it.textLayout;
                    if (textLayout2 != null) {
                        int g2 = it.verticalOffset(textLayout2, 1);
                        it.setSelection(g2, g2);
                    }
                }
                return Unit.INSTANCE;
            // Ordinals 12 and 48 are handled as no-ops.
            case 12:
            case 48:
                return Unit.INSTANCE;
            case 13:
                if (it.annotatedText.text.length() > 0) {
                    // Page moves need the layout proxy; direction minus 1 goes up a page and 1
                    // goes down.
                    TextLayoutProxy h2 = it.layoutProxy;
                    if (h2 != null) {
                        int h3 = it.pageOffset(h2, -1);
                        it.setSelection(h3, h3);
                    }
                }
                return Unit.INSTANCE;
            case 14:
                if (it.annotatedText.text.length() > 0) {
                    TextLayoutProxy h4 = it.layoutProxy;
                    if (h4 != null) {
                        int h5 = it.pageOffset(h4, 1);
                        it.setSelection(h5, h5);
                    }
                }
                return Unit.INSTANCE;
            case 15:
                it.cache.cachedX = null;
                // Moves to the start of the text, offset 0; empty text leaves the selection
                // unchanged.
                if (it.annotatedText.text.length() > 0) {
                    it.setSelection(0, 0);
                }
                return Unit.INSTANCE;
            case 16:
                it.cache.cachedX = null;
                if (it.annotatedText.text.length() > 0) {
                    // Moves to the end; for "abc" the cursor becomes (3, 3).
                    int length = it.annotatedText.text.length();
                    it.setSelection(length, length);
                }
                return Unit.INSTANCE;
            case 17:
                // Clipboard commands go straight to the selection manager and do not touch the
                // editor.
                keyInput.selectionManager.copy(false);
                return Unit.INSTANCE;
            case 18:
                keyInput.selectionManager.paste();
                return Unit.INSTANCE;
            case 19:
                keyInput.selectionManager.cut();
                return Unit.INSTANCE;
            case 20:
                // Each delete builder code from 11 to 16 gives a command list that deletes the
                // selection if there is one, or does the builder's own deletion; a null list means
                // nothing is applied.
                List list = it.deleteIfSelectedOr(new EditCommandBuilder(11));
                if (list != null) {
                    keyInput.applyCommands(list);
                }
                return Unit.INSTANCE;
            case 21:
                List list2 = it.deleteIfSelectedOr(new EditCommandBuilder(12));
                if (list2 != null) {
                    keyInput.applyCommands(list2);
                }
                return Unit.INSTANCE;
            case 22:
                List list3 = it.deleteIfSelectedOr(new EditCommandBuilder(13));
                if (list3 != null) {
                    keyInput.applyCommands(list3);
                }
                return Unit.INSTANCE;
            case 23:
                List list4 = it.deleteIfSelectedOr(new EditCommandBuilder(14));
                if (list4 != null) {
                    keyInput.applyCommands(list4);
                }
                return Unit.INSTANCE;
            case 24:
                List list5 = it.deleteIfSelectedOr(new EditCommandBuilder(15));
                if (list5 != null) {
                    keyInput.applyCommands(list5);
                }
                return Unit.INSTANCE;
            case 25:
                List list6 = it.deleteIfSelectedOr(new EditCommandBuilder(16));
                if (list6 != null) {
                    keyInput.applyCommands(list6);
                }
                return Unit.INSTANCE;
            case 26:
                it.cache.cachedX = null;
                if (it.annotatedText.text.length() > 0) {
                    // Selects everything from 0 to the text length; empty text is left unchanged.
                    it.setSelection(0, it.annotatedText.text.length());
                }
                return Unit.INSTANCE;
            case 27:
                // Steps the cursor left first, then extends the selection, so the anchor stays put
                // and only the moving end shifts.
                it.moveCursorLeft();
                it.extendSelection();
                return Unit.INSTANCE;
            case 28:
                it.moveCursorRight();
                it.extendSelection();
                return Unit.INSTANCE;
            case 29:
                if (it.annotatedText.text.length() > 0) {
                    TextLayout textLayout3 = it.textLayout;
                    if (textLayout3 != null) {
                        // The same vertical move as the plain up command, but the selection is
                        // extended even when no layout exists.
                        int leftVisualOffset = it.verticalOffset(textLayout3, -1);
                        it.setSelection(leftVisualOffset, leftVisualOffset);
                    }
                }
                it.extendSelection();
                return Unit.INSTANCE;
            case 30:
                if (it.annotatedText.text.length() > 0) {
                    TextLayout textLayout4 = it.textLayout;
                    if (textLayout4 != null) {
                        int rightVisualOffset = it.verticalOffset(textLayout4, 1);
                        it.setSelection(rightVisualOffset, rightVisualOffset);
                    }
                }
                it.extendSelection();
                return Unit.INSTANCE;
            case 31:
                if (it.annotatedText.text.length() > 0) {
                    TextLayoutProxy h6 = it.layoutProxy;
                    if (h6 != null) {
                        // Page-wise extension: the moving end goes up a page when the layout proxy
                        // is present, and the selection is extended either way.
                        int leftWordOffset = it.pageOffset(h6, -1);
                        it.setSelection(leftWordOffset, leftWordOffset);
                    }
                }
                it.extendSelection();
                return Unit.INSTANCE;
            case 32:
                if (it.annotatedText.text.length() > 0) {
                    TextLayoutProxy h7 = it.layoutProxy;
                    if (h7 != null) {
                        int rightWordOffset = it.pageOffset(h7, 1);
                        it.setSelection(rightWordOffset, rightWordOffset);
                    }
                }
                it.extendSelection();
                return Unit.INSTANCE;
            case 33:
                it.cache.cachedX = null;
                // Extends the selection to the start of the text.
                if (it.annotatedText.text.length() > 0) {
                    it.setSelection(0, 0);
                }
                it.extendSelection();
                return Unit.INSTANCE;
            case 34:
                it.cache.cachedX = null;
                if (it.annotatedText.text.length() > 0) {
                    int length2 = it.annotatedText.text.length();
                    it.setSelection(length2, length2);
                }
                it.extendSelection();
                return Unit.INSTANCE;
            case 35:
                it.cache.cachedX = null;
                if (it.annotatedText.text.length() > 0) {
                    // Word extension follows the visual direction, like the plain word moves, then
                    // extends.
                    if (it.isLtr()) {
                        it.cache.cachedX = null;
                        if (it.annotatedText.text.length() > 0) {
                            Number leftOffset = it.previousWordOffset();
                            if (leftOffset != null) {
                                int intValue = leftOffset.intValue();
                                it.setSelection(intValue, intValue);
                            }
                        }
                    } else {
                        it.cache.cachedX = null;
                        if (it.annotatedText.text.length() > 0) {
                            Number rightOffset = it.nextWordOffset();
                            if (rightOffset != null) {
                                int intValue2 = rightOffset.intValue();
                                it.setSelection(intValue2, intValue2);
                            }
                        }
                    }
                }
                it.extendSelection();
                return Unit.INSTANCE;
            case 36:
                it.cache.cachedX = null;
                if (it.annotatedText.text.length() > 0) {
                    if (it.isLtr()) {
                        it.cache.cachedX = null;
                        if (it.annotatedText.text.length() > 0) {
                            Number rightOffset2 = it.nextWordOffset();
                            if (rightOffset2 != null) {
                                int intValue3 = rightOffset2.intValue();
                                it.setSelection(intValue3, intValue3);
                            }
                        }
                    } else {
                        it.cache.cachedX = null;
                        if (it.annotatedText.text.length() > 0) {
                            Number leftOffset2 = it.previousWordOffset();
                            if (leftOffset2 != null) {
                                int intValue4 = leftOffset2.intValue();
                                it.setSelection(intValue4, intValue4);
                            }
                        }
                    }
                }
                it.extendSelection();
                return Unit.INSTANCE;
            case 37:
                // Paragraph and line-edge extensions reuse the plain moves, then extend.
                it.moveToNextParagraph();
                it.extendSelection();
                return Unit.INSTANCE;
            case 38:
                it.moveToPreviousParagraph();
                it.extendSelection();
                return Unit.INSTANCE;
            case 39:
                it.moveToLineStart();
                it.extendSelection();
                return Unit.INSTANCE;
            case 40:
                it.moveToLineEnd();
                it.extendSelection();
                return Unit.INSTANCE;
            case 41:
                it.cache.cachedX = null;
                if (it.annotatedText.text.length() > 0) {
                    // Visual-side line extension: the left side means line start in left-to-right
                    // text.
                    if (it.isLtr()) {
                        it.moveToLineStart();
                    } else {
                        it.moveToLineEnd();
                    }
                }
                it.extendSelection();
                return Unit.INSTANCE;
            case 42:
                it.cache.cachedX = null;
                if (it.annotatedText.text.length() > 0) {
                    if (it.isLtr()) {
                        it.moveToLineEnd();
                    } else {
                        it.moveToLineStart();
                    }
                }
                it.extendSelection();
                return Unit.INSTANCE;
            case 43:
                it.cache.cachedX = null;
                if (it.annotatedText.text.length() > 0) {
                    long allSelection = it.selection;
                    InputFlagsCompanion companion = InputFlags.companion;
                    // Collapses the selection onto the offset held in the low 32 bits of the
                    // packed selection.
                    int count = (int) (allSelection & 4294967295L);
                    it.setSelection(count, count);
                }
                return Unit.INSTANCE;
            case 44:
                // Enter inserts a newline in a multi-line field; in a single-line field the IME
                // action handler runs instead, and its boolean is stored in imeHandled.
                if (!keyInput.singleLine) {
                    keyInput.applyCommands(kotlin.collections.CollectionsKt.listOf(new CommitTextCommand("\n", 1)));
                } else {
                    ImeActionHandler onImeAction = keyInput.imeState.onImeAction;
                    int imeAction = keyInput.imeAction;
                    imeHandled.enabled = (Boolean) onImeAction.invoke(new ImeActionValue(imeAction));
                }
                return Unit.INSTANCE;
            case 45:
                // Tab inserts a tab character only in a multi-line field; in a single-line field
                // imeHandled is set false, so the key is left for other handlers.
                if (!keyInput.singleLine) {
                    keyInput.applyCommands(kotlin.collections.CollectionsKt.listOf(new CommitTextCommand("\t", 1)));
                } else {
                    imeHandled.enabled = false;
                }
                return Unit.INSTANCE;
            case 46: {
                // The current value is recorded first, so the top of the undo stack matches the
                // current state before stepping back.
                keyInput.undoManager.record(TextFieldState.copy(it.value, it.annotatedText, it.selection, 4));
                UndoManager textUndoManager = keyInput.undoManager;
                StackNode top = textUndoManager.undoStack;
                // Undo needs at least two entries: the top is moved onto the redo stack and its
                // length subtracted from storedChars, and the entry beneath it becomes the
                // restored value.
                if (top != null) {
                    StackNode below = (StackNode) top.next;
                    if (below != null) {
                        textUndoManager.undoStack = below;
                        textUndoManager.storedChars -= ((TextFieldState) top.item).annotatedText.text.length();
                        TextFieldState component2 = (TextFieldState) top.item;
                        StackNode redo = textUndoManager.redoStack;
                        textUndoManager.redoStack = new StackNode(redo, component2);
                        restoredValue = (TextFieldState) below.item;
                    }
                }
                // onValueChange fires only when a value was actually restored; with a single
                // stored entry nothing changes.
                if (restoredValue != null) {
                    keyInput.onValueChange.invoke(restoredValue);
                }
                return Unit.INSTANCE;
            }
            case 47: {
                UndoManager textUndoManager2 = keyInput.undoManager;
                StackNode next = textUndoManager2.redoStack;
                // Redo pops the top of the redo stack, pushes it back onto the undo stack, adds
                // its length to storedChars and restores it; an empty redo stack does nothing.
                if (next != null) {
                    textUndoManager2.redoStack = (StackNode) next.next;
                    TextFieldState component22 = (TextFieldState) next.item;
                    StackNode undo = textUndoManager2.undoStack;
                    textUndoManager2.undoStack = new StackNode(undo, component22);
                    int storedChars = textUndoManager2.storedChars;
                    textUndoManager2.storedChars = component22.annotatedText.text.length() + storedChars;
                    restoredValue = (TextFieldState) next.item;
                }
                if (restoredValue != null) {
                    keyInput.onValueChange.invoke(restoredValue);
                }
                return Unit.INSTANCE;
            }
            default:
                // An ordinal with no matching case reports through MatchErrors and returns null.
                MatchErrors.noBranchMatched();
                return null;
        }
    }
}
