/*
 * Two-argument callback whose mode picks one of three jobs over four stored objects. Mode 0 takes
 * receipt and error maps from a purchase-history lookup, logs any errors and passes on either an
 * error result or the mapped receipts. Mode 1 moves a store's cached state from one identifier to
 * another under the store's lock, then chains to a further callback of this class. Any other mode
 * queues work on an event sink and refreshes settings and fetching for a key. Every path returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.util.Log;

import com.amazon.device.iap.model.UserData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PurchaseSyncLambda extends ContinuationLambdaBase implements Function2 {
    /**
     * In mode 0 a Mapper that receives the error result; in mode 1 the IdentityStore that is
     * locked and updated.
     */
    public final Object owner;
    /**
     * In mode 0 the List handed to AmazonBilling.mapReceipts; in mode 1 the string used as key.
     */
    public final Object list;
    /**
     * In mode 0 the UserData for mapReceipts; in mode 1 the string used as sku.
     */
    public final Object userData;
    /**
     * In mode 0 a Mapper that receives the mapped receipts; in mode 1 the next PurchaseSyncLambda,
     * invoked after the lock is released.
     */
    public final Object callback;
    /**
     * 0 and 1 select their branches in invoke; every other value falls through to the sink path.
     */
    public final int mode;

    /**
     * Fixes mode 0; the host parameter is not stored, and the two Mappers become owner and
     * callback.
     */
    public PurchaseSyncLambda(AmazonBilling host, Mapper owner, List list, UserData userData, Mapper callback) {
        super(2);
        this.mode = 0;
        this.owner = owner;
        this.list = list;
        this.userData = userData;
        this.callback = callback;
    }

    /**
     * General form for all modes; the stored objects must match the casts of the chosen mode, or
     * invoke throws ClassCastException.
     */
    public PurchaseSyncLambda(Object owner, Serializable callback, Object list, Object userData, int mode) {
        super(2);
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
        this.list = list;
        this.userData = userData;
    }

    /**
     * Invokes exactly one of owner or callback; logged errors never stop valid receipts from being
     * mapped.
     */
    private final Object handleReceipts(Object receipts, Object errors) {
        Map receiptMap = (Map) receipts;
        Map errorMap = (Map) errors;
        // Throws NullPointerException when either map is null, before anything is logged.
        receiptMap.getClass();
        errorMap.getClass();
        int value = AmazonBilling.marker;
        // Only the error map's keys are joined, one per line, so its values never reach the log.
        if (!errorMap.isEmpty()) {
            String errorText = CollectionUtils.joinToString((Iterable) errorMap.keySet(), "\n", null, null, 0, null, 62);
            PurchaseEventType eventType = PurchaseEventType.AMAZON_ERROR;
            // The message is built lazily: the supplier runs only inside a branch that actually
            // logs.
            LogMessageLambda messageSupplier = new LogMessageLambda(eventType, errorText, 1);
            String tag;
            String text;
            // The event type is fixed, so one case runs, chosen by SwitchMapHolder's table. Error
            // cases always log; the others log only when LogConfig.level compares at or below
            // their own level, and an unmapped entry reaches default and logs nothing.
            switch (SwitchMapHolder.purchaseEventTypeMap[eventType.ordinal()]) {
                case 1: {
                    LogLevel level = LogLevel.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        // The tag comes from LogFormatter.format with the "[Purchases] - " prefix,
                        // unlike the mode 1 switch, which appends the level name directly.
                        tag = LogFormatter.format(level, new StringBuilder("[Purchases] - "));
                        text = (String) messageSupplier.invoke();
                        Log.d(tag, text);
                    }
                    break;
                }
                case 2: {
                    Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                    break;
                }
                case 3: {
                    LogLevel level = LogLevel.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                    }
                    break;
                }
                case 4: {
                    LogLevel level = LogLevel.INFO;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.i(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                    }
                    break;
                }
                case 5: {
                    LogLevel level = LogLevel.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        tag = LogFormatter.format(level, new StringBuilder("[Purchases] - "));
                        text = (String) messageSupplier.invoke();
                        Log.d(tag, text);
                    }
                    break;
                }
                case 6: {
                    Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                    break;
                }
                case 7: {
                    LogLevel level = LogLevel.INFO;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.i(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                    }
                    break;
                }
                case 8: {
                    LogLevel level = LogLevel.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        tag = LogFormatter.format(level, new StringBuilder("[Purchases] - "));
                        text = (String) messageSupplier.invoke();
                        Log.d(tag, text);
                    }
                    break;
                }
                case 9: {
                    LogLevel level = LogLevel.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        tag = LogFormatter.format(level, new StringBuilder("[Purchases] - "));
                        text = (String) messageSupplier.invoke();
                        Log.d(tag, text);
                    }
                    break;
                }
                case 10: {
                    LogLevel level = LogLevel.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                    }
                    break;
                }
                case 11: {
                    LogLevel level = LogLevel.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                    }
                    break;
                }
                case 12: {
                    Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                    break;
                }
                case 13: {
                    LogLevel level = LogLevel.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(LogFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                    }
                    break;
                }
                case 14: {
                    Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // An empty receipt map counts as an error even when no error keys were present, so owner
        // gets an InvalidReceiptError result instead of an empty mapping.
        if (receiptMap.isEmpty()) {
            BillingResult billingResult = new BillingResult(PurchasesErrorCode.InvalidReceiptError, "Error fetching purchase history. All receipts are invalid.");
            ((Mapper) this.owner).invoke(billingResult);
        } else {
            // Combines the stored list and userData with the valid receipts; the resulting map
            // goes to callback.
            Map result = AmazonBilling.mapReceipts((List) this.list, receiptMap, (UserData) this.userData);
            ((Mapper) this.callback).invoke(result);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object input, Object value) {
        // No default case: any mode other than 0 or 1 leaves the switch and runs the sink path
        // below.
        switch (this.mode) {
            case 0: {
                return this.handleReceipts(input, value);
            }
            case 1: {
                EventData eventData = (EventData) input;
                Boolean boxed = (Boolean) value;
                // Unboxing throws NullPointerException for a null Boolean; the boxed value itself
                // is passed on to the next callback.
                boolean booleanValue = boxed;
                // A null event throws NullPointerException here, before the lock is taken.
                eventData.getClass();
                IdentityStore target = (IdentityStore) this.owner;
                String key = (String) this.list;
                String sku = (String) this.userData;
                // The log line and the whole run of cache changes happen while holding the store's
                // monitor, so other code synchronized on the same store never sees the steps
                // partly applied.
                synchronized (target) {
                    PurchaseEventType eventType = PurchaseEventType.USER;
                    // Logs a USER event whose message supplier gets the sku and the flag, through
                    // the same level table as mode 0.
                    StateChangeLambda messageSupplier = new StateChangeLambda(2, eventType, sku, booleanValue);
                    String tag;
                    String message;
                    switch (SwitchMapHolder.purchaseEventTypeMap[eventType.ordinal()]) {
                        case 1: {
                            LogLevel level = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                // Here the tag is the prefix plus the level's enum name, e.g.
                                // "[Purchases] - DEBUG".
                                tag = "[Purchases] - " + level.name();
                                message = (String) messageSupplier.invoke();
                                Log.d(tag, message);
                            }
                            break;
                        }
                        case 2: {
                            Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                            break;
                        }
                        case 3: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w("[Purchases] - " + level.name(), (String) messageSupplier.invoke());
                            }
                            break;
                        }
                        case 4: {
                            LogLevel level = LogLevel.INFO;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.i("[Purchases] - " + level.name(), (String) messageSupplier.invoke());
                            }
                            break;
                        }
                        case 5: {
                            LogLevel level = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                tag = "[Purchases] - " + level.name();
                                message = (String) messageSupplier.invoke();
                                Log.d(tag, message);
                            }
                            break;
                        }
                        case 6: {
                            Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                            break;
                        }
                        case 7: {
                            LogLevel level = LogLevel.INFO;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.i("[Purchases] - " + level.name(), (String) messageSupplier.invoke());
                            }
                            break;
                        }
                        case 8: {
                            LogLevel level = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                tag = "[Purchases] - " + level.name();
                                message = (String) messageSupplier.invoke();
                                Log.d(tag, message);
                            }
                            break;
                        }
                        case 9: {
                            LogLevel level = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                tag = "[Purchases] - " + level.name();
                                message = (String) messageSupplier.invoke();
                                Log.d(tag, message);
                            }
                            break;
                        }
                        case 10: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w("[Purchases] - " + level.name(), (String) messageSupplier.invoke());
                            }
                            break;
                        }
                        case 11: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w("[Purchases] - " + level.name(), (String) messageSupplier.invoke());
                            }
                            break;
                        }
                        case 12: {
                            Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                            break;
                        }
                        case 13: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w("[Purchases] - " + level.name(), (String) messageSupplier.invoke());
                            }
                            break;
                        }
                        case 14: {
                            Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // Works from key to sku in a fixed order: clears key's cached user, resets
                    // sku, clears key's synced attributes, refreshes sku, stores the event under
                    // sku, migrates and transfers from key to sku, and notifies the update
                    // listener last, once every change is in place.
                    target.cache.clearUser(key);
                    target.resetFor(sku);
                    target.attributeCache.clearSynced(key);
                    target.refreshFor(sku);
                    target.cache.store(eventData, sku);
                    target.migrate(key, sku);
                    target.transfer(key, sku);
                    target.updateListener.onUpdated();
                }
                ((PurchaseSyncLambda) this.callback).invoke(eventData, boxed);
                return Unit.INSTANCE;
            }
        }

        // EventSink path: owner is the sink, userData a ContextHolder, callback the key string,
        // and list an Function0 that runs last.
        EventData eventData = (EventData) input;
        boolean booleanValue = (Boolean) value;
        eventData.getClass();
        EventSink sink = (EventSink) this.owner;
        // The first queued action carries the ContextHolder, the event and the flag.
        StateChangeLambda action = new StateChangeLambda(4, (ContextHolder) this.userData, eventData, booleanValue);
        PurchasesHelper helper = EventSink.Companion;
        sink.enqueue(action);
        String key = (String) this.callback;
        // Enqueued after the state-change action and given the sink, the event and the key.
        sink.enqueue(new TaskRunner(15, sink, eventData, key));
        SettingsBackend settings = sink.settings;
        ConfigProvider source = sink.configSource;
        // Read once for the settings refresh; the fetch below calls source.current() again, so a
        // configuration change in between could give the two calls different flags.
        boolean enabled = source.current().enabled;
        ChangeReason changeType = ChangeReason.IdentityChange;
        settings.getClass();
        changeType.getClass();
        // Runs only after both actions are queued; settings and the reason are null-checked first,
        // so a null backend fails before any refresh.
        settings.refresh(enabled, key, changeType, false);
        sink.fetcher.fetch(key, source.current().enabled, null, null);
        // The backup manager hears of the data change before the stored Function0 runs as the
        // final step.
        sink.backupManager.dataChanged();
        ((Function0) this.list).invoke();
        return Unit.INSTANCE;
    }
}
