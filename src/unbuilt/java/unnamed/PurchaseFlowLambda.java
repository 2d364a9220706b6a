/*
 * One callback type runs either of two flows, chosen by caseIndex, which each constructor fixes.
 * Case 0 takes a BillingResult where null means no error: it builds billing flow parameters for an
 * in-app or subscription product, tracks a purchase-started diagnostics event when a tracker
 * exists, and launches the flow through the owner's withConnectedClient; a non-null result goes to
 * the purchases listener instead. The default case takes a customer-info result, tracks timing and
 * outcome diagnostics when asked to, then hands success or failure to the callback. The generic
 * fields hold different types in each case, so the casts in invoke depend on which constructor set
 * them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class PurchaseFlowLambda extends ContinuationLambdaBase implements Mapper {
    /**
     * 0 from the purchase constructor, 1 from the customer-info constructor; any value other than
     * 0 takes the default branch of invoke.
     */
    public final int caseIndex;
    public final Object owner;
    /**
     * GoogleStoreProduct in case 0, the request start Date in the default case.
     */
    public final Object product;
    /**
     * In case 0 a String that is given to AccountIds.from as the account id; in the default case
     * the FetchPolicy.
     */
    public final Object extra;
    /**
     * In case 0 it decides whether a subscription purchase gets the account id; in the default
     * case it gates the diagnostics event on unsynced purchases.
     */
    public final boolean flag;
    /**
     * Activity used to launch the flow in case 0; CustomerInfoCallback in the default case.
     */
    public final Object context;

    public PurchaseFlowLambda(BillingWrapper owner, GoogleStoreProduct product, AppUtils appUtils, String extra, boolean flag,
                              Activity context) {
        super(1);
        this.caseIndex = 0;
        this.owner = owner;
        this.product = product;
        this.extra = extra;
        this.flag = flag;
        this.context = context;
    }

    public PurchaseFlowLambda(CustomerInfoHelper owner, boolean flag, Date date, FetchPolicy fetchPolicy,
                              CustomerInfoCallback callbackHandler) {
        super(1);
        this.caseIndex = 1;
        this.owner = owner;
        this.flag = flag;
        this.product = date;
        this.extra = fetchPolicy;
        this.context = callbackHandler;
    }

    @Override
    public final Object invoke(Object result) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        Object context = this.context;
        Object extra = this.extra;
        Object product = this.product;
        boolean flag = this.flag;
        Object owner = this.owner;

        switch (caseIndex) {
            case 0: {
                // The cast to BillingResult happens before the null check; null is valid here and
                // means the client is ready.
                BillingResult billingResult = (BillingResult) result;
                PurchasableItem purchasable = (GoogleStoreProduct) product;
                BillingWrapper this$0 = (BillingWrapper) owner;
                String offerToken = (String) extra;

                // A non-null result is an error: it is passed to the purchases listener when one
                // is set, and nothing is launched.
                if (billingResult != null) {
                    PurchaseCallback listener = this$0.getPurchasesListener();
                    if (listener != null) {
                        listener.onPurchaseError(billingResult);
                    }
                    return unit;
                }

                String str = offerToken;
                int defaultMode = BillingWrapper.defaultMode;
                // Message for the EvalException thrown when the billing builder classes cannot be
                // loaded.
                String str2 = "Error building BillingFlowParams which is required to perform purchases in the Play store. This is due to an issue in Google's Billing Client library. Please check https://errors.rev.cat/no-core-library-desugaring for more info and to fix this issue.";

                OutcomeSuccess buildResult;
                // In-app branch: the product's details are required, the default offer's token is
                // copied when the offer and token exist, and the account id is always set.
                if (purchasable instanceof GoogleInAppProduct) {
                    GoogleInAppProduct googleProduct = (GoogleInAppProduct) purchasable;
                    ContextHolder paramsBuilder = new ContextHolder(8, false);
                    StoreProductDetails productDetails = googleProduct.productDetails;
                    paramsBuilder.productDetails = productDetails;
                    if (productDetails.getDefaultOffer() != null) {
                        productDetails.getDefaultOffer().getClass();
                        String token = productDetails.getDefaultOffer().offerToken;
                        if (token != null) {
                            paramsBuilder.offerToken = token;
                        }
                    }
                    // Without product details the flow is abandoned through Assertions.fail, and
                    // invoke returns null, not Unit.
                    if ((StoreProductDetails) paramsBuilder.productDetails == null) {
                        Assertions.fail("ProductDetails is required for constructing ProductDetailsParams.");
                        return null;
                    }
                    ProductParams productParams = new ProductParams(paramsBuilder);
                    try {
                        FlowParamsBuilder builder = new FlowParamsBuilder(14);
                        FlowExtraParams params = new FlowExtraParams();
                        params.mode = 0;
                        params.enabled = true;
                        builder.extraParams = params;

                        List list = Checks3.listOf(productParams);
                        builder.productList = new ArrayList<>(list);
                        builder.accountId = AccountIds.from(str);

                        FlowParams flowParams = builder.build();
                        buildResult = new OutcomeSuccess(flowParams);
                    } catch (NoClassDefFoundError err) {
                        throw new EvalException(7, str2, err);
                    }
                } else if (purchasable instanceof GoogleSubscriptionProduct) {
                    // Subscription branch: the list starts with the product's own params, then any
                    // add-on params in order.
                    GoogleSubscriptionProduct googleProduct = (GoogleSubscriptionProduct) purchasable;
                    ArrayList productList = new ArrayList();
                    // addons is created empty here, so the loop below adds nothing and only the
                    // main product's params reach the builder.
                    ArrayList addons = new ArrayList();
                    productList.add(BillingWrapper.toProductParams(googleProduct));

                    ArrayList mapped = new ArrayList(CollectionSizer.sizeOrDefault(addons, 10));
                    int size = addons.size();
                    int idx = 0;
                    while (idx < size) {
                        GoogleSubscriptionProduct addon = (GoogleSubscriptionProduct) addons.get(idx);
                        mapped.add(BillingWrapper.toProductParams(addon));
                        idx++;
                    }
                    productList.addAll(mapped);

                    try {
                        FlowParamsBuilder builder = new FlowParamsBuilder(14);
                        FlowExtraParams params = new FlowExtraParams();
                        params.mode = 0;
                        params.enabled = true;
                        builder.extraParams = params;
                        builder.productList = new ArrayList<>(productList);
                        // Unlike the in-app branch, the account id is attached only when flag is
                        // true.
                        if (flag) {
                            builder.accountId = AccountIds.from(str);
                        }
                        FlowParams flowParams = builder.build();
                        buildResult = new OutcomeSuccess(flowParams);
                    } catch (NoClassDefFoundError err) {
                        throw new EvalException(7, str2, err);
                    }
                } else {
                    // Products of any other type end the call through noBranchMatched and return
                    // null, with no event and no launch.
                    WhenErrors.noBranchMatched();
                    unit = null;
                    return unit;
                }

                // Diagnostics are optional; with no tracker the code goes straight to launching.
                DiagnosticsTracker eventTracker = this$0.diagnosticsTracker;
                if (eventTracker != null) {
                    GoogleSubscriptionProduct prod = null;
                    if (purchasable instanceof GoogleSubscriptionProduct) prod = (GoogleSubscriptionProduct) purchasable;
                    StoreProductDetails pd = null;
                    if (prod != null) pd = prod.productDetails;

                    ArrayList offerList = null;
                    ArrayList phaseList = null;
                    Boolean hasIntroTrial = null;
                    Boolean hasIntroPrice = null;

                    // Only subscription products with offer details get pricing info; for in-app
                    // products both intro flags stay null.
                    if (pd != null && (offerList = pd.subscriptionOfferDetails) != null) {
                        // find offer
                        SubscriptionOffer matchedOffer = null;
                        for (Object obj : offerList) {
                            SubscriptionOffer off = (SubscriptionOffer) obj;
                            if (Intrinsics.areEqual(off.offerToken, prod.offerToken)) {
                                matchedOffer = off;
                                break;
                            }
                        }
                        // When no offer has the product's offerToken, noSuchElement is reported
                        // and invoke returns null before the flow is launched.
                        if (matchedOffer == null) {
                            ErrorReporter.noSuchElement("Collection contains no element matching the predicate.");
                            return null;
                        }
                        phaseList = matchedOffer.pricingPhases.pricingPhaseList;
                    }

                    // hasIntroTrial is true when any pricing phase costs 0 micros; phases of 0,
                    // 990000 and 4990000 micros give true, and an empty list gives false.
                    if (phaseList != null) {
                        boolean hasFreeTrial = false;
                        if (!phaseList.isEmpty()) {
                            boolean anyFree = false;
                            for (Object phase : phaseList) {
                                if (((PricingPhase) phase).priceAmountMicros == 0L) {
                                    anyFree = true;
                                    break;
                                }
                            }
                            hasFreeTrial = anyFree;
                        }
                        hasIntroTrial = hasFreeTrial;
                    }

                    if (phaseList != null) {
                        // hasIntroPrice looks only at the phases returned by
                        // CollectionUtils.slice, and is true when any of them has a price above 0
                        // micros; an empty slice gives false.
                        Iterable payable = (Iterable) CollectionUtils.slice(phaseList);
                        boolean anyPayable = false;
                        if (payable instanceof Collection && ((Collection) payable).isEmpty()) {
                            anyPayable = false;
                        } else {
                            for (Object obj : payable) {
                                if (((PricingPhase) obj).priceAmountMicros > 0L) {
                                    anyPayable = true;
                                    break;
                                }
                            }
                        }
                        hasIntroPrice = anyPayable;
                    }

                    String sku = purchasable.getProductId();
                    // getClass() throws NullPointerException when the product id is null, before
                    // any event is sent.
                    sku.getClass();

                    // old_product_id is always null here, and the intro flags are null when no
                    // pricing phases were found; the map goes through ColorPicker.compact before
                    // tracking.
                    Pair2[] pairs = new Pair2[]{
                            new Pair2("product_id", sku),
                            new Pair2("old_product_id", null),
                            new Pair2("has_intro_trial", hasIntroTrial),
                            new Pair2("has_intro_price", hasIntroPrice)
                    };
                    Map pMap = MapFactory.mapOf(pairs);
                    Map data = ColorPicker.compact(pMap);

                    eventTracker.track(DiagnosticsEvent.GOOGLE_PURCHASE_STARTED, data);
                }

                // launch
                Activity activity = (Activity) context;
                FlowParams flowParams = (FlowParams) buildResult.value;

                // A null launch intent only logs a WARNING message; the launch below still goes
                // ahead.
                if (activity.getIntent() == null) {
                    PurchaseEventType type = PurchaseEventType.WARNING;
                    LogMessage msgBlock = new LogMessage(type, 8);

                    // Which case runs depends on the PurchaseLogMappings table for WARNING.
                    // Leveled cases log only when LogConfig.minLevel is at or below their level,
                    // and the error cases always log.
                    switch (PurchaseLogMappings.$SwitchMap$unnamed$PurchaseEventType[type.ordinal()]) {
                        case 1: {
                            LogLevel lvl = LogLevel.DEBUG;
                            if (LogConfig.minLevel.compareTo(lvl) <= 0) {
                                Log.d(LogFormatter.format(lvl, new StringBuilder("[Purchases] - ")), (String) msgBlock.invoke());
                            }
                            break;
                        }
                        case 2: {
                            Log.e("[Purchases] - ERROR", (String) msgBlock.invoke());
                            break;
                        }
                        case 3: {
                            LogLevel lvl = LogLevel.WARN;
                            if (LogConfig.minLevel.compareTo(lvl) <= 0) {
                                Log.w(LogFormatter.format(lvl, new StringBuilder("[Purchases] - ")), (String) msgBlock.invoke());
                            }
                            break;
                        }
                        case 4: {
                            LogLevel lvl = LogLevel.INFO;
                            if (LogConfig.minLevel.compareTo(lvl) <= 0) {
                                Log.i(LogFormatter.format(lvl, new StringBuilder("[Purchases] - ")), (String) msgBlock.invoke());
                            }
                            break;
                        }
                        case 5: {
                            LogLevel lvl = LogLevel.DEBUG;
                            if (LogConfig.minLevel.compareTo(lvl) <= 0) {
                                Log.d(LogFormatter.format(lvl, new StringBuilder("[Purchases] - ")), (String) msgBlock.invoke());
                            }
                            break;
                        }
                        case 6: {
                            Log.e("[Purchases] - ERROR", (String) msgBlock.invoke());
                            break;
                        }
                        case 7: {
                            LogLevel lvl = LogLevel.INFO;
                            if (LogConfig.minLevel.compareTo(lvl) <= 0) {
                                Log.i(LogFormatter.format(lvl, new StringBuilder("[Purchases] - ")), (String) msgBlock.invoke());
                            }
                            break;
                        }
                        case 8: {
                            LogLevel lvl = LogLevel.DEBUG;
                            if (LogConfig.minLevel.compareTo(lvl) <= 0) {
                                Log.d(LogFormatter.format(lvl, new StringBuilder("[Purchases] - ")), (String) msgBlock.invoke());
                            }
                            break;
                        }
                        case 9: {
                            LogLevel lvl = LogLevel.DEBUG;
                            if (LogConfig.minLevel.compareTo(lvl) <= 0) {
                                Log.d(LogFormatter.format(lvl, new StringBuilder("[Purchases] - ")), (String) msgBlock.invoke());
                            }
                            break;
                        }
                        case 10: {
                            LogLevel lvl = LogLevel.WARN;
                            if (LogConfig.minLevel.compareTo(lvl) <= 0) {
                                Log.w(LogFormatter.format(lvl, new StringBuilder("[Purchases] - ")), (String) msgBlock.invoke());
                            }
                            break;
                        }
                        case 11: {
                            LogLevel lvl = LogLevel.WARN;
                            if (LogConfig.minLevel.compareTo(lvl) <= 0) {
                                Log.w(LogFormatter.format(lvl, new StringBuilder("[Purchases] - ")), (String) msgBlock.invoke());
                            }
                            break;
                        }
                        case 12: {
                            Log.e("[Purchases] - ERROR", (String) msgBlock.invoke());
                            break;
                        }
                        case 13: {
                            LogLevel lvl = LogLevel.WARN;
                            if (LogConfig.minLevel.compareTo(lvl) <= 0) {
                                Log.w(LogFormatter.format(lvl, new StringBuilder("[Purchases] - ")), (String) msgBlock.invoke());
                            }
                            break;
                        }
                        case 14: {
                            Log.e("[Purchases] - ERROR", (String) msgBlock.invoke());
                            break;
                        }
                    }
                }

                // The flow is launched through withConnectedClient, with CallbackAction as the
                // error path and PurchasesActionLambda carrying the activity and built params.
                CallbackAction onError = new CallbackAction(this$0, 2);
                PurchasesActionLambda launchFlow = new PurchasesActionLambda(5, activity, flowParams);
                this$0.withConnectedClient(onError, launchFlow);
                return unit;
            }
            default: {
                CustomerInfoResult wrapper = (CustomerInfoResult) result;
                // getClass() throws NullPointerException on a null result wrapper, before the
                // callback is reached.
                wrapper.getClass();
                Outcome value = wrapper.result;
                CustomerInfoHelper this$0 = (CustomerInfoHelper) owner;
                Date startTime = (Date) product;
                boolean hadUnsyncedPurchases = flag;
                DiagnosticsTracker eventTracker = this$0.diagnosticsTracker;
                FetchPolicy fetchPolicy = (FetchPolicy) extra;

                EventData info = null;
                BillingResult error = null;

                // The diagnostics event is sent only when unsynced purchases were flagged and a
                // tracker exists; the callback below runs either way.
                if (hadUnsyncedPurchases && eventTracker != null) {
                    // Elapsed time from the stored start Date to now, reported later in
                    // milliseconds as response_time_millis.
                    long realDur = ColorPicker.between(Duration.Companion, startTime, new Date());
                    if (value instanceof OutcomeSuccess) {
                        info = (EventData) ((OutcomeSuccess) value).value;
                    } else {
                        // An Outcome that is neither success nor failure ends through
                        // noBranchMatched and returns null, so the callback is never called.
                        if (!(value instanceof OutcomeFailure)) {
                            WhenErrors.noBranchMatched();
                            unit = null;
                            return unit;
                        }
                    }

                    if (!(value instanceof OutcomeSuccess)) {
                        if (value instanceof OutcomeFailure) {
                            error = (BillingResult) ((OutcomeFailure) value).value;
                        } else {
                            WhenErrors.noBranchMatched();
                            unit = null;
                            return unit;
                        }
                    }

                    CustomerInfo customerInfo = (info != null) ? info.customerInfo : null;
                    VerificationResult verificationResult = (customerInfo != null) ? customerInfo.verification : null;
                    Boolean hadUnsynced = wrapper.hadUnsyncedPurchases;

                    String errMessage = null;
                    Integer errCode = null;
                    // Error description and code are filled only on failure; on success both stay
                    // null.
                    if (error != null) {
                        errMessage = error.response.getDescription();
                        ErrorKind resp = error.response;
                        if (resp != null) {
                            errCode = resp.getCode();
                        }
                    }

                    DiagnosticsEvent evtName = DiagnosticsEvent.GET_CUSTOMER_INFO_RESULT;
                    // getClass() throws NullPointerException on a null fetch policy; its enum name
                    // is what gets reported.
                    fetchPolicy.getClass();
                    String policyName = fetchPolicy.name();

                    Pair2[] tempPairs = new Pair2[]{
                            new Pair2("fetch_policy", policyName),
                            new Pair2("verification_result", verificationResult != null ? verificationResult.name() : null),
                            new Pair2("had_unsynced_purchases_before", hadUnsynced)
                    };

                    // Final event order: fetch_policy, verification_result,
                    // had_unsynced_purchases_before, error_message, error_code,
                    // response_time_millis.
                    Pair2[] pairs = new Pair2[6];
                    pairs[0] = tempPairs[0]; // fetch_policy
                    pairs[1] = tempPairs[1];
                    pairs[2] = tempPairs[2];
                    pairs[3] = new Pair2("error_message", errMessage);
                    pairs[4] = new Pair2("error_code", errCode);
                    pairs[5] = new Pair2("response_time_millis", Duration.toMillis(realDur));

                    Map pMap = MapFactory.mapOf(pairs);
                    Map data = ColorPicker.compact(pMap);
                    eventTracker.track(evtName, data);
                }

                // Success delivers the EventData to onReceived and failure delivers the
                // BillingResult to onError; any other Outcome calls neither, yet Unit is still
                // returned.
                CustomerInfoCallback callback = (CustomerInfoCallback) context;
                if (value instanceof OutcomeSuccess) {
                    callback.onReceived((EventData) ((OutcomeSuccess) value).value);
                } else if (value instanceof OutcomeFailure) {
                    callback.onError((BillingResult) ((OutcomeFailure) value).value);
                }
                return unit;
            }
        }
    }
}
