package unnamed;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseUpdateListener implements PurchaseQueryListener {
    public final AtomicBoolean handled;
    public final PurchasesCallback nextListener;
    public final PurchaseHolder purchaseHolder;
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
        result.getClass();
        list.getClass();
        if (this.handled.getAndSet(true)) {
            PurchaseEventType eventType = PurchaseEventType.GOOGLE_ERROR;
            LogMessageSupplier message = new LogMessageSupplier(eventType, result, 7);
            switch (EnumSwitchMaps.$SwitchMap$unnamed$PurchaseEventType[eventType.ordinal()]) {
                case 1:
                    {
                        LogSeverity severity = LogSeverity.DEBUG;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.d(LogTags.withLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                case 2:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                case 3:
                    {
                        LogSeverity severity = LogSeverity.WARN;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.w(LogTags.withLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 4:
                    {
                        LogSeverity severity = LogSeverity.INFO;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.i(LogTags.withLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 5:
                    {
                        LogSeverity severity = LogSeverity.DEBUG;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.d(LogTags.withLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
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
                        LogSeverity severity = LogSeverity.INFO;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.i(LogTags.withLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 8:
                    {
                        LogSeverity severity = LogSeverity.DEBUG;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.d(LogTags.withLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 9:
                    {
                        LogSeverity severity = LogSeverity.DEBUG;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.d(LogTags.withLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 10:
                    {
                        LogSeverity severity = LogSeverity.WARN;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.w(LogTags.withLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 11:
                    {
                        LogSeverity severity = LogSeverity.WARN;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.w(LogTags.withLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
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
                        LogSeverity severity = LogSeverity.WARN;
                        if (LogConfig.level.compareTo(severity) <= 0) {
                            Log.w(LogTags.withLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case 14:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                default:
                    break;
            }
            return;
        }
        ArrayList arrayList = new ArrayList();
        for (Purchase purchase : (Iterable<Purchase>) list) {
            CollectionUtils.addAll(purchase.b(), arrayList);
        }
        DiagnosticsRecorder recorder = ((BillingState) this.purchaseHolder.state).diagnostics;
        if (recorder != null) {
            int responseCode = result.responseCode;
            String debugMessage = result.debugMessage;
            debugMessage.getClass();
            Integer valueOf = Integer.valueOf(responseCode);
            Long responseTime = TimeSpan.toMillis(ColorPicker.between(TimeSpan.Companion, this.queryTime, new Date()));
            recorder.record(DiagnosticEvent.GOOGLE_QUERY_PURCHASES_REQUEST, MapFactory.mapOf(new Pair2("product_type_queried", this.productType), new Pair2("billing_response_code", valueOf), new Pair2("billing_debug_message", debugMessage), new Pair2("response_time_millis", responseTime), new Pair2("found_product_ids", arrayList)));
        }
        this.nextListener.onResult(result, list);
    }
}
