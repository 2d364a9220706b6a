// Moved out of the build (h4): ActionInvoker2's kinds that nothing constructs (0-6, 8, 11, 14, 15, 17-21, 24 and the
// default: in-app messaging, dispatcher counts, field models, listener registries, serialization descriptors,
// onboarding text state, text selection handles, network constraint tracking, text classification, observers;
// kind 17 serves SelectionStaticTextModifier, which nothing constructs).
// Kind 23 (a TextView's text faded in, with a LazyInitializer(26) after-action that exists nowhere) is constructed
// nowhere either and left too (h4b). The kinds still built (7, 9, 10, 12, 13, 16, 22) stay in
// src/main/java/unnamed/ActionInvoker2.java.
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.net.ConnectivityManager;
import android.os.ParcelFileDescriptor;
import android.view.textclassifier.TextClassification;
import android.widget.TextView;

import io.customer.messaginginapp.state.InAppMessagingManager;
import io.customer.messaginginapp.state.InAppMessagingState;
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * A no-argument function whose invoke runs one of many unrelated actions chosen by kind, on the
 * two objects held in first and second, each cast to the types that kind expects. Every branch
 * runs inside a try whose catch passes any Throwable back up unchanged.
 */
public final class ActionInvoker2UncalledParts implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionInvoker2UncalledParts(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument order differs from the first constructor: the Mapper given here is stored as
     * first.
     */
    public ActionInvoker2UncalledParts(Object second, Mapper first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Always builds kind 6; the boolean is ignored.
     */
    public ActionInvoker2UncalledParts(ListenerRegistry first, RegistryEntry second, boolean unused) {
        this.kind = 6;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    return InAppMessagingManager.a((Mapper) this.first, (InAppMessagingManager) this.second);
                case 1:
                    return InlineInAppMessageViewController.d((InlineInAppMessageViewController) this.first, (InAppMessagingState) this.second);
                case 2:
                    // True when the counter reports at least one for the dispatcher, and false for
                    // zero.
                    return Boolean.valueOf(((DispatcherCounter) this.first).countFor((CoroutineDispatcher2) this.second) > 0);
                case 3: {
                    DerivedValue derivedValue = (DerivedValue) this.first;
                    ContentScreenState screenState = (ContentScreenState) this.second;
                    // The builder is read once, so the model and the pair both hold the same
                    // instance.
                    ContentBuilder contentBuilder = (ContentBuilder) derivedValue.getValue();
                    return new ContentModel(screenState, contentBuilder, new ContentPair((ContentSource) screenState.owner.sourceState.getValue(), contentBuilder));
                }
                case 4:
                    return new FieldModel((FieldHolder) this.first, (FieldState) this.second, DefaultFieldSpec.INSTANCE);
                case 5: {
                    FractionSource source = (FractionSource) this.first;
                    FractionNode node = (FractionNode) this.second;
                    // Takes the dispatcher from the node's container and the node's current width
                    // and height.
                    CoroutineDispatcher2 dispatcher = ParcelWriter.containerOf(node).dispatcher;
                    int width = node.widthState.getIntValue();
                    int height = node.heightState.getIntValue();
                    return FractionSizes.resolveFraction(((InstanceHolder) source).value, dispatcher, width, height);
                }
                case 6: {
                    ListenerRegistry registry = (ListenerRegistry) this.first;
                    RegistryEntry entry = (RegistryEntry) this.second;
                    // Holding the registry lock keeps other writers out between reading the
                    // entries and replacing them.
                    synchronized (registry.lock) {
                        ValueFlow entries = registry.entries;
                        Iterable current = (Iterable) entries.getValue();
                        ArrayList kept = new ArrayList<>();
                        // keeps only the entries before the first one equal to the given entry
                        for (Object item : current) {
                            if (EqualityUtils.areEqual((RegistryEntry) item, entry)) {
                                break;
                            }
                            kept.add(item);
                        }
                        entries.replace(null, kept);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    ActionGate gate = (ActionGate) this.first;
                    Function0 invokable = (Function0) this.second;
                    // When the gate is disabled, the function is not called.
                    if (gate.enabled) {
                        invokable.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 11:
                    // Builds a polymorphic descriptor named by first, with no type parameters; its
                    // elements are added by an action over the sealed serializer.
                    return Checks.buildDescriptor((String) this.first, DescriptorKinds.POLYMORPHIC, new SerialDescriptor[0], new DescriptorBuilderAction((SealedTypeSerializer) this.second, 0));
                case 14: {
                    Mapper callback = (Mapper) this.first;
                    IntState counter = (IntState) this.second;
                    // The callback only runs for a count above zero.
                    if (counter.getIntValue() > 0) {
                        callback.invoke(Integer.valueOf(counter.getIntValue()));
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    OnboardingFlow flow = (OnboardingFlow) this.first;
                    ObservableValue stateHolder = (ObservableValue) this.second;
                    State2 textInput = (State2) stateHolder.getValue();
                    OnboardingStep step = flow.currentStep();
                    textInput.getClass();
                    step.getClass();
                    // Only on the name input step is the text input replaced, by a copy with step
                    // 1; on any other step the same value is set back.
                    stateHolder.setValue(step == OnboardingStep.NAME_INPUT ? State2.withStep(textInput, 1) : textInput);
                    return Unit.INSTANCE;
                }
                case 17:
                    ((ModifierHolder) this.first).modifier = Closeables.combine((SelectionStaticTextModifier) this.second, DefaultModifierSpec.INSTANCE);
                    return Unit.INSTANCE;
                case 18: {
                    SelectionController controller = (SelectionController) this.first;
                    long size = ((PixelSize) ((ObservableValue) this.second).getValue()).packedValue;
                    // With no selection, the result is the unspecified offset.
                    SelectionRange selection = controller.currentSelection();
                    long position;
                    if (selection == null) {
                        position = OffsetFormatter.Companion.getUnspecified_F1C5BW0();
                    } else {
                        CursorHandleType handle = controller.draggingHandle();
                        // An absent handle maps to -1, which also gives the unspecified offset.
                        // Mapped index 1 uses the selection start, 2 uses the end, and 3 is
                        // rejected.
                        int i = handle == null ? -1 : SelectionHandleMapping.$SwitchMap$unnamed$CursorHandleType[handle.ordinal()];
                        if (i != -1) {
                            if (i != 1) {
                                if (i != 2) {
                                    if (i != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    throw new IllegalStateException("SelectionContainer does not support cursor");
                                }
                                position = SelectionHandles.handlePosition(controller, size, selection.end);
                            } else {
                                position = SelectionHandles.handlePosition(controller, size, selection.start);
                            }
                        } else {
                            position = OffsetFormatter.Companion.getUnspecified_F1C5BW0();
                        }
                    }
                    return new OffsetFormatter(position);
                }
                case 19: {
                    ConstraintTracker trackedNetwork = (ConstraintTracker) this.first;
                    ConnectivityManager manager = (ConnectivityManager) this.second;
                    // The lock is shared by every tracker, so removal and unregistering cannot
                    // interleave with other changes.
                    synchronized (SharedNetworkCallback.lock) {
                        Map map = SharedNetworkCallback.trackers;
                        map.remove(trackedNetwork);
                        // Only when the last tracker is gone is the shared callback unregistered.
                        // The cached network, the capabilities and the registered flag are then
                        // reset, so a later registration starts fresh.
                        if (map.isEmpty()) {
                            LogProvider.get().debug(NetworkTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                            manager.unregisterNetworkCallback(SharedNetworkCallback.callback);
                            SharedNetworkCallback.lastCapabilities = null;
                            SharedNetworkCallback.lastNetwork = null;
                            SharedNetworkCallback.registered = false;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 20:
                    ClassificationHelper.applyClassification((Context) this.first, (TextClassification) this.second);
                    return Unit.INSTANCE;
                case 21: {
                    ReportSender reportSender = (ReportSender) this.first;
                    // The width is packed into the high 32 bits and read from there below.
                    long pos = ((PixelSize) ((ObservableValue) this.second).getValue()).packedValue;
                    OffsetFormatter dragPositionFormatter = reportSender.currentDragPosition();
                    long position;
                    if (dragPositionFormatter != null) {
                        long dragPosition = dragPositionFormatter.packedValue;
                        AnnotatedString annotatedString = reportSender.displayedText();
                        // Null or empty text gives no position.
                        if (annotatedString != null && annotatedString.text.length() != 0) {
                            CursorHandleType handle = (CursorHandleType) reportSender.draggingHandle.getValue();
                            int i = handle == null ? -1 : TextHandleMapping.$SwitchMap$unnamed$CursorHandleType[handle.ordinal()];
                            if (i != -1) {
                                long offsetBits;
                                if (i != 1 && i != 2) {
                                    if (i != 3) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    // selectionRange packs two ints. Mapped index 3 takes the low
                                    // 32 bits, and indices 1 and 2 take the high 32 bits: for a
                                    // value of 3 shifted left by 32, plus 7, those are 7 and 3.
                                    offsetBits = reportSender.fieldValue().selectionRange & 0xffffffffL;
                                } else {
                                    offsetBits = reportSender.fieldValue().selectionRange >> 32;
                                }
                                int longBackingField = (int) offsetBits;
                                LayoutState layoutState = reportSender.layoutState;
                                LayoutResult layoutResult;
                                if (layoutState != null && (layoutResult = layoutState.layoutResult()) != null) {
                                    LayoutState currentLayoutState = reportSender.layoutState;
                                    AnnotatedString text;
                                    if (currentLayoutState != null && (text = currentLayoutState.textDelegate.text) != null) {
                                        // Maps the original offset into the transformed text and
                                        // clamps it to the range from 0 to the text length.
                                        int transformedPosition = RequestUtils.clampInt(reportSender.offsetMapping.originalToTransformed(longBackingField), 0, text.text.length());
                                        // The x coordinate is the float whose bits are the high 32
                                        // bits of the mapped drag position.
                                        float handleX = Float.intBitsToFloat((int) (layoutResult.mapPosition(dragPosition) >> 32));
                                        ParagraphSet paragraphs = layoutResult.multiParagraph;
                                        LineMetrics lines = paragraphs.lineInfo;
                                        int line = lines.lineForOffset(transformedPosition);
                                        float lineLeft = paragraphs.lineLeft(line);
                                        float lineRight = paragraphs.lineRight(line);
                                        // Taking the min and max of the line's left and right
                                        // edges makes the clamp work whichever edge is smaller.
                                        float clampedX = RequestUtils.clampFloat(handleX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                        // too far from the line horizontally: no magnifier position
                                        if (!PixelSize.sameSize(pos, PixelSize.Companion.getZero_YbymL2g())
                                                && Math.abs(handleX - clampedX) > (int) (pos >> 32) / 2) {
                                            position = OffsetFormatter.Companion.getUnspecified_F1C5BW0();
                                        } else {
                                            float lineTop = lines.lineTop(line);
                                            // The line's vertical centre: a top of 40 and a bottom
                                            // of 60 give 50.
                                            float lineCenter = (lines.lineBottom(line) - lineTop) / 2.0f + lineTop;
                                            // packs x into the high and y into the low 32 bits
                                            position = (long) Float.floatToRawIntBits(clampedX) << 32
                                                    | Float.floatToRawIntBits(lineCenter) & 0xffffffffL;
                                        }
                                    } else {
                                        position = OffsetFormatter.Companion.getUnspecified_F1C5BW0();
                                    }
                                } else {
                                    position = OffsetFormatter.Companion.getUnspecified_F1C5BW0();
                                }
                            } else {
                                position = OffsetFormatter.Companion.getUnspecified_F1C5BW0();
                            }
                        } else {
                            position = OffsetFormatter.Companion.getUnspecified_F1C5BW0();
                        }
                    } else {
                        position = OffsetFormatter.Companion.getUnspecified_F1C5BW0();
                    }
                    return new OffsetFormatter(position);
                }
                case 23: {
                    TextView textView = (TextView) this.first;
                    textView.setText((String) this.second);
                    // Fades the view in over 300 ms.
                    TypefaceCallback.fadeIn(textView, 300L, new LazyInitializer(26));
                    return Unit.INSTANCE;
                }
                case 24:
                    ((AttachableView) this.first).removeOnAttachStateChangeListener((AttachStateListener) this.second);
                    return Unit.INSTANCE;
                default:
                    ((ObserverRegistry) this.first).remove((RegistryCallback) this.second);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any Throwable, including a checked one, leaves invoke unchanged.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast is never checked, and a checked exception is
        // thrown without being declared. The method never returns normally; its RuntimeException
        // return type lets callers write throw before the call.
        throw (T) thrown;
    }
}
