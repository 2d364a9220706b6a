/*
 * One billing callback lambda whose behaviour is picked by the variant fixed at construction, all
 * acting on the shared EventSink owner. Variant 0 reacts to a connection flag, variant 1 records
 * the country code, and any other variant handles a BillingResult by clearing the connecting state
 * and failing every queued delegating action with false. Each variant returns Unit.
 */
package unnamed;

import com.revenuecat.purchases.LogLevel;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public final class BillingCallbackFunction extends Lambda implements Mapper {
    public final int variant;
    public final EventSink owner;

    public BillingCallbackFunction(EventSink eventSink, int i) {
        super(1);
        this.variant = i;
        this.owner = eventSink;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Acts only on false, dispatching the current state with a null second argument;
                // true is ignored.
                if (!(Boolean) obj) {
                    EventSink eventSink = this.owner;
                    eventSink.handler.dispatch(eventSink.getState(), null);
                }
                return Unit.INSTANCE;
            case 1:
                {
                    String str = (String) obj;
                    str.getClass();
                    // The country code is stored before logging, so it is kept even when debug
                    // logging is off; a null string throws first.
                    this.owner.countryCode = str;
                    LogLevel logLevel = LogLevel.DEBUG;
                    // Logs only when the configured level is DEBUG or earlier in LogLevel order.
                    if (LogConfig.level.compareTo(logLevel) <= 0) {
                        Log.d(LogFormatter.format(logLevel, new StringBuilder("[Purchases] - ")),
                                String.format("Billing connected with country code: %s",
                                Arrays.copyOf(new Object[]{str}, 1)));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    BillingResult billingResult = (BillingResult) obj;
                    EventSink eventSink3 = this.owner;
                    billingResult.getClass();
                    RenderChecks.check(billingResult);
                    // The client's state flow is read unless the result is an identity-changed
                    // error.
                    if (!BillingErrors.checker.isIdentityChangedError(billingResult)) {
                        eventSink3.billingClient.stateFlow.get();
                    }
                    ArrayList arrayList = new ArrayList();
                    // Under pendingLock connecting is cleared and the queue emptied in one step;
                    // entries that are not DelegatingHolder are removed and dropped.
                    synchronized (eventSink3.pendingLock) {
                        eventSink3.connecting = false;
                        while (!eventSink3.pending.isEmpty()) {
                            PendingAction pendingAction = (PendingAction) eventSink3.pending.remove(0);
                            if (pendingAction instanceof DelegatingHolder) {
                                arrayList.add(pendingAction);
                            }
                        }
                    }
                    // Collected actions run after the lock is released, each given false.
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        Object obj2 = arrayList.get(i);
                        ((DelegatingHolder) obj2).action.invoke(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
