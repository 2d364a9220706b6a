/*
 * Handles one purchases-query result from the billing client. The first call to arrive flips a
 * shared atomic flag and continues. It collects the product ids of the returned purchases and,
 * when a diagnostics recorder exists, records the response code, debug message, elapsed time and
 * ids. It then forwards the result to the next callback. Any later call only logs the result at a
 * level chosen by the error intent and forwards nothing.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.revenuecat.purchases.LogLevel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PurchaseUpdateListener implements PurchaseQueryListener {
    /**
     * Only the first onPurchasesUpdated call that finds this flag false goes on to forward
     * results.
     */
    public final AtomicBoolean handled;
    public final PurchasesCallback nextListener;
    public final PurchaseHolder purchaseHolder;
    /**
     * This is the time the query started, used to compute the response time for diagnostics.
     */
    public final Date queryTime;
    public final String productType;

    public PurchaseUpdateListener(AtomicBoolean atomicBoolean, PurchaseHolder holder, String str, Date date, PurchasesCallback callback) {
        this.handled = atomicBoolean;
        this.purchaseHolder = holder;
        this.productType = str;
        this.queryTime = date;
        this.nextListener = callback;
    }

    @Override // unnamed.PurchaseQueryListener
    public final void onPurchasesUpdated(BillingResponse result, List list) {
        // These getClass() calls only null-check the result and the purchase list.
        result.getClass();
        list.getClass();
        // getAndSet returns the earlier value, so true means a result was already delivered. This
        // call then only logs, which keeps nextListener from being called twice.
        if (this.handled.getAndSet(true)) {
            LogIntent eventType = LogIntent.GOOGLE_ERROR;
            // The message supplier is built from the result but invoked only in branches that
            // actually log, so no text is built when logging is filtered out.
            LogMessageSupplier message = new LogMessageSupplier(eventType, result, 7);
            // eventType is fixed to GOOGLE_ERROR, so only the one branch the switch map gives for
            // that ordinal runs.
            switch (LogIntentSwitchMap.$SwitchMap$unnamed$LogIntent[eventType.ordinal()]) {
                case 1:
                    {
                        LogLevel severity = LogLevel.DEBUG;
                        // compareTo <= 0 means the configured level is at or below this severity.
                        // For example, a configured DEBUG logs WARN messages, but a configured
                        // WARN skips DEBUG messages.
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.d(LogFormatter.format(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        // This branch breaks instead of returning, but the return after the switch
                        // ends the call the same way.
                        break;
                    }
                case 2:
                    {
                        // Error branches log unconditionally, with no check against the configured
                        // level.
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                case 3:
                    {
                        LogLevel severity = LogLevel.WARN;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.w(LogFormatter.format(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 4:
                    {
                        LogLevel severity = LogLevel.INFO;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.i(LogFormatter.format(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 5:
                    {
                        LogLevel severity = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.d(LogFormatter.format(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 6:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                case 7:
                    {
                        LogLevel severity = LogLevel.INFO;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.i(LogFormatter.format(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 8:
                    {
                        LogLevel severity = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.d(LogFormatter.format(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 9:
                    {
                        LogLevel severity = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.d(LogFormatter.format(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 10:
                    {
                        LogLevel severity = LogLevel.WARN;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.w(LogFormatter.format(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 11:
                    {
                        LogLevel severity = LogLevel.WARN;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.w(LogFormatter.format(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 12:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                case 13:
                    {
                        LogLevel severity = LogLevel.WARN;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.w(LogFormatter.format(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 14:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                // An ordinal the switch map does not cover logs nothing.
                default:
                    break;
            }
            return;
        }
        // Product ids from all purchases go into one flat list; an empty purchase list gives an
        // empty list.
        ArrayList arrayList = new ArrayList();
        for (Purchase purchase : (Iterable<Purchase>) list) {
            arrayList.addAll(purchase.b());
        }
        // Diagnostics are optional. With a null recorder the event is skipped, but the result is
        // still forwarded below.
        DiagnosticsRecorder recorder = ((BillingState) this.purchaseHolder.state).diagnostics;
        if (recorder != null) {
            int responseCode = result.responseCode;
            String debugMessage = result.debugMessage;
            debugMessage.getClass();
            Integer valueOf = Integer.valueOf(responseCode);
            // This is elapsed wall-clock milliseconds; for example, a query started at 1000 and
            // answered at 1350 gives 350.
            Long responseTime = new Date().getTime() - this.queryTime.getTime();
            recorder.record(DiagnosticEvent.GOOGLE_QUERY_PURCHASES_REQUEST, MapsKt.mapOf(new Pair("product_type_queried", this.productType), new Pair("billing_response_code", valueOf), new Pair("billing_debug_message", debugMessage), new Pair("response_time_millis", responseTime), new Pair("found_product_ids", arrayList)));
        }
        // The result is forwarded only after any diagnostics event has been recorded.
        this.nextListener.onResult(result, list);
    }
}
