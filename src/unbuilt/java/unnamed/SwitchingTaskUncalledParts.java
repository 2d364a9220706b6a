// Moved out of the build (s3e): SwitchingTask's kinds 0-2, 4-13 and 15-27, the default kind (JobFeedCallback)
// and the TraverseMarker constructor (kind 25), which nothing in src/main/java or stubs/ constructs. Only kinds 3
// (DispatchTask3's polymorphic descriptor builder) and 14 (SegOnboardActivity's finish callback) stay in
// src/main/java/unnamed/SwitchingTask.java; the copy below is the whole class as it stood, under this file's name.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.reviewrequest.ReviewRequestActivity;
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;

/**
 * A Function1 whose behaviour is picked by caseId: payload is the object captured at construction
 * and input is the invoke argument, and each case casts both to its own types. A payload or input
 * of the wrong type for the caseId fails with ClassCastException only when invoke runs. Any caseId
 * other than 0 to 27 reaches the default branch.
 */
public final class SwitchingTaskUncalledParts implements Function1 {
    /**
     * Fixed at construction. It selects the single switch branch that invoke runs on every call.
     */
    public final int caseId;
    /**
     * Cast to a different type in each case, so it must match the type the chosen caseId expects.
     */
    public final Object payload;

    public SwitchingTaskUncalledParts(Object payload, int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    /**
     * The marker is not stored. It only selects case 25, where invoke passes menu data from
     * TextContextMenuDataNode instances to the given task.
     */
    public SwitchingTaskUncalledParts(SwitchingTask payload, TraverseMarker marker) {
        caseId = 25;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object input) {
        int caseId = this.caseId;
        // Only case 12 reads this, as its answer when the holder has no registry.
        boolean defaultResult = true;
        // Case 8 leaves this null unless it picks a user id, so lastSyncedUserId is cleared in
        // every other path.
        String text = null;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (caseId) {
            case 0:
                {
                    PdfPageDecoder decoder = (PdfPageDecoder) payload;
                    PdfRenderer renderer = (PdfRenderer) input;
                    int pageIndex = decoder.target.pageIndex;
                    PdfPageDecoderCompanion companion = PdfPageDecoder.Companion;
                    // A null result sends the code to the 1x1 fallback bitmap. A non-null value is
                    // the page index that is actually opened.
                    Integer integer = companion.resolveSafePageIndex$app(pageIndex, renderer.getPageCount());
                    Bitmap bitmap;
                    if (integer != null) {
                        PdfRenderer.Page page = renderer.openPage(integer);
                        try {
                            int width = page.getWidth();
                            // Page sizes are clamped to at least 1, so the bitmap size and the
                            // scale divisions below never use zero.
                            if (width < 1) {
                                width = 1;
                            }
                            int height = page.getHeight();
                            if (height < 1) {
                                height = 1;
                            }
                            float pageWidth = width;
                            float scale = decoder.scale;
                            // The cast truncates. A 600-point width at scale 1.5 gives 900 pixels,
                            // while 600 at scale 0.001 gives 0, which is then clamped to 1.
                            int bitmapWidth = (int) (pageWidth * scale);
                            if (bitmapWidth < 1) {
                                bitmapWidth = 1;
                            }
                            float pageHeight = height;
                            int bitmapHeight = (int) (scale * pageHeight);
                            if (bitmapHeight < 1) {
                                bitmapHeight = 1;
                            }
                            int sdkInt = Build.VERSION.SDK_INT;
                            // Only on API level 35 are the sizes passed through
                            // limitBitmapDimensions, and only there is the page rendered into a
                            // destination Rect instead of through a Matrix.
                            if (sdkInt == 35) {
                                Pair2 limited = companion.limitBitmapDimensions$app(bitmapWidth, bitmapHeight);
                                bitmapWidth = ((Number) limited.first).intValue();
                                bitmapHeight = ((Number) limited.second).intValue();
                            }
                            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                            // -1 is 0xFFFFFFFF, opaque white in ARGB, so parts of the page that
                            // draw nothing come out white.
                            bitmap.eraseColor(-1);
                            if (sdkInt == 35) {
                                page.render(bitmap, new Rect(0, 0, bitmapWidth, bitmapHeight), null, 1);
                            } else {
                                Matrix matrix = new Matrix();
                                // Maps page points to bitmap pixels. A 600x800 page into a
                                // 900x1200 bitmap scales by 1.5 on both axes. Each axis is
                                // truncated on its own, so the two factors can differ slightly.
                                matrix.postScale(bitmapWidth / pageWidth, bitmapHeight / pageHeight);
                                page.render(bitmap, null, matrix, 1);
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                AutoCloseableKt.closeFinally(page, error);
                            }
                        }
                        AutoCloseableKt.closeFinally(page, null);
                    } else {
                        // Reached when no usable page index comes back. The problem is recorded,
                        // and a 1x1 white bitmap is returned so the caller still gets a Bitmap.
                        ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
                        ErrorReporter2.recordUnexpectedWithDefaults("PdfPageDecoder.createFallbackBitmap", "pdf_renderer_empty_document",
                                new IllegalStateException("PdfRenderer returned an empty document"), null, 24);
                        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(-1);
                    }
                    return bitmap;
                }
            case 1:
                {
                    SerialDescriptor descriptor = (SerialDescriptor) payload;
                    int intValue = (Integer) input;
                    // For an element 0 named "id" whose descriptor's serial name is "kotlin.Int",
                    // this returns "id: kotlin.Int".
                    return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).getSerialName();
                }
            case 2:
                {
                    ValueHolder holder = (ValueHolder) payload;
                    MotionEvent event = (MotionEvent) input;
                    ((MotionEventCallback) holder.get()).invoke(event);
                    return unit;
                }
            case 3:
                {
                    PolymorphicSerializerImpl serializer = (PolymorphicSerializerImpl) payload;
                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) input;
                    // Calling getClass() here and in later cases throws NullPointerException on a
                    // null argument before any work starts.
                    builder.getClass();
                    // Builds two required elements: "type", a String descriptor, and "value", a
                    // contextual descriptor named after the base class. A base class Shape gives
                    // "kotlinx.serialization.Polymorphic<Shape>".
                    builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
                    builder.element("value",
                            SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + ((ClassReference) serializer.baseClass).getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE,
                            new SerialDescriptor[0], b -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
                    builder.setAnnotations(CollectionsKt.emptyList());
                    return unit;
                }
            case 4:
                ((EventReceiver) payload).receive((ReceivedEvent) input);
                return unit;
            case 5:
                {
                    Wrapper saver = (Wrapper) payload;
                    MutableState state = (MutableState) input;
                    // Only SnapshotMutableValue states are accepted. Any other MutableState throws
                    // "Failed requirement.".
                    if (state instanceof SnapshotMutableValue) {
                        SnapshotMutableValue snapshotState = (SnapshotMutableValue) state;
                        if (snapshotState.getValue() != null) {
                            Object value = snapshotState.getValue();
                            value.getClass();
                            result = saver.wrap(value);
                        }
                        MutationPolicy policy = snapshotState.getPolicy();
                        policy.getClass();
                        // A non-null value is first wrapped by the saver. A null value leaves
                        // result null, and the result is then paired with the state's mutation
                        // policy.
                        result = new ContactInfoFlow(result, policy);
                    } else {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    return result;
                }
            case 6:
                {
                    SaveFirestoreService service = (SaveFirestoreService) payload;
                    Function0 supplier = (Function0) input;
                    supplier.getClass();
                    // The supplier is handed to the service as is; this case adds nothing else.
                    service.submit(supplier, false);
                    return unit;
                }
            case 7:
                {
                    TextViewSpec spec = (TextViewSpec) payload;
                    Context context = (Context) input;
                    context.getClass();
                    TextView view = new TextView(context);
                    view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                    // The new view, sized by the layout params above, gets spec.text through an
                    // AppContextUtils instance made for the same context.
                    AppContextUtils.create(context).bind(view, spec.text);
                    return view;
                }
            case 8:
                {
                    RevenueCatManager manager = (RevenueCatManager) payload;
                    EventData eventData = (EventData) input;
                    // With a null event, the stored id becomes null. With any status other than
                    // VERIFIED_ON_DEVICE, the current user id is stored. When verified on device,
                    // the previous id is kept only if it still equals the current user id;
                    // otherwise it becomes null.
                    if (eventData != null) {
                        if (eventData.info.verification != VerificationStatus.VERIFIED_ON_DEVICE) {
                            text = TrackerRegistry.Companion.getSharedInstance().currentUserId();
                            result = text;
                        } else {
                            String lastUserId = manager.lastSyncedUserId;
                            if (lastUserId != null && lastUserId.equals(TrackerRegistry.Companion.getSharedInstance().currentUserId())) {
                                text = lastUserId;
                                result = text;
                            }
                        }
                    }
                    manager.lastSyncedUserId = text;
                    // Offerings are reset when there is no event or when lastAccountId differs
                    // from the current user id. For example, lastAccountId "a" with current user
                    // "b" triggers a reset.
                    if (eventData == null || !Intrinsics.areEqual(manager.lastAccountId, TrackerRegistry.Companion.getSharedInstance().currentUserId())) {
                        manager.resetOfferings();
                    }
                    // The event, null included, is published only after the user id fields are
                    // updated, and the monetization state is reported after that.
                    manager.purchaseState.emit(eventData);
                    manager.reportMonetizationState();
                    return unit;
                }
            case 9:
                {
                    ReviewRequestActivity activity = (ReviewRequestActivity) payload;
                    ReviewOutcome outcome = (ReviewOutcome) input;
                    int defaultValue = ReviewRequestActivity.DEFAULT_VALUE;
                    outcome.getClass();
                    // The activity finishes through finishWithRatingTimestamp whatever outcome
                    // arrives.
                    activity.finishWithRatingTimestamp();
                    return unit;
                }
            case 10:
                {
                    ActionHolder holder = (ActionHolder) payload;
                    ActionEvent event = (ActionEvent) input;
                    event.getClass();
                    // Only the latest event is kept; each call overwrites the previous one.
                    holder.lastEvent = event;
                    return unit;
                }
            case 11:
                {
                    Function0 callback = (Function0) payload;
                    Void ignored = (Void) input;
                    // The Void input carries nothing. The callback runs once per call.
                    callback.invoke();
                    return unit;
                }
            case 12:
                {
                    SaveableRegistry registry = ((RegistryHolder) payload).registry;
                    // With no registry, every value counts as saveable, because defaultResult is
                    // true.
                    return registry != null ? registry.canBeSaved(input) : defaultResult;
                }
            case 13:
                // Uses identity, not equals. The collection itself prints as "(this)", while any
                // other element, even an equal one, goes through String.valueOf.
                return input == (OwnerCollection) payload ? "(this)" : String.valueOf(input);
            case 14:
                {
                    SegOnboardActivity activity = (SegOnboardActivity) payload;
                    boolean booleanValue = (Boolean) input;
                    int defaultValue = SegOnboardActivity.DEFAULT_VALUE;
                    OnboardViewModel viewModel = activity.getOnboardingViewModel();
                    MutableStateFlow pendingReset = viewModel.pendingReset;
                    // The pending reset is applied at most once. Settings are reset and then the
                    // flag is cleared, so a later finish does not reset again.
                    if ((Boolean) pendingReset.getValue()) {
                        viewModel.services.store.settings().reset();
                        pendingReset.setValue(Boolean.FALSE);
                    }
                    Intent intent = new Intent(activity, MainActivity.class);
                    // The Boolean input is forwarded unchanged to MainActivity under this extra
                    // key.
                    intent.putExtra("onboarding_ad_consent_required", booleanValue);
                    intent.addFlags(268468224);
                    activity.startActivity(intent);
                    return unit;
                }
            case 15:
                {
                    KeyFilter filter = (KeyFilter) payload;
                    PendingEntry entry = (PendingEntry) input;
                    // Only entries whose key the filter matches are dismissed. Other entries are
                    // left as they are.
                    if (filter.matches(entry.key)) {
                        entry.dismiss();
                    }
                    return unit;
                }
            case 16:
                {
                    Function0 supplier = (Function0) payload;
                    ((List) input).add((Float) supplier.invoke());
                    return true;
                }
            case 17:
                DayNightSetting.setNightMode((Context) payload, (Boolean) input);
                return unit;
            case 18:
                {
                    PurchaseRestoreViewModel viewModel = (PurchaseRestoreViewModel) payload;
                    boolean booleanValue = (Boolean) input;
                    MutableStateFlow uiState = viewModel.uiState;
                    Object value;
                    // A compare-and-set loop. It reads the state, builds the copy and retries if
                    // another writer changed uiState in between, so that writer's update is not
                    // overwritten.
                    while (!uiState.compareAndSet(value = uiState.getValue(), RestoreUiState.copy((RestoreUiState) value, false, false, false, 3))) {}
                    Analytics analytics = (Analytics) viewModel.analytics.getValue();
                    // true logs "active_entitlement" and shows the restored message. false logs
                    // "no_entitlement" and shows the no-purchases message.
                    String outcome = booleanValue ? "active_entitlement" : "no_entitlement";
                    analytics.getClass();
                    Bundle bundle = new Bundle();
                    bundle.putString("outcome", outcome);
                    analytics.logEvent(R.string.analysis_event_purchase_restore_result, bundle);
                    if (booleanValue) {
                        Toasts.show(R.string.message_purchase_restored);
                    } else {
                        Toasts.show(R.string.message_no_purchases_found);
                    }
                    return unit;
                }
            case 19:
                {
                    ShadowLayerSpec spec = (ShadowLayerSpec) payload;
                    LayerScope scope = (LayerScope) input;
                    float elevation = spec.elevation;
                    // The elevation is scaled by density. An elevation of 4 at density 2.5 becomes
                    // 10.
                    scope.setShadowElevation(scope.density.getDensity() * elevation);
                    scope.setShape(spec.shape);
                    scope.setClip(spec.clip);
                    scope.setAmbientShadowColor(spec.ambientColor);
                    scope.setSpotShadowColor(spec.spotColor);
                    return unit;
                }
            case 20:
                {
                    SerializationContext serializationContext = (SerializationContext) payload;
                    TypedKey ordering = (TypedKey) input;
                    ordering.getClass();
                    // Builds a map value with two fields, "direction" and "expression". The
                    // expression is serialized with the same serialization context.
                    ValueBuilder valueBuilder = EvalValue.newBuilder();
                    MapValueBuilder mapBuilder = MapValueProto.newBuilder();
                    mapBuilder.putField("direction", ordering.direction.protoValue);
                    mapBuilder.putField("expression", ordering.expression.toProto(serializationContext));
                    valueBuilder.setMapValue(mapBuilder);
                    ProtoMessage message = valueBuilder.buildMessage();
                    message.getClass();
                    return (EvalValue) message;
                }
            case 21:
                {
                    CharSequence sequence = (CharSequence) payload;
                    kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) input;
                    range.getClass();
                    // The range end is inclusive. Range 2..4 of "abcdef" gives "cde".
                    return kotlin.text.StringsKt.substring(sequence, range);
                }
            case 22:
                {
                    ImagePainter painter = (ImagePainter) payload;
                    ImageLoadState state = (ImageLoadState) input;
                    state.getClass();
                    painter.getClass();
                    // Loading and error states are rebuilt around this painter. A success state is
                    // rebuilt only when its drawable's intrinsic width is 40 or less, otherwise
                    // the same object is returned. EmptyState is returned unchanged.
                    if (state instanceof LoadingState) {
                        result = new LoadingState(painter);
                    } else if (state instanceof ErrorState) {
                        ErrorResult2 errorResult = ((ErrorState) state).result;
                        result = new ErrorState(painter, errorResult);
                    } else if (state instanceof SuccessState) {
                        SuccessState success = (SuccessState) state;
                        result = success;
                        LoadedImageState loaded = success.result;
                        // Drawables with no intrinsic width report -1, so they also take the
                        // rebuild path.
                        if (loaded.drawable.getIntrinsicWidth() <= 40) {
                            result = new SuccessState(painter, loaded);
                        }
                    } else if (state.equals(EmptyState.INSTANCE)) {
                        result = state;
                    } else {
                        Unreachable.fail();
                    }
                    return result;
                }
            case 23:
                {
                    Drawable drawable = (Drawable) payload;
                    DrawingScope scope = (DrawingScope) input;
                    CanvasWrapper canvas = scope.getDrawContext().getCanvas();
                    // The size is packed as two floats: width in the high 32 bits, height in the low 32 bits.
                    drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (scope.getSize() >> 32)),
                            (int) Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)));
                    // Draws into the native canvas behind the scope. A 300.7x200 size gives bounds
                    // (0, 0, 300, 200), because the casts truncate.
                    drawable.draw(CanvasAdapters.toNativeCanvas(canvas));
                    return unit;
                }
            case 24:
                {
                    EventTarget target = (EventTarget) payload;
                    ((SingleArgFunction) input).invoke(target);
                    return unit;
                }
            case 25:
                {
                    SwitchingTask task = (SwitchingTask) payload;
                    TreeNode node = (TreeNode) input;
                    if (node instanceof TextContextMenuDataNode) {
                        // Forwards the node's menu data to the wrapped task and returns true. Any
                        // other node type throws.
                        task.invoke(((TextContextMenuDataNode) node).menuData);
                        result = Boolean.TRUE;
                    } else {
                        throw new IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                    }
                    return result;
                }
            case 26:
                {
                    ScrollBounds bounds = (ScrollBounds) payload;
                    float floatValue = (Float) input;
                    FloatState offset = bounds.offset;
                    // Clamps the change so the offset stays within 0 and maxOffset. At offset 80,
                    // max 100 and delta 30, the new offset would be 110, so the delta becomes 20
                    // and the offset 100. At offset 10 and delta -25, the delta becomes -10 and
                    // the offset 0.
                    float newOffset = offset.getFloatValue() + floatValue;
                    FloatState maxOffset = bounds.maxOffset;
                    if (newOffset > maxOffset.getFloatValue()) {
                        floatValue = maxOffset.getFloatValue() - offset.getFloatValue();
                    } else if (newOffset < 0.0F) {
                        floatValue = -offset.getFloatValue();
                    }
                    offset.setFloatValue(offset.getFloatValue() + floatValue);
                    // Returns the delta actually applied, which can be smaller than the one
                    // requested.
                    return floatValue;
                }
            case 27:
                {
                    ThreePartSerializer serializer = (ThreePartSerializer) payload;
                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) input;
                    builder.getClass();
                    // The three elements are added in this order, so "first", "second" and "third"
                    // get indices 0, 1 and 2.
                    builder.element("first", serializer.firstSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                    builder.element("second", serializer.secondSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                    builder.element("third", serializer.thirdSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                    return unit;
                }
            default:
                {
                    JobFeedCallback callback = (JobFeedCallback) payload;
                    ((ScopeArgument) input).getClass();
                    return new CallbackAdapter(callback, 12);
                }
        }
    }
}
