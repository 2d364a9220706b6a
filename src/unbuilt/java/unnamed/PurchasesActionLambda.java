/*
 * Runs one of many small callbacks from a single function-object class, picking the behaviour by
 * the index given at construction. Each instance carries two captured values, and invoke casts
 * both them and its one argument to whatever the chosen branch expects. The branches cover several
 * areas: billing launches and purchase queries, error routing and listener notification,
 * purchase-sync and login gating guarded by a shared lock, banner ad requests, and pointer,
 * offset, snapping and zoom updates. Most branches return Unit; the snapping branch returns a
 * Boolean.
 */
package unnamed;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Lambda;

import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.ProductType;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.PurchasesErrorCode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One Lambda of arity one serves many call sites. The caseIndex picks the branch, and the two
 * captured fields hold whatever that branch needs, so their types differ from case to case. A
 * constructor call whose captured values do not match its index fails only when invoke runs, with
 * a ClassCastException.
 */
public final class PurchasesActionLambda extends Lambda implements Mapper {
    /**
     * Values 0 through 28 have their own branch; any other value, negative ones included, runs the
     * default zoom branch.
     */
    public final int caseIndex;
    /**
     * Meaning depends on caseIndex; for example a BillingController in cases 2, 4, 7 and 10, or an
     * EventSink in cases 17 to 21.
     */
    public final Object firstCaptured;
    /**
     * Also case-dependent; for example a purchase token in case 9, a Set of types in case 22, or
     * the previously stored event in case 26.
     */
    public final Object secondCaptured;

    /**
     * super(1) declares the arity as one, matching the single argument that invoke accepts.
     */
    public PurchasesActionLambda(int caseIndex, Object firstCaptured, Object secondCaptured) {
        super(1);
        this.caseIndex = caseIndex;
        this.firstCaptured = firstCaptured;
        this.secondCaptured = secondCaptured;
    }

    @Override
    public final Object invoke(Object input) {
        int caseIndex = this.caseIndex;
        // These locals are shared across branches. string starts null, and case 22 relies on it
        // still being null when a caught exception has no cause.
        Object object = null;
        CallResult result = null;
        String string = null;
        Object object2 = null;
        switch (caseIndex) {
            case 0: {
                AdLoadResponse adLoadResponse = (AdLoadResponse) input;
                adLoadResponse.getClass();
                // The captured format is kept in object so that it can be passed to the stored
                // state after the request is sent.
                object = (AdFormat) this.firstCaptured;
                string = (String) this.secondCaptured;
                string.getClass();
                // Supplies the request with a way to read the response info from adLoadResponse
                // later, rather than a value fetched now.
                final var receiverActionFunction = new ReceiverActionFunction(0, adLoadResponse, AdLoadResponse.class, "getResponseInfo", "getResponseInfo()Lcom/google/android/libraries/ads/mobile/sdk/common/ResponseInfo;", 0, 5);
                // Builds a banner request with the fixed name "examples_banner", the captured
                // string, and the IMPRESSION event type.
                final var adRequest = new AdRequest(null, AdFormatHolder.INSTANCE.getBANNER_y0COY5Q(), "examples_banner", string, receiverActionFunction, AdEventType.IMPRESSION);
                ads_mobile_sdk.BannerController bannerController = ((ads_mobile_sdk.BannerAdHolder) adLoadResponse).controller;
                ((ads_mobile_sdk.ResponseHandler) bannerController.lazyState.requireValue("The backing field has not yet been initialized.")).getRequestRunner().request(adRequest);
                final var receiverActionFunction2 = new ReceiverActionFunction(0, adLoadResponse, AdLoadResponse.class, "getResponseInfo", "getResponseInfo()Lcom/google/android/libraries/ads/mobile/sdk/common/ResponseInfo;", 0, 6);
                // The state is written only after the request has been handed to the runner; a
                // failure in requireValue leaves the stored state unchanged.
                final var bannerState = new AdStoredState((AdFormat) object, string, receiverActionFunction2);
                // PROPERTIES[0] is the property handle the holder's setValue expects for this
                // field.
                bannerController.stateHolder.setValue(bannerController, ads_mobile_sdk.BannerController.PROPERTIES[0], bannerState);
                return Unit.INSTANCE;
            }
            case 1: {
                PurchasesError purchaseError = (PurchasesError) input;
                purchaseError.getClass();
                final var listenerRegistry = (ListenerRegistry) this.firstCaptured;
                final var list = (List) this.secondCaptured;
                // Both blocks lock the same registry. Java monitors are reentrant, so the inner
                // lock does not deadlock.
                synchronized (listenerRegistry) {
                    Map linkedHashMap;
                    synchronized (listenerRegistry) {
                        linkedHashMap = (LinkedHashMap) listenerRegistry.handlers;
                    }
                    // Removing the entry keyed by the captured list ensures that callbacks waiting
                    // on that list run once per entry. Another error for the same key after
                    // removal finds nothing.
                    object = linkedHashMap.remove(list);
                }
                // A null result means no handlers were registered for that key, and the error is
                // dropped. The callbacks run after the lock is released, so a handler that
                // re-registers does not do so while holding it.
                if (object != null) {
                    for (CallbackEntry entry : (List<CallbackEntry>) object) {
                        ((Mapper) entry.second).invoke(purchaseError);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final String memberId = (String) input;
                memberId.getClass();
                final StoreTransaction transaction = (StoreTransaction) this.secondCaptured;
                BillingController billingController = (BillingController) this.firstCaptured;
                // Stores the transaction's auto-renew flag under the member id passed in as the
                // input.
                billingController.storage.save(memberId, transaction.isAutoRenewing);
                return Unit.INSTANCE;
            }
            case 3: {
                ProductType productType2 = (ProductType) input;
                productType2.getClass();
                ((Callback3) this.firstCaptured).invoke(CommonUtils.buildPurchaseInfo((Purchase) this.secondCaptured, productType2, null, null, null, null));
                return Unit.INSTANCE;
            }
            case 4: {
                Mapper mapper = (Mapper) input;
                mapper.getClass();
                ((BillingController) this.firstCaptured).execute((PurchaseRequest) this.secondCaptured, mapper);
                return Unit.INSTANCE;
            }
            case 5: {
                BillingLauncher launcher = (BillingLauncher) input;
                launcher.getClass();
                // launchFlow uses the captured activity and parameters.
                CallResult launchFlow = launcher.launchFlow((Activity) this.firstCaptured, (PurchaseParams) this.secondCaptured);
                // A responseCode of zero means the flow launched; any other code keeps the result,
                // and only then is an error message logged.
                if (launchFlow.responseCode != 0) {
                    result = launchFlow;
                    object2 = result;
                }
                if (object2 != null) {
                    LogIntent purchaseEventType = LogIntent.GOOGLE_ERROR;
                    // The message function is built now but is called only inside a branch that
                    // actually prints, so a suppressed log never formats the text.
                    ErrorMessageFunction errorMessageFunction = new ErrorMessageFunction(purchaseEventType, result, 0);
                    // The switch map turns the intent's ordinal into a branch number. Branches 2,
                    // 6, 12 and 14 log at error level with no level check. Every other branch
                    // prints only when LogConfig.level compares at or before that branch's
                    // LogLevel in enum order.
                    switch (LogIntentSwitchMap.$SwitchMap$unnamed$LogIntent[purchaseEventType.ordinal()]) {
                        case 1: {
                            LogLevel level12 = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level12) <= 0) {
                                Log.d(LogFormatter.format(level12, new StringBuilder("[Purchases] - ")), (String) errorMessageFunction.invoke());
                                break;
                            } else {
                                break;
                            }
                        }
                        case 2: {
                            Log.e("[Purchases] - ERROR", (String) errorMessageFunction.invoke());
                            break;
                        }
                        case 3: {
                            LogLevel level11 = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level11) <= 0) {
                                Log.w(LogFormatter.format(level11, new StringBuilder("[Purchases] - ")), (String) errorMessageFunction.invoke());
                                break;
                            } else {
                                break;
                            }
                        }
                        case 4: {
                            LogLevel level10 = LogLevel.INFO;
                            if (LogConfig.level.compareTo(level10) <= 0) {
                                Log.i(LogFormatter.format(level10, new StringBuilder("[Purchases] - ")), (String) errorMessageFunction.invoke());
                                break;
                            } else {
                                break;
                            }
                        }
                        case 5: {
                            LogLevel level9 = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level9) <= 0) {
                                Log.d(LogFormatter.format(level9, new StringBuilder("[Purchases] - ")), (String) errorMessageFunction.invoke());
                                break;
                            } else {
                                break;
                            }
                        }
                        case 6: {
                            Log.e("[Purchases] - ERROR", (String) errorMessageFunction.invoke());
                            break;
                        }
                        case 7: {
                            LogLevel level8 = LogLevel.INFO;
                            if (LogConfig.level.compareTo(level8) <= 0) {
                                Log.i(LogFormatter.format(level8, new StringBuilder("[Purchases] - ")), (String) errorMessageFunction.invoke());
                                break;
                            } else {
                                break;
                            }
                        }
                        case 8: {
                            LogLevel level7 = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level7) <= 0) {
                                Log.d(LogFormatter.format(level7, new StringBuilder("[Purchases] - ")), (String) errorMessageFunction.invoke());
                                break;
                            } else {
                                break;
                            }
                        }
                        case 9: {
                            LogLevel level6 = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level6) <= 0) {
                                Log.d(LogFormatter.format(level6, new StringBuilder("[Purchases] - ")), (String) errorMessageFunction.invoke());
                                break;
                            } else {
                                break;
                            }
                        }
                        case 10: {
                            LogLevel level5 = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level5) <= 0) {
                                Log.w(LogFormatter.format(level5, new StringBuilder("[Purchases] - ")), (String) errorMessageFunction.invoke());
                                break;
                            } else {
                                break;
                            }
                        }
                        case 11: {
                            LogLevel level3 = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level3) <= 0) {
                                Log.w(LogFormatter.format(level3, new StringBuilder("[Purchases] - ")), (String) errorMessageFunction.invoke());
                                break;
                            } else {
                                break;
                            }
                        }
                        case 12: {
                            Log.e("[Purchases] - ERROR", (String) errorMessageFunction.invoke());
                            break;
                        }
                        case 13: {
                            LogLevel level2 = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level2) <= 0) {
                                Log.w(LogFormatter.format(level2, new StringBuilder("[Purchases] - ")), (String) errorMessageFunction.invoke());
                                break;
                            } else {
                                break;
                            }
                        }
                        case 14: {
                            Log.e("[Purchases] - ERROR", (String) errorMessageFunction.invoke());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                StoreTransaction storeTransaction = (StoreTransaction) input;
                storeTransaction.getClass();
                // This branch always uses the PURCHASE intent, and its message is built from the
                // captured purchase details; the input transaction is only null-checked.
                LogIntent eventType = LogIntent.PURCHASE;
                final PurchaseDetails purchase = (PurchaseDetails) this.secondCaptured;
                PurchaseMessageFunction function = new PurchaseMessageFunction(2, eventType, purchase);
                // After the intent's branch logs or skips, the captured Boolean callback always
                // receives FALSE.
                switch (LogIntentSwitchMap.$SwitchMap$unnamed$LogIntent[eventType.ordinal()]) {
                    case 1: {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            final String formatted = LogFormatter.format(level, new StringBuilder("[Purchases] - "));
                            final String invoked = (String) function.invoke();
                            Log.d(formatted, invoked);
                        }
                        break;
                    }
                    case 2: {
                        Log.e("[Purchases] - ERROR", (String) function.invoke());
                        break;
                    }
                    case 3: {
                        LogLevel level9 = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level9) <= 0) {
                            Log.w(LogFormatter.format(level9, new StringBuilder("[Purchases] - ")), (String) function.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 4: {
                        LogLevel level8 = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level8) <= 0) {
                            Log.i(LogFormatter.format(level8, new StringBuilder("[Purchases] - ")), (String) function.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 5: {
                        LogLevel level7 = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level7) <= 0) {
                            Log.d(LogFormatter.format(level7, new StringBuilder("[Purchases] - ")), (String) function.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 6: {
                        Log.e("[Purchases] - ERROR", (String) function.invoke());
                        break;
                    }
                    case 7: {
                        LogLevel level6 = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level6) <= 0) {
                            Log.i(LogFormatter.format(level6, new StringBuilder("[Purchases] - ")), (String) function.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 8: {
                        LogLevel level5 = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level5) <= 0) {
                            Log.d(LogFormatter.format(level5, new StringBuilder("[Purchases] - ")), (String) function.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 9: {
                        LogLevel level4 = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level4) <= 0) {
                            Log.d(LogFormatter.format(level4, new StringBuilder("[Purchases] - ")), (String) function.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 10: {
                        LogLevel level3 = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level3) <= 0) {
                            Log.w(LogFormatter.format(level3, new StringBuilder("[Purchases] - ")), (String) function.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 11: {
                        LogLevel level2 = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level2) <= 0) {
                            Log.w(LogFormatter.format(level2, new StringBuilder("[Purchases] - ")), (String) function.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 12: {
                        Log.e("[Purchases] - ERROR", (String) function.invoke());
                        break;
                    }
                    case 13: {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) function.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 14: {
                        Log.e("[Purchases] - ERROR", (String) function.invoke());
                    }
                }
                ((BooleanCallback) this.firstCaptured).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7: {
                PurchasesError purchaseError2 = (PurchasesError) input;
                purchaseError2.getClass();
                // Only a StoreProblemError whose message equals the timeout text exactly goes to
                // the controller's connection listener, and it is silently dropped if no listener
                // is set. Every other error, including a StoreProblemError with different wording,
                // sends TRUE to the captured callback, so changing that text changes the routing.
                if (purchaseError2.getCode() == PurchasesErrorCode.StoreProblemError && Intrinsics.areEqual(purchaseError2.getMessage(), "Timed out waiting for the billing service to connect.")) {
                    BillingController billingController4 = (BillingController) this.firstCaptured;
                    ConnectionListener connectionListener = billingController4.getListener();
                    if (connectionListener != null) {
                        connectionListener.onConnectionError(purchaseError2);
                    }
                } else {
                    ((BooleanCallback) this.secondCaptured).invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final List input2 = (List) input;
                input2.getClass();
                ((Mapper) this.firstCaptured).invoke(kotlin.collections.CollectionsKt.plus((Iterable) input2, (Iterable) (List) this.secondCaptured));
                return Unit.INSTANCE;
            }
            case 9: {
                Map map = (Map) input;
                map.getClass();
                final Mapper callback = (Mapper) this.firstCaptured;
                // Only the map's values matter; the keys are ignored.
                final Iterable values = (Iterable) map.values();
                final String myToken = (String) this.secondCaptured;
                boolean hasMatch = false;
                // An empty collection skips the loop and reports false. A non-Collection iterable
                // is always scanned.
                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                    for (Object value : values) {
                        // Stops at the first transaction whose purchaseToken equals the captured
                        // token. areEqual treats two nulls as equal, so a null token matches a
                        // null purchaseToken.
                        if (Intrinsics.areEqual(((StoreTransaction) value).purchaseToken, myToken)) {
                            hasMatch = true;
                            break;
                        }
                    }
                }
                callback.invoke(Boolean.valueOf(hasMatch));
                return Unit.INSTANCE;
            }
            case 10: {
                Mapper callback2 = (Mapper) input;
                callback2.getClass();
                final var billingController5 = (BillingController) this.firstCaptured;
                billingController5.execute((ProductTypeCallback) this.secondCaptured, callback2);
                return Unit.INSTANCE;
            }
            case 11: {
                // The integer result is not used; only its arrival matters.
                Integer n2 = (Integer) input;
                final String appUserId = (String) this.secondCaptured;
                LogLevel logLevel = LogLevel.DEBUG;
                if (LogConfig.level.compareTo(logLevel) <= 0) {
                    // The log line is built only when DEBUG passes the configured level check.
                    Log.d(LogFormatter.format(logLevel, new StringBuilder("[Purchases] - ")), "Block store: User ID: " + appUserId + " stored in Block store.");
                }
                PendingContinuation continuation = (PendingContinuation) this.firstCaptured;
                Unit unit = Unit.INSTANCE;
                ((kotlin.coroutines.Continuation) continuation).resumeWith(unit);
                return unit;
            }
            case 12: {
                ChildSequence childrenSequence = (ChildSequence) input;
                childrenSequence.getClass();
                final Mapper callback3 = (Mapper) this.firstCaptured;
                final Transformer predicateFn = (Transformer) this.secondCaptured;
                // Wraps the captured transformer; the adapter that receives it pairs the input
                // sequence with this function before it is handed to the callback.
                final var transformerFunction = new TransformerFunction(predicateFn, 1);
                callback3.invoke(new TransformerAdapter(childrenSequence, transformerFunction, 1));
                return Unit.INSTANCE;
            }
            case 13: {
                PurchasesError purchaseError3 = (PurchasesError) input;
                purchaseError3.getClass();
                final var resultHandler = ((ResultHandler) this.firstCaptured);
                final var function2 = (Mapper) this.secondCaptured;
                // The error and the captured callback are passed together, so the handler decides
                // how the callback is notified.
                resultHandler.handle(purchaseError3, function2);
                return Unit.INSTANCE;
            }
            case 14: {
                Object[] objArray = new Object[1];
                PurchasesError purchaseError4 = (PurchasesError) input;
                objArray[0] = purchaseError4;
                purchaseError4.getClass();
                // Arrays.copyOf gives a one-element copy as the varargs array for String.format.
                // The error's toString fills %s.
                Log.e("[Purchases] - ERROR", String.format("Error computing offline CustomerInfo. Will return original error. Creation error: %s", Arrays.copyOf(objArray, objArray.length)));
                // The listener is read from the captured holder's third slot and may be null. The
                // error callback below runs in both cases, after the listener.
                EventListener listener = (EventListener) ((TaggedHolder2) this.firstCaptured).third;
                if (listener != null) {
                    listener.onError(purchaseError4);
                }
                ((ErrorCallback) this.secondCaptured).invoke(purchaseError4);
                return Unit.INSTANCE;
            }
            case 15: {
                PurchasesError purchaseError5 = (PurchasesError) input;
                purchaseError5.getClass();
                Mapper callback4 = (Mapper) this.firstCaptured;
                // The callback may be absent, in which case nothing happens. When present, it
                // receives the captured error wrapped in an ErrorResult; the input error is only
                // null-checked.
                if (callback4 != null) {
                    PurchasesError error = (PurchasesError) this.secondCaptured;
                    callback4.invoke(new ErrorResult(error));
                }
                return Unit.INSTANCE;
            }
            case 16: {
                EventData eventData = (EventData) input;
                eventData.getClass();
                BiMapper transform = (BiMapper) this.firstCaptured;
                // A null transform means the event is ignored. Otherwise it receives the captured
                // transaction together with the incoming event data.
                if (transform != null) {
                    transform.invoke((StoreTransaction) this.secondCaptured, eventData);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                String capturedValue = (String) input;
                capturedValue.getClass();
                ((EventSink) this.firstCaptured).latestValue = capturedValue;
                ((ValueCallback) ((ContextHolder) this.secondCaptured).callback).invoke(capturedValue);
                return Unit.INSTANCE;
            }
            case 18: {
                Function0 invokable = (Function0) input;
                invokable.getClass();
                final var eventSink = (EventSink) this.firstCaptured;
                final UserIdProvider provider = eventSink.userIdProvider;
                final ActionTarget next = (ActionTarget) this.secondCaptured;

                // The same callback object handles both outcomes: it gets a PurchasesError in
                // preview mode, or is handed to LoginAction otherwise.
                var successCallback = new Callback3(15, eventSink, invokable, next);
                provider.getClass();
                // The preview-mode user id "$RC_PREVIEW_MODE_USER" is compared exactly. For that
                // id the operation fails at once with UnsupportedError, which is reported to
                // RenderChecks before the callback runs.
                if (provider.getAppUserId().equals("$RC_PREVIEW_MODE_USER")) {
                    PurchasesError family = new PurchasesError(PurchasesErrorCode.UnsupportedError, "Operation not supported in UI preview mode");
                    RenderChecks.reportError(family);
                    successCallback.invoke(family);
                } else {
                    new LoginAction(provider, successCallback).invoke();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                boolean flag2 = (Boolean) input;
                EventSink eventSink = (EventSink) this.firstCaptured;
                // The loading flag is cleared before the follow-up is dispatched, so anything the
                // dispatched action checks already sees loading as false.
                eventSink.loading.set(false);
                BooleanHolder other = (BooleanHolder) this.secondCaptured;
                ToggleAction gate = new ToggleAction(5, eventSink, other, flag2);
                // The toggle, built from the sink, the captured holder and the input flag, is
                // wrapped with tag 12 and queued with priority NONE rather than run here.
                eventSink.dispatcher.dispatch(new ActionWrapper(12, gate), ExecutionPriority.NONE);
                return Unit.INSTANCE;
            }
            case 20: {
                ((Boolean) input).getClass();
                var eventSink = (EventSink) this.firstCaptured;
                Options entry = eventSink.options;
                // The configured state and the current subscribed flag are read once, at the start
                // of the sync, and passed on.
                boolean match = eventSink.isConfigured();
                boolean match2 = eventSink.stateFlow.getValue().isSubscribed;
                final var holder = (DispatchHolder) this.secondCaptured;
                // Tags 0 and 1 pick the holder's success path and error path respectively.
                HolderCallback onSuccess = new HolderCallback(holder, 0);
                HolderCallback onError = new HolderCallback(holder, 1);

                entry.getClass();
                // Logs the start of the sync through the DEBUG intent's branch of the same
                // level-gated switch used elsewhere.
                DebugMessageFunction debugMessageFunction = new DebugMessageFunction(LogIntent.DEBUG, 2);
                switch (LogIntentSwitchMap.$SwitchMap$unnamed$LogIntent[LogIntent.DEBUG.ordinal()]) {
                    case 1: {
                        LogLevel level12 = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level12) <= 0) {
                            Log.d(LogFormatter.format(level12, new StringBuilder("[Purchases] - ")), (String) debugMessageFunction.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 2: {
                        Log.e("[Purchases] - ERROR", (String) debugMessageFunction.invoke());
                        break;
                    }
                    case 3: {
                        LogLevel level11 = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level11) <= 0) {
                            Log.w(LogFormatter.format(level11, new StringBuilder("[Purchases] - ")), (String) debugMessageFunction.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 4: {
                        LogLevel level10 = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level10) <= 0) {
                            Log.i(LogFormatter.format(level10, new StringBuilder("[Purchases] - ")), (String) debugMessageFunction.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 5: {
                        LogLevel level9 = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level9) <= 0) {
                            Log.d(LogFormatter.format(level9, new StringBuilder("[Purchases] - ")), (String) debugMessageFunction.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 6: {
                        Log.e("[Purchases] - ERROR", (String) debugMessageFunction.invoke());
                        break;
                    }
                    case 7: {
                        LogLevel level8 = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level8) <= 0) {
                            Log.i(LogFormatter.format(level8, new StringBuilder("[Purchases] - ")), (String) debugMessageFunction.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 8: {
                        LogLevel level7 = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level7) <= 0) {
                            Log.d(LogFormatter.format(level7, new StringBuilder("[Purchases] - ")), (String) debugMessageFunction.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 9: {
                        LogLevel level6 = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level6) <= 0) {
                            Log.d(LogFormatter.format(level6, new StringBuilder("[Purchases] - ")), (String) debugMessageFunction.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 10: {
                        LogLevel level5 = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level5) <= 0) {
                            Log.w(LogFormatter.format(level5, new StringBuilder("[Purchases] - ")), (String) debugMessageFunction.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 11: {
                        LogLevel level3 = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level3) <= 0) {
                            Log.w(LogFormatter.format(level3, new StringBuilder("[Purchases] - ")), (String) debugMessageFunction.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 12: {
                        Log.e("[Purchases] - ERROR", (String) debugMessageFunction.invoke());
                        break;
                    }
                    case 13: {
                        LogLevel level2 = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level2) <= 0) {
                            Log.w(LogFormatter.format(level2, new StringBuilder("[Purchases] - ")), (String) debugMessageFunction.invoke());
                            break;
                        } else {
                            break;
                        }
                    }
                    case 14: {
                        Log.e("[Purchases] - ERROR", (String) debugMessageFunction.invoke());
                    }
                }
                // This start time is captured by both the success callback and the error callback.
                Date date = new Date();
                // The listener is optional; when present, it hears SYNC_PURCHASES_STARTED with the
                // default field spec before any billing work begins.
                EventListener listener = (EventListener) entry.listener;
                if (listener != null) {
                    listener.onEvent(SyncEvent.SYNC_PURCHASES_STARTED, DefaultFieldSpec.INSTANCE);
                }
                String appUserId = ((UserIdProvider) entry.userIdProvider).getAppUserId();

                Callback3 purchaseCallback = new Callback3(21, entry, date, onSuccess);
                Callback3 errorCallback = new Callback3(20, entry, date, onError);
                // The argument order is the subscribed flag (match2) before the configured flag
                // (match); swapping them changes what the manager receives.
                PurchaseManager purchaseOperation = new PurchaseManager(entry, appUserId, match2, match, purchaseCallback, errorCallback);
                // The error handler wraps the same error callback, so a failure reported by the
                // executor and one reported by the operation reach onError the same way.
                ErrorHandler errorHandler = new ErrorHandler(errorCallback, 2);
                ((BillingExecutor) entry.executor).execute(purchaseOperation, errorHandler, appUserId);
                return Unit.INSTANCE;
            }
            case 21: {
                boolean bool = (Boolean) input;
                var sink = (EventSink) this.firstCaptured;
                Object lock = sink.lock;
                var callback = (Mapper) this.secondCaptured;
                boolean shouldFail;
                boolean shouldLogIn = false;
                // The lock makes the check of initialized and the queueing of the callback one
                // step, so two concurrent calls cannot both read the old flag.
                synchronized (lock) {
                    boolean canLogIn;
                    if (bool) {
                        if (sink.initialized) {
                            canLogIn = true;
                        } else {
                            sink.userIdProvider.getClass();
                            canLogIn = false;
                        }
                    } else {
                        canLogIn = false;
                    }
                    // Traced through the branches, shouldFail equals !initialized. For example,
                    // with bool true and initialized false, canLogIn is false, so shouldFail is
                    // true. With initialized true, shouldFail is false whatever bool is.
                    shouldFail = !canLogIn && !sink.initialized;
                    if (canLogIn && !sink.initialized) {
                        shouldLogIn = true;
                    }
                    // The callback is queued in pendingCallbacks only when the call does not fail;
                    // a failing call gets its answer directly below instead.
                    if (!shouldFail) {
                        sink.pendingCallbacks.add(new DelegatingHolder(callback));
                    }
                    if (shouldLogIn) {
                        sink.initialized = true;
                    }
                }
                // The callback receives FALSE only after the lock is released, so it can call back
                // into the sink without blocking on the lock.
                if (shouldFail) {
                    ((Mapper) this.secondCaptured).invoke(Boolean.FALSE);
                } else if (shouldLogIn) {
                    var e = (EventSink) this.firstCaptured;
                    var anonymousHolder2 = e.userIdProvider;
                    AnonymousHolder anonymousHolder3 = AnonymousHolder.Companion.getAnonymous$purchases_defaultsRelease();
                    BillingCallbackFunction callbackFunction = new BillingCallbackFunction(e, 2);
                    anonymousHolder2.getClass();
                    anonymousHolder3.getClass();
                    if (anonymousHolder2.getAppUserId().equals("$RC_PREVIEW_MODE_USER")) {
                        PurchasesError family2 = new PurchasesError(PurchasesErrorCode.UnsupportedError, "Operation not supported in UI preview mode");
                        RenderChecks.reportError(family2);
                        callbackFunction.invoke(family2);
                    } else {
                        callbackFunction.invoke(new PurchasesError(PurchasesErrorCode.ConfigurationError, "IAM login is not enabled."));
                    }
                }
                return Unit.INSTANCE;
            }
            case 22: {
                final var injectable = (BillingLauncher) input;
                injectable.getClass();
                var action = (PurchaseSession) this.firstCaptured;

                ProductType productType2 = ((RequestParams) action.requestParams).productType;
                productType2.getClass();

                String v2;
                // Maps the product type to the store's type string. Any type other than INAPP or
                // SUBS gives null, and the next check turns that null into "inapp".
                switch (productType2) {
                    case INAPP:
                        v2 = "inapp";
                        break;
                    case SUBS:
                        v2 = "subs";
                        break;
                    default:
                        v2 = null;
                }
                if (v2 == null) {
                    v2 = "inapp";
                }

                // A WrappedException thrown anywhere in this block, including from queryPurchases,
                // becomes a StoreProblemError passed to the session's onError.
                try {
                    Set types = (Set) this.secondCaptured;
                    var dispatchWrapper = new DispatchWrapper(action, 29);
                    // The purchase set is built and the query started while holding the session's
                    // monitor, so another call locking the same session does not overlap with this
                    // setup.
                    synchronized (action) {
                        var purchaseSet = ContinuationUtils.createPurchaseSet(v2, types);

                        // The flag starts false and is shared with the query callback. The Date
                        // marks when the query was issued.
                        AtomicBoolean isDone = new AtomicBoolean(false);
                        var timeLimit = new Date();
                        injectable.queryPurchases(purchaseSet, new QueryCallback(isDone, action, types, v2, timeLimit, dispatchWrapper));
                    }
                } catch (WrappedException exception) {
                    var onError = action.onError;
                    PurchasesErrorCode code = PurchasesErrorCode.StoreProblemError;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(exception.getMessage());
                    stringBuilder.append(": ");

                    Throwable throwable = exception.getCause();
                    if (throwable != null) {
                        string = throwable.getMessage();
                    }

                    // The error message is the exception's message, a colon and space, and then
                    // the cause's message. For example, "Query failed" with a cause saying
                    // "Disconnected" gives "Query failed: Disconnected". With no cause, string is
                    // still null and "null" is appended.
                    stringBuilder.append(string);
                    String newMessage = stringBuilder.toString();

                    onError.invoke(new PurchasesError(code, newMessage));
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Map map = (Map) input;
                map.getClass();
                var session = (PurchaseSession) this.firstCaptured;
                Map map2 = (Map) this.secondCaptured;
                // With MapsKt.plus, entries from the input override those of the captured map on
                // duplicate keys. For example, captured {a=1, b=2} plus input {b=3} gives {a=1,
                // b=3}. The result is copied into a LinkedHashMap before it goes to onResult.
                LinkedHashMap result2 = new LinkedHashMap(MapsKt.plus(map2, map));
                session.onResult.invoke(result2);
                return Unit.INSTANCE;
            }
            case 24: {
                ContactInfoHolder contactInfoHolder = (ContactInfoHolder) input;
                contactInfoHolder.getClass();

                DrawTarget drawTarget = (DrawTarget) this.firstCaptured;
                ComposeUiNode composeUiNode = contactInfoHolder.contactInfoFlow;
                long packedValue = ((OffsetFormatter) composeUiNode.getValue()).packedValue;
                OffsetHolder offsetHolder = (OffsetHolder) this.secondCaptured;
                // The box is drawn at the current packed offset plus the offset kept from the
                // previous call.
                SideSheetEdge.drawBox(drawTarget, 0.0f, OffsetFormatter.addOffset(packedValue, offsetHolder.value), 0L, 13);
                // The offset is stored only after drawing, so the next call adds this call's
                // value.
                offsetHolder.value = ((OffsetFormatter) composeUiNode.getValue()).packedValue;
                return Unit.INSTANCE;
            }
            case 25: {
                PointerInput pointerInput = (PointerInput) input;
                pointerInput.getClass();

                ValueState intOffsetState = (ValueState) this.firstCaptured;
                // The pointer's offset and its uptime go into two separate state holders. Each
                // setValue replaces the previous value with a freshly wrapped one.
                final long packedValue2 = ModifierFactory.extractOffset(pointerInput);
                intOffsetState.setValue(new OffsetFormatter(packedValue2));

                ValueState intOffsetState2 = (ValueState) this.secondCaptured;
                final long uptime = pointerInput.getUptime();
                intOffsetState2.setValue(new SizeValue(uptime));
                return Unit.INSTANCE;
            }
            case 26: {
                SelectionEvent selectionEvent = (SelectionEvent) input;
                SelectionEvent selectionEvent2 = (SelectionEvent) this.secondCaptured;
                selectionEvent.getClass();

                SnapController snapController = (SnapController) this.firstCaptured;
                boolean matches = true;
                // An event whose anchor id is not among the controller's anchors never matches.
                if (snapController.anchors.contains(selectionEvent.anchor.id)) {
                    int modeOrdinal = snapController.snapMode.ordinal();
                    // snapMode ordinal 1 accepts any event at a known anchor without comparing
                    // coordinates. Ordinal 0 compares one half of the packed value, chosen by
                    // orientation. Any other ordinal throws NoWhenBranchMatchedException.
                    if (modeOrdinal != 0) {
                        if (modeOrdinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        int orientationOrdinal = snapController.getOrientation().ordinal();
                        // Orientation ordinal 0 compares the high halves and ordinal 1 the low
                        // halves. For example, 0x0000000500000007 against 0x0000000500000009
                        // matches under ordinal 0, since both high halves are 5, but not under
                        // ordinal 1, since the low halves are 7 and 9.
                        if (orientationOrdinal != 0) {
                            if (orientationOrdinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // compare the low 32 bits of the packed values
                            if (((int) (selectionEvent.getValue() & 0xffffffffL)) != ((int) (selectionEvent2.getValue() & 0xffffffffL))) {
                                matches = false;
                            }
                        } else if (((int) (selectionEvent.getValue() >> 32)) != ((int) (selectionEvent2.getValue() >> 32))) {
                            // compare the high 32 bits of the packed values
                            matches = false;
                        }
                    }
                } else {
                    matches = false;
                }
                return matches;
            }
            case 27: {
                final Map result = (Map) input;
                result.getClass();
                // put replaces any existing values for these three keys; other keys in the input
                // map stay untouched.
                result.put("error", ((Exception) this.firstCaptured).toString());
                result.put("writekey", (String) this.secondCaptured);

                result.put("message", "Error retrieving settings");

                return Unit.INSTANCE;
            }
            case 28: {
                final ProductDetailsHolder result2 = (ProductDetailsHolder) input;
                result2.getClass();
                try {
                    Iterable iterable = (Iterable) result2.items;
                    // collectionSizeOrDefault presizes the list from the collection's size, or
                    // with 10 when the iterable is not a Collection.
                    var products = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));

                    // If converting any product throws ConversionException, the success callback
                    // never runs and the partly built list is discarded. The captured error
                    // callback gets the exception's error instead.
                    for (Object element : iterable) {
                        RawProduct rawProduct = (RawProduct) element;
                        products.add(TextLayoutBillingAdapter.toPurchaseResult(rawProduct));
                    }
                    ((Mapper) this.firstCaptured).invoke(products);
                } catch (ConversionException exception) {
                    var captured = (Mapper) this.secondCaptured;
                    captured.invoke(exception.error);
                }
                return Unit.INSTANCE;
            }
            default: {
                final SelectionState selectionState = (SelectionState) input;
                selectionState.getClass();
                var callback = (Mapper) this.firstCaptured;
                var otherState = ((SelectionState) this.secondCaptured);

                // Only the low 32 bits of this position are used, read as the raw bits of a float.
                long offsetPosition = TypefaceCallback.getOffsetPositionOrZero(selectionState, false);

                // The scale is 1 plus 0.004 times that float, clamped to between 0.1 and 2.0. For
                // example, 100.0 gives 1.4, 300.0 gives 2.2 clamped to 2.0, and -250.0 gives 0.0
                // raised to 0.1.
                float newValue = (Float.intBitsToFloat((int) (offsetPosition & 0xffffffffL)) * 0.004f) + 1.0f;
                newValue = RequestUtils.clamp(newValue, 0.1f, 2.0f);
                final long offset2 = otherState.offset;
                // The zoom event carries the other state's offset together with the new scale.
                callback.invoke(new ZoomEvent(offset2, newValue));
                // The input state is released only after the callback has run, so the callback can
                // still read it.
                selectionState.release();
                return Unit.INSTANCE;
            }
        }
    }
}
