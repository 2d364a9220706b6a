// Moved out of the build (h2): SwitchLambda's cases that nothing constructs (0-6, 8-16, 18-28 and the default:
// RevenueCat billing wrappers and listeners, serialization descriptors, snapshot checks and more). The cases still
// built (7 SizeAnimationNode's colour converter, 17 KeyboardZoomController's fling) stay in
// src/main/java/unnamed/SwitchLambda.java.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.serialization.KSerializer;

import org.json.JSONObject;

/**
 * invoke picks its behaviour from caseIndex: obj is the per-call input for that case, and captured
 * is the object fixed at construction.
 */
public final class SwitchLambdaUncalledParts extends ContinuationLambdaBase implements Mapper {
    public final int caseIndex;
    public final Object captured;

    public SwitchLambdaUncalledParts(Object obj, int i) {
        super(1);
        this.caseIndex = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 28 reads z, as its result when the two ids differ.
        boolean z = true;
        switch (this.caseIndex) {
            case 0 :
                BillingResult billingResult = (BillingResult) obj;
                int ownerState = Owner.sharedState;
                // The billing result is dropped when the owner has no listener.
                Listener listener = ((Owner) this.captured).getListener();
                if (listener != null) {
                    listener.onBillingResult(billingResult);
                }
                return Unit.INSTANCE;
            case 1 :
                final Map dictionary = (Map) obj;
                // Fills the caller's map in place; existing "error" and "message" entries are
                // overwritten.
                dictionary.put("error", ((Throwable) this.captured).toString());
                dictionary.put("message", "Exception in Analytics Scope");
                return Unit.INSTANCE;
            case 2 :
                return Checks3.check(obj, this.captured);
            case 3 :
                Encoder encoder = (Encoder) obj;
                final ArrayList value = (ArrayList) this.captured;
                // Items are written in list order, each with both extra arguments 0.
                int size = value.size();
                int i = 0;
                while (i < size) {
                    Encoder.write(encoder, (EncoderItem) value.get(i), 0, 0);
                    i++;
                }
                return Unit.INSTANCE;
            case 4 :
                BillingResult billingResult2 = (BillingResult) obj;
                final Dispatcher dispatcher = (Dispatcher) this.captured;
                // A null result calls onEmpty instead of reaching the listener.
                if (billingResult2 == null) {
                    dispatcher.onEmpty();
                } else {
                    dispatcher.listener.invoke(billingResult2);
                }
                return Unit.INSTANCE;
            case 5 :
                Boolean it2 = (Boolean) obj;
                final LogLevel level = LogLevel.DEBUG;
                // Logs only when the configured level is DEBUG or earlier in the enum order; the
                // captured action runs either way, and the Boolean argument is ignored.
                if (LogConfig.level.compareTo(level) <= 0) {
                    LogHelper.log(level, new StringBuilder("[Purchases] - "), "Block store cached UserID cleared if any");
                }
                ((Action) this.captured).invoke();
                return Unit.INSTANCE;
            case 6 :
                byte[] bytes = (byte[]) obj;
                Object remoteConfigBlob = null;
                try {
                    JsonFormat json = JsonHolder.format;
                    // The bytes are decoded as UTF-8 before JSON parsing.
                    String jsonText = new String(bytes, Charsets.utf8);
                    remoteConfigBlob = json.decodeFromString(jsonText, (KSerializer) RemoteConfigBlob.Companion.serializer());
                } catch (DecodeException decodeException) {
                    // Only a DecodeException is caught; it is logged with the captured item name
                    // and null is returned, while other exceptions propagate.
                    Log.e("[Purchases] - ERROR", "Failed to parse remote config blob for item '" + (String) this.captured + "' as JSON.", decodeException);
                }
                return remoteConfigBlob;
            case 8 :
                Transform transform = (Transform) obj;
                final TransformSpec spec = (TransformSpec) this.captured;
                // NaN means "not set" for every field here; the pivot is changed when at least one
                // axis is set, with 0.5 filling the other, so pivotX 0.2 and pivotY NaN give a
                // pivot of (0.2, 0.5).
                if (!(Float.isNaN(spec.pivotX) && Float.isNaN(spec.pivotY))) {
                    transform.setPivot(RequestUtils.toPivot(Float.isNaN(spec.pivotX) ? 0.5f : spec.pivotX, Float.isNaN(spec.pivotY) ? 0.5f : spec.pivotY));
                }
                if (!Float.isNaN(spec.rotation)) {
                    transform.setRotation(spec.rotation);
                }
                if (!Float.isNaN(spec.rotationX)) {
                    transform.setRotationX(spec.rotationX);
                }
                if (!Float.isNaN(spec.rotationY)) {
                    transform.setRotationY(spec.rotationY);
                }
                if (!Float.isNaN(spec.translationX)) {
                    transform.setTranslationX(spec.translationX);
                }
                if (!Float.isNaN(spec.translationY)) {
                    transform.setTranslationY(spec.translationY);
                }
                if (!Float.isNaN(spec.translationZ)) {
                    transform.setTranslationZ(spec.translationZ);
                }
                // A missing scale axis falls back to 1.0, so scaleX 2 and scaleY NaN set scales of
                // 2 and 1; with both NaN the scales are left untouched.
                if (!(Float.isNaN(spec.scaleX) && Float.isNaN(spec.scaleY))) {
                    transform.setScaleX(Float.isNaN(spec.scaleX) ? 1.0f : spec.scaleX);
                    transform.setScaleY(Float.isNaN(spec.scaleY) ? 1.0f : spec.scaleY);
                }
                if (!Float.isNaN(spec.alpha)) {
                    transform.setAlpha(spec.alpha);
                }
                return Unit.INSTANCE;
            case 9 :
                Event event4 = (Event) obj;
                final Scheduler scheduler = (Scheduler) this.captured;
                // The event is handed to the scheduler's executor, so invoke returns before the
                // task runs.
                scheduler.executor().execute(new SchedulerTask(scheduler, event4, 0));
                return Unit.INSTANCE;
            case 10 :
                Request request2 = (Request) obj;
                final Sender sender = (Sender) this.captured;
                Executor executor2 = sender.executor;
                // An executor that was never set raises UninitializedPropertyAccessException, so
                // the throw after it is never reached.
                if (executor2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("executor");
                    throw null;
                }
                executor2.execute(new TaskRunnable(25, sender, request2));
                return Unit.INSTANCE;
            case 11 :
                Request request = (Request) obj;
                final Receiver receiver = (Receiver) this.captured;
                Executor executor = receiver.executor;
                if (executor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("executor");
                    throw null;
                }
                executor.execute(new ReceiverTask(receiver, request, 0));
                return Unit.INSTANCE;
            case 12 :
                Event event3 = (Event) obj;
                final Presenter presenter = (Presenter) this.captured;
                presenter.executor().execute(new PresenterTask(presenter, event3, 0));
                return Unit.INSTANCE;
            case 13 :
                // The low 32 bits are dropped: with packed (5L << 32) | 7 and a mapper that
                // returns 9 for 5, the result is 9L << 32, with a low half of 0.
                long packed13 = ((PackedValue) obj).packedValue;
                // Map the upper 32 bits and place the result back into the upper half
                long shifted13 = (long) ((Number) ((OffsetMapper) this.captured).invoke((int) (packed13 >> 32))).intValue() << 32;
                return new Unpacked(shifted13);
            case 14 :
                // Same mapping as case 13.
                long packed14 = ((PackedValue) obj).packedValue;
                long shifted14 = (long) ((Number) ((OffsetMapper) this.captured).invoke((int) (packed14 >> 32))).intValue() << 32;
                return new Unpacked(shifted14);
            case 15 :
                ChildSequence childSequence = (ChildSequence) obj;
                final Consumer consumer = (Consumer) this.captured;
                // The child sequence is wrapped with the JSON object parser before it reaches the
                // consumer.
                consumer.invoke(new Mapping(childSequence, ValueMapper.JsonObjectParser, 1));
                return Unit.INSTANCE;
            case 16 :
                Client client = (Client) obj;
                // The AtomicBoolean is shared with the callback.
                final AtomicBoolean hasFailed = new AtomicBoolean(false);
                final ResultListener resultListener = (ResultListener) this.captured;
                ConsoleCallback callback = new ConsoleCallback(1, hasFailed, resultListener);
                // The task runs with a 30000 ms timeout and a timeout task; a null return means
                // the call never started, so the unavailable outcome is logged and given straight
                // to the callback with null data.
                if (Client.runWithTimeout(new ClientTask(client, callback), 30000L, new TimeoutTask(18, client, callback), client.getHandler(), client.getExecutor()) == null) {
                    BillingOutcome outcome = client.unavailableResult();
                    client.logResult(25, 13, outcome);
                    callback.onResult(outcome, null);
                }
                return Unit.INSTANCE;
            case 18 :
                Throwable error = (Throwable) obj;
                ((JsEvaluation) this.captured).cancel(false);
                return Unit.INSTANCE;
            case 19 :
                BillingResult it3 = (BillingResult) obj;
                final PurchasesActionLambda lambda19 = (PurchasesActionLambda) this.captured;
                lambda19.invoke(it3);
                return Unit.INSTANCE;
            case 20 :
                MappingResponse mapping = (MappingResponse) obj;
                ProductCache cache = (ProductCache) ((CacheHolder) this.captured).cache;
                // Products and timestamp are written under the cache lock, products first; the
                // inner synchronized on the same object re-enters the lock it already holds, and
                // apply() writes the preferences asynchronously.
                synchronized (cache) {
                    JSONObject mappingJson = mapping.toJson();
                    cache.prefs.edit().putString((String) cache.keyProducts.getValue(), mappingJson.toString()).apply();
                    synchronized (cache) {
                        Date now = new Date();
                        cache.prefs.edit().putLong((String) cache.keyTimestamp.getValue(), now.getTime()).apply();
                    }
                }
                final LogLevel level2 = LogLevel.DEBUG;
                if (LogConfig.level.compareTo(level2) <= 0) {
                    LogHelper.log(level2, new StringBuilder("[Purchases] - "), "Successfully updated product entitlement mappings.");
                }
                return Unit.INSTANCE;
            case 21 :
                BillingResult billingResult3 = (BillingResult) obj;
                // Passes the result on to another instance of this class.
                final SwitchLambdaUncalledParts listener22 = (SwitchLambdaUncalledParts) this.captured;
                listener22.invoke(billingResult3);
                return Unit.INSTANCE;
            case 22 :
                EventData it4 = (EventData) obj;
                final PurchaseLogLambda lambda22 = (PurchaseLogLambda) this.captured;
                // The event is passed through unchanged.
                lambda22.invoke(it4);
                return Unit.INSTANCE;
            case 23 :
                final Supplier0 function02 = (Supplier0) this.captured;
                // The argument is ignored; only the captured function runs.
                function02.invoke();
                return Unit.INSTANCE;
            case 24 :
                BillingResult result = (BillingResult) obj;
                // The result is checked before it reaches the callback taken from the holder's
                // context.
                RenderChecks.check(result);
                final BillingCallback billingCallback = (BillingCallback) ((ContextHolder) this.captured).context;
                billingCallback.invoke(result);
                return Unit.INSTANCE;
            case 25 :
                Unit unit2 = Unit.INSTANCE;
                Client historyClient = (Client) obj;
                final AtomicBoolean hasFailed2 = new AtomicBoolean(false);
                final Query query2 = (Query) this.captured;
                Date requestStartTime = new Date();
                // fromString gives null for an unrecognised product type; in that case no query is
                // sent, the error is logged with the method name, and the query fails with an
                // outcome of code 5.
                ProductType productType2 = ProductTypes.fromString(((PurchaseHistoryParams) query2.params).productType);
                Unit historyResult;
                if (productType2 != null) {
                    historyClient.queryPurchases(productType2, new PurchaseHistoryCallback(5, hasFailed2, query2, requestStartTime));
                    historyResult = unit2;
                } else {
                    historyResult = null;
                }
                // historyResult stays null only in the invalid-type branch, which is what routes
                // control into the failure report.
                if (historyResult == null) {
                    Log.e("[Purchases] - ERROR", String.format("Invalid product type passed to %s.", Arrays.copyOf(new Object[]{"queryPurchaseHistory"}, 1)));
                    OutcomeBuilder builder = BillingOutcome.builder();
                    builder.code = 5;
                    Dispatcher.fail(query2, builder.build(), null, null, 12);
                }
                return unit2;
            case 26 :
                Unit unit = Unit.INSTANCE;
                Client purchasesClient = (Client) obj;
                final Query queryParams = (Query) this.captured;
                final PurchasesParams params = (PurchasesParams) queryParams.params;
                // Same validation as case 25, but a valid type starts a purchases query whose
                // listener hands its result on to a NextListener for the same query.
                ProductType productType = ProductTypes.fromString(params.productType);
                Unit purchasesResult;
                if (productType != null) {
                    final String type = params.productType;
                    final NextListener stage8 = new NextListener(queryParams, 0);
                    final AtomicBoolean hasFailed3 = new AtomicBoolean(false);
                    final Date requestStartTime2 = new Date();
                    purchasesClient.queryPurchases(productType, new PurchaseUpdateListener(hasFailed3, queryParams, type, requestStartTime2, stage8));
                    purchasesResult = unit;
                } else {
                    purchasesResult = null;
                }
                if (purchasesResult == null) {
                    Log.e("[Purchases] - ERROR", String.format("Invalid product type passed to %s.", Arrays.copyOf(new Object[]{"queryPurchasesByType"}, 1)));
                    OutcomeBuilder builder2 = BillingOutcome.builder();
                    builder2.code = 5;
                    // Unlike case 25, the failure also passes DefaultFieldSpec.instance.
                    Dispatcher.fail(queryParams, builder2.build(), DefaultFieldSpec.instance, null, 12);
                }
                return unit;
            case 27 :
                Sample sample = (Sample) obj;
                final MutableState state = (MutableState) this.captured;
                // The sample's measured value is stored in the state wrapped in an
                // OffsetFormatter.
                long measured = ModifierFactory.measure(sample);
                state.setValue(new OffsetFormatter(measured));
                return Unit.INSTANCE;
            case 28 :
                AccountSnapshot snapshot2 = (AccountSnapshot) obj;
                final AccountSnapshot snapshot = (AccountSnapshot) this.captured;
                // Returns false when both snapshots carry the same state id and true otherwise.
                return snapshot2.state.id == snapshot.state.id ? false : z;
            default :
                final SerialDescriptorBuilder descriptorBuilder = (SerialDescriptorBuilder) obj;
                // The descriptor builder receives the annotations of the captured descriptor.
                SerialDescriptorBuilder.addAnnotations(descriptorBuilder, ((DescriptorSource) this.captured).descriptor, Annotations.defaults, 12);
                return Unit.INSTANCE;
        }
    }
}
