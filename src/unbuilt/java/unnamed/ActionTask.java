/*
 * Runs one small deferred action chosen by an integer kind and returns that kind's result: Unit, a
 * log message string, a Boolean, a Float or a verification result. Each instance holds two untyped
 * operands, fixed at construction, and invoke casts them to the types its kind expects. The
 * logging kinds build a prefix from a LogIntent's tag list and append a message, most of them
 * through LogFormatter. Other kinds forward operands to listeners, error handlers and state
 * holders. Kind 18 clears a snap controller's state and starts coroutines before it runs a
 * continuation.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The kind selects the behaviour, and first and second are cast to the types that kind expects. A
 * kind paired with the wrong argument types throws ClassCastException.
 */
public final class ActionTask extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 23 have their own branches, and any other value,
     * negative ones included, reaches the toggle branch.
     */
    public final int kind;
    /**
     * First operand, usually the receiver or the log intent for the chosen kind. It is never
     * checked against the kind until invoke casts it.
     */
    public final Object first;
    /**
     * Second operand, usually the payload passed to the receiver or formatted into the message.
     */
    public final Object second;

    public ActionTask(int kind, Object first, Object second) {
        // Arity 0 matches Function0, so invoke takes no arguments and reads everything from the
        // three fields.
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a kind 17 task, which formats the product-not-found message.
     */
    public ActionTask(LogIntent packageType, ProductLookupFailure purchaseInfo, TaskContinuation $completion) {
        // Only the log intent and the failure are kept as operands. The continuation argument is
        // not stored.
        this(17, packageType, purchaseInfo);
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Starts as null so that the unexpected-status path of kind 2 can return it unchanged.
        String text = null;
        // Stays false. It supplies the cancellation flag in kind 9 when the error code is anything
        // other than a cancellation.
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                // A null mapper skips the call, and the task still returns Unit.
                Mapper mapper = (Mapper) first;
                if (mapper != null) {
                    mapper.invoke((SelectionUpdate) second);
                }
                return unit;
            }
            case 1: {
                Mapper mapper = (Mapper) first;
                if (mapper != null) {
                    SelectionState state = (SelectionState) second;
                    EmptyItems empty = EmptyItems.INSTANCE;
                    // Carries the current selection forward and replaces both other slots with the
                    // empty item set.
                    mapper.invoke(new SelectionUpdate(state.current, empty, empty));
                }
                return unit;
            }
            case 2: {
                // Message prefix is the event type's tags joined with no separator, followed by
                // one space. The same prefix is used by every logging kind.
                StringBuilder builder = new StringBuilder(CollectionsKt.joinToString((Iterable) ((LogIntent) first).emojiList, "", "", "", -1, "...", null)).append(' ');
                CacheStatus status = (CacheStatus) second;
                String message;
                switch (status) {
                    case NOT_CHECKED:
                        message = "Latest Offerings requested, fetching from network";
                        break;
                    case NOT_FOUND:
                        message = "No cached Offerings, fetching from network";
                        break;
                    // Any other cache status is reported, and the task yields null instead of a
                    // message.
                    default:
                        DefaultContextGraph.reportUnexpected(status, "Unexpected cache status for fetch: ");
                        return text;
                }
                // For example, tags A and B with status NOT_FOUND give "AB No cached Offerings,
                // fetching from network".
                text = builder.append(message).toString();
                return text;
            }
            case 3:
                ((SelectionListener) first).invoke(((SelectionState) second).current);
                return unit;
            case 4:
                ((SelectionListener) first).invoke((SelectionEvent) second);
                return unit;
            case 5:
                ((PurchaseLogLambda) first).invoke((com.revenuecat.purchases.PurchasesError) second);
                return unit;
            case 6: {
                StringBuilder builder = new StringBuilder(CollectionsKt.joinToString((Iterable) ((LogIntent) first).emojiList, "", "", "", -1, "...", null)).append(' ');
                // For example, a product with id pro produces the tag prefix followed by
                // "Purchasing product: pro".
                return LogFormatter.appendFormatted(new Object[]{((Product) second).getId()}, 1, "Purchasing product: %s", builder);
            }
            case 7: {
                AppUserHandler handler = (AppUserHandler) first;
                // Reads the lateinit field directly. A null value means it was never set, and
                // reaching this throws.
                Object identityManager = ((LateinitHolder) second).value;
                if (identityManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("identityManager");
                    throw null;
                }
                // The result is whatever the handler returns for the app user id that the identity
                // manager currently holds.
                return handler.forAppUser(((IdentityManager) identityManager).currentAppUserId());
            }
            case 8: {
                StringBuilder builder = new StringBuilder(CollectionsKt.joinToString((Iterable) ((LogIntent) first).emojiList, "", "", "", -1, "...", null)).append(' ');
                return LogFormatter.appendFormatted(new Object[]{((StorePackage) second).identifier}, 1, "Package name - %s", builder);
            }
            case 9: {
                ErrorHandler handler = (ErrorHandler) first;
                com.revenuecat.purchases.PurchasesError error = (com.revenuecat.purchases.PurchasesError) second;
                // The cancellation flag is true only for PurchaseCancelledError.
                handler.onError(error, error.getCode() == com.revenuecat.purchases.PurchasesErrorCode.PurchaseCancelledError ? true : fallback);
                return unit;
            }
            case 10: {
                CallbackPair pair = (CallbackPair) first;
                EventData event = (EventData) second;
                ((BiCallback) pair.callback).invoke(event, Boolean.FALSE);
                return unit;
            }
            case 11:
                ((ErrorReceiver) first).receive((com.revenuecat.purchases.PurchasesError) second);
                return unit;
            case 12: {
                EventSink sink = (EventSink) first;
                // compareAndSet lets the sync start at most once per sink, even under concurrent
                // calls. When sync is disabled, the flag is never set.
                if (!sink.settings.syncOptions.disabled && sink.syncStarted.compareAndSet(false, true)) {
                    // Kind 19 binds the sink to the holder, and kind 21 wraps that action.
                    // Invoking the wrapper with false is what starts the sync.
                    PurchasesActionLambda action = new PurchasesActionLambda(19, sink, (BooleanHolder) second);
                    PurchasesActionLambda wrapped = new PurchasesActionLambda(21, sink, action);
                    wrapped.invoke(Boolean.FALSE);
                }
                return unit;
            }
            case 13:
                ((ErrorDispatcher) first).dispatch((com.revenuecat.purchases.PurchasesError) ((FailedResult) (Object) (VerifiedResult) second).error, false);
                return unit;
            case 14:
                ((EventProcessor) first).process((EventData) second);
                return unit;
            case 15: {
                StringBuilder builder = new StringBuilder(CollectionsKt.joinToString((Iterable) ((LogIntent) first).emojiList, "", "", "", -1, "...", null)).append(' ');
                Object[] args = new Object[2];
                RateLimiter limiter = ((EventSink) second).rateLimiter;
                // The reported count is the literal 5, not a value read from the limiter. The
                // period is converted to whole seconds.
                args[0] = 5;
                long period = limiter.period;
                DurationValueCompanion durationCompanion = DurationValue.Companion;
                // For example, a period that converts to 60 whole seconds gives "rate limit
                // reached: 5 per 60 seconds".
                args[1] = DurationValue.toLong(period, DurationUnitKind.SECONDS);
                return LogFormatter.appendFormatted(args, 2,
                        "Sync attributes and offerings rate limit reached: %d per %d seconds. Returning offerings from cache",
                        builder);
            }
            case 16: {
                StringBuilder builder = new StringBuilder(CollectionsKt.joinToString((Iterable) ((LogIntent) first).emojiList, "", "", "", -1, "...", null)).append(' ');
                // The item list from the continuation's state is joined into one string using the
                // helper's defaults, and that string fills the single placeholder.
                return LogFormatter.appendFormatted(new Object[]{CollectionUtils.joinToString((Iterable) ((ProductRequestData) ((TaskContinuation) second).state).items, null, null, null, 0, null, 63)},
                        1, "Products request finished for %s", builder);
            }
            case 17: {
                StringBuilder builder = new StringBuilder(CollectionsKt.joinToString((Iterable) ((LogIntent) first).emojiList, "", "", "", -1, "...", null)).append(' ');
                ProductLookupFailure failure = (ProductLookupFailure) second;
                int reasonCode = failure.reasonCode;
                String reason;
                // Codes without a name here, including 1, go to the default text.
                switch (reasonCode) {
                    case 0:
                        reason = "UNKNOWN";
                        break;
                    case 2:
                        reason = "INVALID_PRODUCT_ID_FORMAT";
                        break;
                    case 3:
                        reason = "PRODUCT_NOT_FOUND";
                        break;
                    case 4:
                        reason = "NO_ELIGIBLE_OFFER";
                        break;
                    default:
                        // For example, reason code 7 gives "UNKNOWN_STATUS_CODE: 7".
                        reason = "UNKNOWN_STATUS_CODE: " + reasonCode;
                        break;
                }
                // The four values fill the placeholders in order: product id, product type, reason
                // text, serialized doc id.
                return LogFormatter.appendFormatted(new Object[]{failure.productId, failure.productType, reason, failure.serializedDocId}, 4,
                        "Product not found: %s - Product Type: %s, Reason: %s, Serialized doc ID: %s", builder);
            }
            case 18: {
                // The target's offset is read before the controller state is reset. Without a
                // target, the snap offset falls back to zero.
                SnapController controller = ((SnapControllerOwner) first).controller;
                ContactInfoFlow selected = controller.selected;
                // The target is looked up before any state below is cleared, so the offset comes
                // from the target as it was when the task started.
                SnapTarget target = controller.currentTarget();
                PackedOffset snapped;
                if (target != null) {
                    long value = target.offsetValue();
                    snapped = new PackedOffset(value);
                } else {
                    snapped = null;
                }
                // The target is looked up a second time for the item check. Nothing is changed
                // between the two lookups.
                SnapTarget currentTarget = controller.currentTarget();
                // The selection is saved and the snapshot job launched only when the current
                // target has an item.
                if ((currentTarget != null ? Integer.valueOf(currentTarget.item.index) : null) != null) {
                    Object value = selected.getValue();
                    controller.lastSelected.setValue(value);
                    long time = controller.snapshotTime();
                    BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask2(controller, time, null, 2));
                }
                // Offset, selection, drag start and drag end are cleared below, and the snap
                // offset keeps the value captured earlier.
                long zero = OffsetFormatter.Companion.getZero_F1C5BW0();
                controller.offset.setValue(new OffsetFormatter(zero));
                selected.setValue(null);
                long packed = snapped != null ? snapped.packed : PackedOffset.Companion.getZero_nOcc_ac();
                controller.snapOffset.setValue(new PackedOffset(packed));
                SnapStore store = controller.store;
                // The store reset runs as a coroutine on the store's own scope rather than inline.
                BuildersKt.launch(store.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StoreResetTask(store, null, 1));
                controller.dragStart.setValue(null);
                controller.dragEnd.setValue(null);
                ((Function0) second).invoke();
                return unit;
            }
            case 19:
                // Returns a Boolean telling whether the first operand equals the controller's
                // current selection. The comparison also handles null values on either side.
                return Intrinsics.areEqual(first, ((SnapController) second).selected.getValue());
            case 20:
                // Divides the supplied value by the second value expressed in thousandths. For
                // example, 30 with 500 gives 30 / 0.5 = 60. A second value of 0 yields an infinite
                // or NaN float rather than an exception.
                return ((Number) ((Function0) ((State) first).getValue()).invoke()).floatValue()
                        / (((Number) ((State) second).getValue()).floatValue() / 1000.0F);
            case 21: {
                StringBuilder builder = new StringBuilder(CollectionsKt.joinToString((Iterable) ((LogIntent) first).emojiList, "", "", "", -1, "...", null)).append(' ');
                ArrayList keys = (ArrayList) second;
                // For example, keys [a, b] give the prefix followed by "Found 2 RevenueCat keys to
                // migrate: [a, b]".
                return builder.append("Found " + keys.size() + " RevenueCat keys to migrate: " + keys).toString();
            }
            case 22: {
                VerificationResult result;
                // Only VerificationException is caught. It is logged with the request name and
                // turned into a FailedResult, and any other exception propagates.
                try {
                    // The first operand must be the raw payload bytes, and the second is the
                    // request name used only in the log line.
                    result = new VerifiedResult(VerificationPayload.PARSER.parse((byte[]) first).content);
                } catch (VerificationException exception) {
                    Log.e("[Purchases] - ERROR",
                            String.format("Verification: Request to '%s' failed verification.",
                                    Arrays.copyOf(new Object[]{(String) second}, 1)), exception);
                    result = new FailedResult(VerificationError.INVALID_RESPONSE_PAYLOAD);
                }
                return result;
            }
            case 23: {
                StringBuilder builder = new StringBuilder(CollectionsKt.joinToString((Iterable) ((LogIntent) first).emojiList, "", "", "", -1, "...", null)).append(' ');
                // The whole list fills one placeholder, so it appears as its toString text.
                return LogFormatter.appendFormatted(new Object[]{(List) second}, 1, "There were some subscriber attributes errors: %s", builder);
            }
            default: {
                // Toggles the boolean state and marks the tracker as changed. Every kind above 23
                // lands here.
                MutableState state = (MutableState) first;
                // The stored value is unboxed as a Boolean, so a null value throws
                // NullPointerException before the tracker is marked.
                state.setValue(!(Boolean) state.getValue());
                ((ChangeTracker) second).changed = true;
                return unit;
            }
        }
    }
}
