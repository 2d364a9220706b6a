// Moved out of the build (s5j20): LambdaAdapter's kinds 0, 1 and 3-28 and the default kind, which nothing in
// src/main/java or stubs/ constructs. Kind 2 (the AI assistant's shown rewrite, AiAssistantContent) stays in
// src/main/java/unnamed/LambdaAdapter.java; the copy below is the whole class as it stood, under this file's name.
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.Context;

import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import okhttp3.internal.cache.DiskLruCache;

/**
 * Single-argument callback whose behaviour is chosen by {@code kind}; the two captured values are
 * cast to whatever that kind needs.
 */
public final class LambdaAdapterUncalledParts implements Function1 {
    /**
     * Fixed at construction, so one instance always runs the same branch of invoke. Values 0 to 28
     * each have their own case, and any other value falls to the default branch, which builds line
     * spans.
     */
    public final int kind;
    /**
     * capture0 and capture1 are cast only when invoke runs. A value of the wrong type for the kind
     * therefore fails with ClassCastException at call time, not at construction.
     */
    public final Object capture0;
    public final Object capture1;

    public LambdaAdapterUncalledParts(final int kind, final Object capture0, final Object capture1) {
        this.kind = kind;
        this.capture0 = capture0;
        this.capture1 = capture1;
    }

    /**
     * How o is used depends on the kind. Kinds 0, 3, 4, 8, 9, 14, 24, 25 and 28 ignore it, and the
     * rest cast it to the type they need. Most kinds return Unit.INSTANCE, but some return a built
     * object: a flow, an offset, a dispose task, a builder, a list or a string.
     */
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                ((EventBuffer) capture0).offer((Message) capture1);
                return Unit.INSTANCE;
            }
            case 1: {
                PolicyChecker onTrue = (PolicyChecker) capture0;
                PolicyChecker onFalse = (PolicyChecker) capture1;
                // o must be a Boolean, and a null argument throws NullPointerException on
                // unboxing. Exactly one of the two checkers runs per call.
                if ((boolean) o) {
                    onTrue.invoke();

                    return Unit.INSTANCE;
                }
                onFalse.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                final AiRewriteViewModel aiRewriteViewModel = (AiRewriteViewModel) capture0;
                final String s = (String) capture1;
                final String s2 = (String) o;
                // These getClass calls work as null checks, so a null text, view model or id
                // throws before any view-model state is read.
                s2.getClass();
                aiRewriteViewModel.getClass();
                s.getClass();
                final RewriteTracker currentRequest = aiRewriteViewModel.currentRequest;
                // The text is kept only when all of these hold: a request exists, the UI is
                // neither loading nor in error, the request's rewriteId equals the captured id,
                // and the text is not blank. A callback for an older rewrite id, or one arriving
                // during loading, changes nothing.
                if (currentRequest != null && !((UiState) aiRewriteViewModel.getUiState().getValue()).isLoading() && !((UiState) aiRewriteViewModel.getUiState().getValue()).getHasError() && Intrinsics.areEqual(currentRequest.rewriteId, s) && !StringsKt.isBlank(s2)) {
                    aiRewriteViewModel.lastResult = s2;
                    currentRequest.markDisplayed();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final SourceFlow source = (SourceFlow) capture0;
                final Settings settings = (Settings) capture1;
                // The returned flow wraps the captured source with a ConfigSource built from the
                // settings. Nothing is collected here.
                return new MappedFlow(source, new ConfigSource(settings, 1));
            }
            case 4: {
                final PopupView popupView = (PopupView) capture0;
                final PositionProvider positionProvider = (PositionProvider) capture1;
                // The provider is set before refreshPosition, so the refresh already uses the new
                // provider.
                popupView.setPositionProvider(positionProvider);
                popupView.refreshPosition();
                return new OffsetResult(0);
            }
            case 5: {
                final LayoutNodeHolder delegate = (LayoutNodeHolder) capture0;
                final ComposeShape externalModifier = (ComposeShape) capture1;
                // The incoming modifier comes first and the captured external modifier is chained
                // after it. The combined result replaces the delegate's modifier, and nothing is
                // appended to the delegate's old one.
                final ComposeShape modifierImpl = ((ComposeShape) o).then(externalModifier);
                delegate.setModifierImpl(modifierImpl);
                return Unit.INSTANCE;
            }
            case 6: {
                final Credential credential = (Credential) capture0;
                final Activity authMethodPickerActivity = (AuthMethodPickerActivity) capture1;
                final IdpResult idpResult = (IdpResult) o;
                KickoffActivity.e.S0(credential, idpResult);
                // The activity finishes only after the credential and result have been handed on.
                authMethodPickerActivity.finish();
                return Unit.INSTANCE;
            }
            case 7: {
                final GoogleCredential googleCredential = (GoogleCredential) capture0;
                final Activity authMethodPickerActivity2 = (AuthMethodPickerActivity) capture1;
                final IdpResult idpResult2 = (IdpResult) o;
                // The profile gets the fixed provider id "google.com" and the credential's email
                // extra. The token is copied onto the builder before build, so the built
                // credential carries it.
                final String string = googleCredential.extras.getString("email");
                final UserProfile user = new UserProfile("google.com", string, null, null, null);
                final ResponseBuilder builder = new ResponseBuilder(user);
                builder.token = googleCredential.token;
                final Credential e = builder.build();
                KickoffActivity.e.S0(e, idpResult2);
                authMethodPickerActivity2.finish();
                return Unit.INSTANCE;
            }
            case 8: {
                final Session session = (Session) capture0;
                final SessionState sessionState = (SessionState) capture1;
                final Unit instance = Unit.INSTANCE;
                // The pending job is cancelled and cleared, and then the completion is completed
                // with Unit and cleared. Because both fields are nulled, a second invocation finds
                // nothing left to cancel or complete.
                final CancellableJob job = session.pendingJob;
                if (job != null) {
                    job.cancel();
                }
                session.pendingJob = null;
                final Completion completion = sessionState.completion;
                if (completion != null) {
                    completion.complete(instance);
                }
                sessionState.completion = null;
                return instance;
            }
            case 9: {
                final ScopeHolder scopeHolder = (ScopeHolder) capture0;
                final NavigationHolder navigationHolder = (NavigationHolder) capture1;
                final NavigationFlow flow = scopeHolder.flow;
                // With a flow, the holder's handler registers on it directly. Without one, the
                // owner's dispatcher flow gets a handler made by the activity helper. If there is
                // neither a flow nor an owner, IllegalStateException is thrown. The returned
                // DisposeTask of kind 0 keeps both holders.
                if (flow != null) {
                    NavigationFlow.register(flow, navigationHolder.handler);
                } else {
                    final NavigationOwner owner = scopeHolder.owner;
                    if (owner == null) {
                        throw new IllegalStateException("Unreachable");
                    }
                    final ActivityHelper activityHelper = navigationHolder.activityHelper;
                    activityHelper.getClass();
                    final EventHandler navigationEventHandler$activity = activityHelper.createNavigationEventHandler$activity(new NavigationRequest(null, activityHelper));
                    NavigationFlow.register(owner.dispatcher().flow, navigationEventHandler$activity);
                }
                return new DisposeTask(0, scopeHolder, navigationHolder);
            }
            case 10: {
                final TextFieldState previous = (TextFieldState) capture0;
                final Function1 value = (Function1) capture1;
                final TextFieldState current = (TextFieldState) o;
                // The callback runs only when the new state differs from the captured one by
                // equals, so an equal state delivered again triggers nothing.
                if (!Intrinsics.areEqual(previous, current)) {
                    value.invoke(current);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // launch returns at once, and the action built from o and the captured wrapper
                // runs later in the captured scope.
                BuildersKt.launch((CoroutineScope) capture0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendAction(o, (MenuTypeWrapper) capture1, null, 19));
                return Unit.INSTANCE;
            }
            case 12: {
                final SerialDescriptorHolder holder = (SerialDescriptorHolder) capture0;
                final PaintSource paint = (PaintSource) capture1;
                final ContentDrawer drawer = (ContentDrawer) o;
                // The content is drawn first, so the shape is painted over it.
                drawer.drawContent();
                DrawHelper.drawShape(drawer, holder.source, paint, 0.0f, null, 0, 60);
                return Unit.INSTANCE;
            }
            case 13: {
                // o must be a Float. It is unboxed on the calling thread before launch, so null
                // throws there and no coroutine starts.
                BuildersKt.launch((CoroutineScope) capture0, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FloatSuspendAction((AnimatedValue) capture1, ((Float) o).floatValue(), null, 1));
                return Unit.INSTANCE;
            }
            case 14: {
                ((RequestList) ((WindowInsetsHolder) capture0).requests).remove((CurrentBoundsRequest) capture1);
                return Unit.INSTANCE;
            }
            case 15: {
                final Function0 delegate2 = (Function0) capture0;
                final MutableState _showProgressState = (MutableState) capture1;
                final Boolean showProgress = (Boolean) o;
                // Unboxing happens before setValue, so a null argument throws before the state
                // changes. True and false are both stored, but only true runs the delegate.
                final boolean shouldShowProgress = showProgress;
                _showProgressState.setValue(showProgress);
                if (shouldShowProgress) {
                    delegate2.invoke();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                final MutableState _value = (MutableState) capture0;
                final MutableState _isDisabled2 = (MutableState) capture1;
                final String value2 = (String) o;
                // A null value throws here. Otherwise the value is stored first and then the
                // disabled flag is cleared.
                value2.getClass();
                _value.setValue(value2);
                _isDisabled2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 17: {
                final ContextHolder fragment = (ContextHolder) capture0;
                final Context context = (Context) capture1;
                final Decision ov = (Decision) o;
                ov.getClass();
                final ReadableState state = fragment.uiState;
                final LiveField defaultLabel = fragment.defaultLabel;
                final LiveField custom2Label = fragment.custom2Label;
                final LiveField custom2Value = fragment.custom2Value;
                context.getClass();
                // The ordinal decides how much is reset. Ordinal 0 moves custom 2's value and
                // label into custom 1 and then resets custom 2 and 3. Ordinal 1 resets custom 2
                // and 3, ordinal 2 resets only custom 3, and ordinal 3 only updates state. Any
                // other ordinal throws NoWhenBranchMatchedException.
                switch (ov.ordinal()) {
                    case 0: {
                        // plus builds a new set that keeps the fields already in resetFields, so
                        // the reset fields pile up across calls.
                        fragment.resetFields = kotlin.collections.SetsKt.plus(fragment.resetFields, (Iterable) kotlin.collections.SetsKt.setOf(new ContactField[] { ContactField.CUSTOM_1, ContactField.CUSTOM_2, ContactField.CUSTOM_3 }));
                        final String s4 = (String) custom2Value.getValue();
                        fragment.custom1Value.setValue(s4);
                        final String s5 = (String) custom2Label.getValue();
                        fragment.custom1Label.setValue(s5);
                        fragment.applyCustom1(((AppState) state.getValue()).custom1, false);
                        custom2Value.setValue(fragment.defaultValue());
                        custom2Label.setValue((String) defaultLabel.getValue());
                        fragment.applyCustom2(((AppState) state.getValue()).custom2, false);
                        fragment.setCustom3Value(fragment.defaultCustom3Value());
                        fragment.setCustom3Label(fragment.defaultCustom3Label());
                        fragment.applyCustom3(((AppState) state.getValue()).custom3, false);
                        fragment.updateState(false, false);
                        break;
                    }
                    case 1: {
                        fragment.resetFields = kotlin.collections.SetsKt.plus(fragment.resetFields, (Iterable) kotlin.collections.SetsKt.setOf(new ContactField[] { ContactField.CUSTOM_2, ContactField.CUSTOM_3 }));
                        custom2Value.setValue(fragment.defaultValue());
                        custom2Label.setValue((String) defaultLabel.getValue());
                        fragment.applyCustom2(((AppState) state.getValue()).custom2, false);
                        fragment.setCustom3Value(fragment.defaultCustom3Value());
                        fragment.setCustom3Label(fragment.defaultCustom3Label());
                        fragment.applyCustom3(((AppState) state.getValue()).custom3, false);
                        fragment.updateState(false, false);
                        break;
                    }
                    case 2: {
                        fragment.resetFields = kotlin.collections.SetsKt.plus(fragment.resetFields, ContactField.CUSTOM_3);
                        fragment.setCustom3Value(fragment.defaultCustom3Value());
                        fragment.setCustom3Label(fragment.defaultCustom3Label());
                        fragment.applyCustom3(((AppState) state.getValue()).custom3, false);
                        fragment.updateState(false, false);
                        break;
                    }
                    case 3: {
                        fragment.updateState(false, false);
                        break;
                    }
                    default: {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                // persist runs after each ordinal from 0 to 3, while the default branch throws
                // before reaching it.
                fragment.persist(context, false);
                return Unit.INSTANCE;
            }
            case 18: {
                final VisibilityHolder visibilityHolder = (VisibilityHolder) capture0;
                final PaintSource paint2 = (PaintSource) capture1;
                final ContentDrawer drawer2 = (ContentDrawer) o;
                drawer2.drawContent();
                // The bounds are drawn over the content when either the visible flag or the
                // forceVisible flag is true.
                if ((Boolean) visibilityHolder.visible.getValue() || (Boolean) visibilityHolder.forceVisible.getValue()) {
                    DrawHelper.drawBounds(drawer2, paint2, 0L, 0L, 0.0f, null, 0, 126);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                final Function1 interceptor = (Function1) capture0;
                final String token = (String) capture1;
                final com.segment.analytics.kotlin.core.a builder = (com.segment.analytics.kotlin.core.a) o;
                if (interceptor != null) {
                    final com.segment.analytics.kotlin.core.a intercepted = (com.segment.analytics.kotlin.core.a) interceptor.invoke(builder);
                }
                // For a non-null builder, the captured token is put under the "token" key and that
                // same builder is returned. A null builder returns null.
                if (builder != null) {
                    JsonConfig.DEFAULT.getClass();
                    final JsonDefaults defaults = JsonDefaults.INSTANCE;
                    JsonBuilders.put(builder, "token", token);
                    return builder;
                }
                return null;
            }
            case 20: {
                return LocaleResolver.resolve((DescriptorProvider) capture0, (Locale) capture1, (List) o);
            }
            case 21: {
                final SqlHolder sqlHolder = (SqlHolder) capture0;
                final ViewHolderInfo info = (ViewHolderInfo) capture1;
                final SqlDatabase hf = (SqlDatabase) o;
                // The database is null-checked before the callback receives it together with the
                // captured info.
                hf.getClass();
                sqlHolder.callback.onDatabase(hf, info);
                return Unit.INSTANCE;
            }
            case 22: {
                final DiskLruCache diskLruCache = (DiskLruCache) capture0;
                final DiskLruCache.Editor editor = (DiskLruCache.Editor) capture1;
                final IOException ex = (IOException) o;
                ex.getClass();
                // The editor is detached while the cache's monitor is held. The exception only has
                // to be non-null.
                synchronized (diskLruCache) {
                    editor.detach$okhttp();
                    return Unit.INSTANCE;
                }
            }
            case 23: {
                final ExamplesUiState state = (ExamplesUiState) capture0;
                final Function0 onReady = (Function0) capture1;
                ((LayoutResult) o).getClass();
                // onReady runs only when the query is not blank and loading is false. The layout
                // result is only null-checked.
                if (!StringsKt.isBlank(state.query) && !state.loading) {
                    onReady.invoke();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ((EventBuffer) capture0).offer((EventValue) capture1);
                return Unit.INSTANCE;
            }
            case 25: {
                ((LayoutHolder) capture0).handler.removeCallbacks((PendingRunnable) capture1);
                return Unit.INSTANCE;
            }
            case 26: {
                final Ref.IntRef first = (Ref.IntRef) capture0;
                final Ref.IntRef last = (Ref.IntRef) capture1;
                final Token mk = (Token) o;
                // first takes the start of the first token seen, marked by -1, and then keeps it.
                // last moves on every call to one past the token's end. For example, ranges 3–5
                // and then 8–10 leave first at 3 and last at 11.
                if (first.element == -1) {
                    first.element = ((TokenImpl) mk).range().start;
                }
                last.element = ((TokenImpl) mk).range().end + 1;
                return "";
            }
            case 27: {
                final OutlineShape shape = (OutlineShape) capture0;
                final SizeAnimationNode sizeAnimationNode = (SizeAnimationNode) capture1;
                final ContentDrawer drawer3 = (ContentDrawer) o;
                drawer3.drawContent();
                final AnimationRunner animation = sizeAnimationNode.animation;
                animation.getClass();
                // The animation's current packed colour is read on every draw, so the shape
                // follows the animation. It is painted after the content.
                final long packedValue = ((ColorValue) animation.currentValue()).packed;
                DrawHelper.drawShape(drawer3, shape, new ColorPaint(packedValue), 0.0f, null, 0, 60);
                return Unit.INSTANCE;
            }
            case 28: {
                final ClickState clickState = (ClickState) capture0;
                final ClickTarget connect = (ClickTarget) capture1;
                // The target is recorded and pressed is set to true. The returned DisposeTask of
                // kind 3 holds both values for later undoing.
                clickState.interactions.add(connect);
                clickState.pressed.setValue(Boolean.TRUE);
                return new DisposeTask(3, clickState, connect);
            }
            default: {
                final LayoutSpec spec = (LayoutSpec) capture0;
                final SpanMapper transform = (SpanMapper) capture1;
                // The line for index o supplies the first item index and the item measures. Each
                // item becomes a pair: its absolute index, and a FixedValue mapped from its offset
                // and span. The offset is the sum of the spans before it. For example, firstIndex
                // 4 with spans 2 and 3 gives keys 4 and 5, mapped at offsets 0 and 2.
                final AlertDialogBuilder line = spec.lineOf((Integer) o);
                int index = line.firstIndex;
                final List items = (List) line.items;
                final int size = items.size();
                // The list is presized to the item count, and size and count hold the same value.
                // An empty line gives an empty list.
                final ArrayList list = new ArrayList<>(size);
                final int count = ((Collection) items).size();
                int offset = 0;
                for (int i = 0; i < count; i++) {
                    final int span = (int) ((Measure) items.get(i)).value;
                    final Integer key = index;
                    final long packed = transform.map(offset, span);
                    final FixedValue fixedValue = new FixedValue(packed);
                    list.add(new kotlin.Pair(key, fixedValue));
                    index++;
                    offset += span;
                }
                return list;
            }
        }
    }
}
