/*
 * Runnable with three behaviors chosen by kind, each using the untyped input, callback and extra
 * fields differently. Kind 0 runs a ResultSource and posts its result to a Handler. Kind 1 fetches
 * an app instance id from a measurement service into an AtomicReference and wakes the thread
 * waiting on it. Kind 2 runs an action with a trace span installed as current. toString shows
 * content only for kind 2.
 */
package unnamed;

import android.os.Handler;
import android.os.RemoteException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class RunnableTask implements Runnable {

    /**
     * Set to 0, 1 or 2 by the constructors; run and toString treat any value other than 0 and 1 as
     * 2.
     */
    public final int kind;

    public Object input;
    public Object callback;
    public Object extra;

    /**
     * Leaves input, callback and extra null; they must be set to a ResultSource, a ResultCallback
     * and a Handler before run, or run fails.
     */
    public RunnableTask() {
        this.kind = 0;
    }

    public RunnableTask(MeasurementServiceClient dispatcher, AtomicReference atomicReference, AppMetadata callback) {
        this.kind = 1;
        this.input = atomicReference;
        this.callback = callback;
        // Throws NullPointerException at construction on a null dispatcher, rather than later
        // inside run.
        Objects.requireNonNull(dispatcher);
        this.extra = dispatcher;
    }

    public RunnableTask(ValueHolder valueHolder, TraceSpan span, PropagatedAction action) {
        this.kind = 2;
        this.input = valueHolder;
        this.callback = span;
        this.extra = action;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Any exception from the source is swallowed and null is posted instead, so a
                // dispatch is posted either way.
                Object result = null;
                try {
                    result = ((ResultSource) this.input).call();
                } catch (Exception ignored) {
                }
                ((Handler) extra).post(new DispatchTask(2, (ResultCallback) this.callback, result));
                return;
            }
            case 1: {
                AtomicReference atomicReference = (AtomicReference) this.input;
                // All work runs while holding the reference's monitor, which the notify in finally
                // requires. A thread waiting on the same reference resumes only after the id, or
                // null, has been stored.
                synchronized (atomicReference) {
                    try {
                        MeasurementServiceClient dispatcher = (MeasurementServiceClient) this.extra;
                        MeasurementHost host = (MeasurementHost) dispatcher.host;
                        PersistedPrefs prefs = host.prefs;
                        MeasurementHost.checkPrefs(prefs);
                        // Without analytics storage consent, the in-memory cached id, the
                        // persisted id and the reference are all cleared, so the waiter gets null.
                        if (!prefs.getConsentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            MeasurementLogger logger = host.logger;
                            MeasurementHost.checkLogger(logger);
                            logger.info.log(
                                    "Analytics storage consent denied; will not get app instance id");
                            AnalyticsFrontend frontend = ((MeasurementHost) dispatcher.host).frontend;
                            MeasurementHost.checkFrontend(frontend);
                            frontend.cachedAppInstanceId.set(null);
                            PersistedPrefs prefs2 = host.prefs;
                            MeasurementHost.checkPrefs(prefs2);
                            prefs2.appInstanceId.setValue(null);
                            atomicReference.set(null);
                            return;
                        }
                        MeasurementService service = dispatcher.service;
                        // With a null service, the reference is left as it was and only an error
                        // is logged.
                        if (service == null) {
                            MeasurementLogger logger2 = host.logger;
                            MeasurementHost.checkLogger(logger2);
                            logger2.error.log("Failed to get app instance id");
                            return;
                        }
                        atomicReference.set(service.getAppInstanceId((AppMetadata) this.callback));
                        String str = (String) atomicReference.get();
                        // A non-null id is both cached in memory and persisted; a null id is
                        // written to neither.
                        if (str != null) {
                            AnalyticsFrontend frontend2 = ((MeasurementHost) dispatcher.host).frontend;
                            MeasurementHost.checkFrontend(frontend2);
                            frontend2.cachedAppInstanceId.set(str);
                            PersistedPrefs prefs3 = host.prefs;
                            MeasurementHost.checkPrefs(prefs3);
                            prefs3.appInstanceId.setValue(str);
                        }
                        dispatcher.recordServiceUse();
                    } catch (RemoteException e) {
                        MeasurementLogger logger3 = ((MeasurementHost) ((MeasurementServiceClient) this.extra).host).logger;
                        MeasurementHost.checkLogger(logger3);
                        logger3.error.logWithValue(e, "Failed to get app instance id");
                    } finally {
                        // Wakes up the thread waiting for the app instance id on every path
                        atomicReference.notify();
                    }
                }
                return;
            }
            default: {
                ValueHolder valueHolder = (ValueHolder) this.input;
                // The action runs only while the holder is empty; otherwise an unexpected state is
                // reported and the action is skipped.
                if (valueHolder.value == null) {
                    TraceSpan span = (TraceSpan) this.callback;
                    PropagatedAction action = (PropagatedAction) this.extra;
                    TraceThreadState state = TraceManager.currentThreadState();
                    // The span becomes current for the action, and the previous span is restored
                    // on both the normal and the throwing path, so the thread's trace state does
                    // not leak past this call.
                    TraceSpan previous = TraceManager.swap(state, span);
                    try {
                        action.run();
                    } catch (Throwable th2) {
                        try {
                            // The throwable gets the trace attached and is rethrown as the same
                            // object.
                            TraceErrors.attachTrace(th2);
                            throw th2;
                        } finally {
                            TraceManager.swap(state, previous);
                        }
                    }
                    TraceManager.swap(state, previous);
                } else {
                    Logger4.reportUnexpected();
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return super.toString();
            case 1:
                return super.toString();
            default:
                PropagatedAction action = (PropagatedAction) this.extra;
                int length = action.toString().length();
                // Capacity 14 covers the 13 characters of "propagating=[" plus the closing
                // bracket, on top of the action's own text.
                StringBuilder sb = new StringBuilder(length + 14);
                sb.append("propagating=[");
                sb.append(action);
                sb.append(']');
                return sb.toString();
        }
    }
}
