// Moved out of the build (n2): DispatchRunnable4's opcodes 0-10 and 12-28, the default opcode (JavaScript call), the
// ResourceEntry constructor (opcode 17) and the private helpers of opcodes 8 and 23-28, which nothing in src/main/java
// or stubs/ constructs. Only opcode 11 (DeepLinkActivity's hand-off to the launcher or the main screen) stays in
// src/main/java/unnamed/DispatchRunnable4.java; the copy below is the class as it stood, less opcode 11, under this file's name.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputEditText;
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.deeplink.DeepLinkActivity;
import mivirio.cvbuilder.ui.details.DetailsFragment;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;

/**
 * Runs one of many unrelated deferred tasks chosen by opcode. Each run() branch casts first,
 * second and third to the types that branch needs, so an instance built with operands in another
 * order fails with ClassCastException only when it runs, not when it is constructed. Some branches
 * create further instances: opcode 5 posts opcode 6 to lay out the balloon arrow, and processWork
 * registers opcode 23 as the completion listener of a work run.
 */
public final class DispatchRunnable4UncalledParts implements Runnable {

    /**
     * Chooses the branch of run(). Values 0 to 28 other than 11 have their own case; 11 and every
     * value outside that range take the default branch, which expects a web view, a function name
     * and an argument list.
     */
    public final int opcode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the operands as given, with no checks; a null operand surfaces only when the chosen
     * branch dereferences it.
     */
    public DispatchRunnable4UncalledParts(int opcode, Object first, Object second, Object third) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
    }


    /**
     * Builds the opcode 17 task: run() then calls entry.createView with this inflater and
     * container and stores the returned view in entry.view, replacing any earlier one.
     */
    public DispatchRunnable4UncalledParts(ResourceEntry entry, LayoutInflater inflater, ViewGroup container, Bundle args) {
        this.opcode = 17;
        this.first = entry;
        this.second = inflater;
        this.third = container;
    }

    /**
     * Handles the setup outcome of a billing connection: first is the connection the outcome
     * belongs to, second the wrapper, third the outcome. Outcomes for a connection the wrapper no
     * longer holds are dropped. Codes -2 and 3 report a setup error, 0 runs the queued requests
     * and resets the backoff, 4, 7 and 8 only log, and -1, 1, 2, 6 and 12 go on to schedule a
     * reconnect.
     */
    private final void handleBillingResult() {
        StoreConnection arg = (StoreConnection) this.first;
        BillingWrapper client = (BillingWrapper) this.second;
        BillingOutcome response = (BillingOutcome) this.third;
        // A null connection skips the staleness check, so such an outcome is applied to whatever
        // connection the wrapper holds now.
        if (arg != null && client.connection != arg) {
            return;
        }

        int code = response.responseCode;

        switch (code) {
            case -2:
            case 3: {
                String description = BillingMessages.describe(response);
                StoreError error;
                // Only this exact debug text gets the longer advice and the fixed
                // StoreProblemError code; any other text keeps the response code's own mapping
                // through BillingErrors.fromResponseCode. Both messages embed the description
                // built above through %s.
                if (Intrinsics.areEqual(response.debugMessage, "Google Play In-app Billing API version is less than 3")) {
                    String message = String.format("Billing is not available in this device. Make sure there's an account configured in Play Store. Reopen the Play Store or clean its caches if this keeps happening. Original error message: %s",
                            Arrays.copyOf(new Object[]{description}, 1));
                    error = new StoreError(StoreErrorCode.StoreProblemError, message);
                    ErrorReporter.report(error);
                } else {
                    String message = String.format("Billing is not available in this device. %s",
                            Arrays.copyOf(new Object[]{description}, 1));
                    error = BillingErrors.fromResponseCode(response.responseCode, message);
                    ErrorReporter.report(error);
                }
                DiagnosticsTracker tracker = client.diagnosticsTracker;
                // Availability is switched off only when a tracker exists, its status is not
                // DISABLED and the state store has no current listener; the setup error is sent to
                // notifySetupError in every case.
                if ((tracker != null && tracker.status.get() != TrackerStatus.DISABLED ? tracker : null) != null
                        && client.stateStore.currentListener() == null) {
                    client.updateAvailability(false);
                }
                client.notifySetupError(error);
                return;
            }
            case 0: {
                BillingLogMessage connectedMessage = new BillingLogMessage(PurchaseEventType.DEBUG, client, 1);
                // The index comes from the fixed DEBUG ordinal, so one branch of the switch-map
                // table runs on every call. Level-checked branches compare against
                // LogConfig.minLevel before invoking the message supplier, so a filtered message
                // is never built; error branches always log. The same table shape recurs below for
                // other event types.
                switch (SwitchMapHolder.$SwitchMap$unnamed$PurchaseEventType[PurchaseEventType.DEBUG.ordinal()]) {
                    case 1:
                        if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) connectedMessage.invoke());
                        }
                        break;
                    case 2:
                        Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) connectedMessage.invoke());
                        break;
                    case 3:
                        if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) connectedMessage.invoke());
                        }
                        break;
                    case 4:
                        if (LogConfig.minLevel.compareTo(LogLevel.INFO) <= 0) {
                            Log.i(LogTagFormatter.withLevel(LogLevel.INFO, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) connectedMessage.invoke());
                        }
                        break;
                    case 5:
                        if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) connectedMessage.invoke());
                        }
                        break;
                    case 6:
                        Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) connectedMessage.invoke());
                        break;
                    case 7:
                        if (LogConfig.minLevel.compareTo(LogLevel.INFO) <= 0) {
                            Log.i(LogTagFormatter.withLevel(LogLevel.INFO, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) connectedMessage.invoke());
                        }
                        break;
                    case 8:
                        if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) connectedMessage.invoke());
                        }
                        break;
                    case 9:
                        if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) connectedMessage.invoke());
                        }
                        break;
                    case 10:
                        if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) connectedMessage.invoke());
                        }
                        break;
                    case 11:
                        if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) connectedMessage.invoke());
                        }
                        break;
                    case 12:
                        Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) connectedMessage.invoke());
                        break;
                    case 13:
                        if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) connectedMessage.invoke());
                        }
                        break;
                    case 14:
                        Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) connectedMessage.invoke());
                        break;
                }
                // On success a pending listener is handed Boolean.FALSE through a
                // BillingCallbackFunction on this thread; the dispatcher is only checked for null
                // by getClass and does not run the callback.
                PfUtils listenerRef = client.pendingListener();
                if (listenerRef != null) {
                    PurchasesListenerHost host = (PurchasesListenerHost) listenerRef.target;
                    CallbackDispatcher dispatcher = host.dispatcher;
                    BillingCallbackFunction callback = new BillingCallbackFunction(host, 0);
                    dispatcher.getClass();
                    callback.invoke(Boolean.FALSE);
                }
                // Queued requests run before the backoff is reset to 1000 ms, so after a good
                // connection the next failure starts again at a one second delay and doubles from
                // there.
                client.executePendingRequests();
                client.reconnectDelayMillis = 1000L;

                // Without a tracker there is nowhere to report, so the feature probe below is
                // skipped.
                if (client.diagnosticsTracker == null) {
                    return;
                }

                StoreConnection clientToClose = client.connection;

                BillingOutcome originalResult = null;

                if (clientToClose != null) {
                    // The probe result is reported only when its code is -2; any other code, or no
                    // connection, ends this branch silently. The report carries the store and
                    // services versions, each replaced by an empty string when null, plus the code
                    // and debug message.
                    originalResult = clientToClose.isFeatureSupported("fff");
                }
                if (originalResult != null && originalResult.responseCode == -2) {
                    DiagnosticsTracker tracker = client.diagnosticsTracker;
                    String debugMessage = originalResult.debugMessage;
                    // getClass serves as a null check: a null debug message throws
                    // NullPointerException here before any event is tracked.
                    debugMessage.getClass();
                    tracker.getClass();
                    DeviceInfo deviceInfo = tracker.deviceInfo;
                    String playStoreVersion = deviceInfo.playStoreVersion;
                    String playServicesVersion = deviceInfo.playServicesVersion;
                    // Four properties are passed in a fixed order to RenderChecks.mapOf; the
                    // response code goes in as a number and the rest as strings.
                    ValuePair[] properties = new ValuePair[4];
                    properties[0] = new ValuePair("play_store_version", playStoreVersion == null ? "" : playStoreVersion);
                    properties[1] = new ValuePair("play_services_version", playServicesVersion != null ? playServicesVersion : "");
                    properties[2] = new ValuePair("billing_response_code", originalResult.responseCode);
                    properties[3] = new ValuePair("billing_debug_message", debugMessage);
                    tracker.trackEvent(DiagnosticsEvent.PRODUCT_DETAILS_NOT_SUPPORTED, RenderChecks.mapOf(properties));
                }
                return;
            }
            // Codes 4, 7 and 8 log a GOOGLE_WARNING message built from the outcome and return
            // without touching connection state or reconnect scheduling.
            case 4:
            case 7:
            case 8: {
                BillingOutcomeLogMessage warning = new BillingOutcomeLogMessage(PurchaseEventType.GOOGLE_WARNING, response, 2);
                switch (SwitchMapHolder.$SwitchMap$unnamed$PurchaseEventType[PurchaseEventType.GOOGLE_WARNING.ordinal()]) {
                    case 1:
                        if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) warning.invoke());
                        }
                        break;
                    case 2:
                        Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) warning.invoke());
                        break;
                    case 3:
                        if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) warning.invoke());
                        }
                        break;
                    case 4:
                        if (LogConfig.minLevel.compareTo(LogLevel.INFO) <= 0) {
                            Log.i(LogTagFormatter.withLevel(LogLevel.INFO, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) warning.invoke());
                        }
                        break;
                    case 5:
                        if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) warning.invoke());
                        }
                        break;
                    case 6:
                        Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) warning.invoke());
                        break;
                    case 7:
                        if (LogConfig.minLevel.compareTo(LogLevel.INFO) <= 0) {
                            Log.i(LogTagFormatter.withLevel(LogLevel.INFO, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) warning.invoke());
                        }
                        break;
                    case 8:
                        if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) warning.invoke());
                        }
                        break;
                    case 9:
                        if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) warning.invoke());
                        }
                        break;
                    case 10:
                        if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) warning.invoke());
                        }
                        break;
                    case 11:
                        if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) warning.invoke());
                        }
                        break;
                    case 12:
                        Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) warning.invoke());
                        break;
                    case 13:
                        if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) warning.invoke());
                        }
                        break;
                    case 14:
                        Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) warning.invoke());
                        break;
                }
                return;
            }
            // Codes -1, 1, 2, 6 and 12 leave the switch and continue below; any code not listed
            // anywhere, such as 5, returns with no logging or state change.
            case -1:
            case 1:
            case 2:
            case 6:
            case 12:
                break;
            default:
                return;
        }

        // Remaining codes lead to a reconnection attempt
        BillingOutcomeLogMessage arg6 = new BillingOutcomeLogMessage(PurchaseEventType.GOOGLE_WARNING, response, 1);
        switch (SwitchMapHolder.$SwitchMap$unnamed$PurchaseEventType[PurchaseEventType.GOOGLE_WARNING.ordinal()]) {
            case 1:
                if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                    Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg6.invoke());
                }
                break;
            case 2:
                Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) arg6.invoke());
                break;
            case 3:
                if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                    Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg6.invoke());
                }
                break;
            case 4:
                if (LogConfig.minLevel.compareTo(LogLevel.INFO) <= 0) {
                    Log.i(LogTagFormatter.withLevel(LogLevel.INFO, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg6.invoke());
                }
                break;
            case 5:
                if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                    Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg6.invoke());
                }
                break;
            case 6:
                Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) arg6.invoke());
                break;
            case 7:
                if (LogConfig.minLevel.compareTo(LogLevel.INFO) <= 0) {
                    Log.i(LogTagFormatter.withLevel(LogLevel.INFO, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg6.invoke());
                }
                break;
            case 8:
                if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                    Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg6.invoke());
                }
                break;
            case 9:
                if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                    Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg6.invoke());
                }
                break;
            case 10:
                if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                    Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg6.invoke());
                }
                break;
            case 11:
                if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                    Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg6.invoke());
                }
                break;
            case 12:
                Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) arg6.invoke());
                break;
            case 13:
                if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                    Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg6.invoke());
                }
                break;
            case 14:
                Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) arg6.invoke());
                break;
        }

        Long retryMillis2 = null;
        // The flag test and update share the wrapper's monitor, so of two concurrent failures only
        // one schedules a reconnect; the other finds reconnectScheduled already set and takes the
        // else branch, which only logs.
        synchronized (client) {
            if (!client.reconnectScheduled) {
                client.reconnectScheduled = true;
                long delay = client.reconnectDelayMillis;

                client.reconnectAtMillis = ((Number) client.clock.invoke()).longValue() + delay;
                // The delay used now is the stored one, and the stored value doubles up to 900000
                // ms for next time. From 1000 ms the attempts wait 1000, 2000, 4000 and so on, and
                // the tenth doubling, 1024000, is clamped to 900000. reconnectAtMillis is the
                // clock value plus the delay used now.
                client.reconnectDelayMillis = Math.min(2L * delay, 900000L);
                retryMillis2 = delay;
            }
        }

        // The delay leaves the lock in retryMillis2, and scheduleReconnect is called outside it;
        // null means the flag was already set and no new attempt is scheduled.
        if (retryMillis2 != null) {
            PurchasesLogMessage fn6 = new PurchasesLogMessage(5, PurchaseEventType.WARNING, retryMillis2);
            switch (SwitchMapHolder.$SwitchMap$unnamed$PurchaseEventType[PurchaseEventType.WARNING.ordinal()]) {
                case 1:
                    if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                        Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) fn6.invoke());
                    }
                    break;
                case 2:
                    Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) fn6.invoke());
                    break;
                case 3:
                    if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                        Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) fn6.invoke());
                    }
                    break;
                case 4:
                    if (LogConfig.minLevel.compareTo(LogLevel.INFO) <= 0) {
                        Log.i(LogTagFormatter.withLevel(LogLevel.INFO, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) fn6.invoke());
                    }
                    break;
                case 5:
                    if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                        Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) fn6.invoke());
                    }
                    break;
                case 6:
                    Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) fn6.invoke());
                    break;
                case 7:
                    if (LogConfig.minLevel.compareTo(LogLevel.INFO) <= 0) {
                        Log.i(LogTagFormatter.withLevel(LogLevel.INFO, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) fn6.invoke());
                    }
                    break;
                case 8:
                    if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                        Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) fn6.invoke());
                    }
                    break;
                case 9:
                    if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                        Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) fn6.invoke());
                    }
                    break;
                case 10:
                    if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                        Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) fn6.invoke());
                    }
                    break;
                case 11:
                    if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                        Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) fn6.invoke());
                    }
                    break;
                case 12:
                    Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) fn6.invoke());
                    break;
                case 13:
                    if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                        Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) fn6.invoke());
                    }
                    break;
                case 14:
                    Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) fn6.invoke());
                    break;
            }
            // scheduleReconnect receives the delay just used, the value before doubling, for
            // example 1000 on the first failure after a reset.
            client.scheduleReconnect(retryMillis2);
        } else {
            // When a reconnect was already pending this only logs a warning, and the earlier
            // schedule stands.
            IndexedLogMessage arg11 = new IndexedLogMessage(PurchaseEventType.WARNING, 11);
            switch (SwitchMapHolder.$SwitchMap$unnamed$PurchaseEventType[PurchaseEventType.WARNING.ordinal()]) {
                case 1:
                    if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                        Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg11.invoke());
                    }
                    break;
                case 2:
                    Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) arg11.invoke());
                    break;
                case 3:
                    if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                        Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg11.invoke());
                    }
                    break;
                case 4:
                    if (LogConfig.minLevel.compareTo(LogLevel.INFO) <= 0) {
                        Log.i(LogTagFormatter.withLevel(LogLevel.INFO, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg11.invoke());
                    }
                    break;
                case 5:
                    if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                        Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg11.invoke());
                    }
                    break;
                case 6:
                    Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) arg11.invoke());
                    break;
                case 7:
                    if (LogConfig.minLevel.compareTo(LogLevel.INFO) <= 0) {
                        Log.i(LogTagFormatter.withLevel(LogLevel.INFO, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg11.invoke());
                    }
                    break;
                case 8:
                    if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                        Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg11.invoke());
                    }
                    break;
                case 9:
                    if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                        Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg11.invoke());
                    }
                    break;
                case 10:
                    if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                        Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg11.invoke());
                    }
                    break;
                case 11:
                    if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                        Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg11.invoke());
                    }
                    break;
                case 12:
                    Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) arg11.invoke());
                    break;
                case 13:
                    if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                        Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) arg11.invoke());
                    }
                    break;
                case 14:
                    Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) arg11.invoke());
                    break;
            }
        }
    }

    /**
     * Completion listener that processWork registers as opcode 23: first is the processor, second
     * the future of the run, third the runner. It reads the run's Boolean result, counting an
     * interruption or execution failure as needing reschedule. It then unregisters the runner when
     * it is still the one held for that id, logs, and tells a snapshot of the execution listeners
     * the id and the reschedule flag.
     */
    private final void notifyExecuted() {
        WorkProcessor processor = (WorkProcessor) this.first;
        SafeFuture listenableFuture = (SafeFuture) this.second;
        WorkRunner workerWrapper = (WorkRunner) this.third;
        processor.getClass();
        boolean needsReschedule;
        try {
            // The listener fires after the future completes, so get() returns without waiting; a
            // failed run yields true rather than propagating the exception.
            needsReschedule = (Boolean) listenableFuture.delegate.get();
        } catch (InterruptedException | ExecutionException e) {
            needsReschedule = true;
        }
        WorkGenerationalId workGenerationalId;
        ArrayList listeners;
        synchronized (processor.lock) {
            // The id and generation are derived from the runner's spec under the lock, and the
            // same value later goes to every listener.
            workGenerationalId = QueryTarget.generationalIdOf(workerWrapper.workSpec);
            String workSpecId = workGenerationalId.workSpecId;
            // The identity check keeps a late completion of an older runner from removing a newer
            // runner registered under the same id.
            if (processor.getWorkRunner(workSpecId) == workerWrapper) {
                processor.removeWorkRunner(workSpecId);
            }

            Logger3 e = Logger3.get();
            String tag = WorkProcessor.TAG;
            StringBuilder sb = new StringBuilder();
            Class clazz = WorkProcessor.class;
            String simpleName = clazz.getSimpleName();
            sb.append(simpleName);
            sb.append(" ");
            sb.append(workSpecId);
            sb.append(" executed; reschedule = ");
            sb.append(needsReschedule);
            e.debug(tag, sb.toString());

            // Listeners are copied under the lock and called after it is released, so a listener
            // can add or remove listeners, or take the lock, without disturbing this loop.
            listeners = new ArrayList(processor.executionListeners);
        }
        int size = listeners.size();
        int index = 0;
        while (index < size) {
            Object listener = listeners.get(index);
            index++;
            ((ExecutionListener) listener).onExecuted(workGenerationalId, needsReschedule);
        }
    }

    /**
     * Starts web view initialisation for opcode 25: first is the setup, second the listener, third
     * a context. The primary startup feature is preferred, then the async one. With neither, the
     * user agent is requested when warmUpUserAgent is set, and a MainThreadNotifier is posted to
     * the main looper so the listener is still called back.
     */
    private final void warmUpWebView() {
        WebViewSetup securityConfig = (WebViewSetup) this.first;
        CallbackTarget listener = (CallbackTarget) this.second;
        Context context = (Context) this.third;

        SideSheetEdge.ensureMainThread();

        if (WebViewFeatures.primaryStartup.isSupported()) {
            WebViewStartup.INSTANCE.startUp(securityConfig, listener);
            return;
        }

        if (WebViewFeatures.asyncStartup.isSupported()) {
            WebViewStartup.INSTANCE.startUpAsync(securityConfig, new StartupResultCallback(listener, 13));
            return;
        }

        // This fallback is reached only when neither feature is supported; the user agent is
        // requested with the application context rather than the given one, and its value is
        // discarded.
        if (securityConfig.warmUpUserAgent) {
            WebSettings.getDefaultUserAgent(context.getApplicationContext());
        }

        // A fresh handler on the main looper posts the notification, so the listener is called
        // back later on the main thread even when this already runs there.
        new Handler(Looper.getMainLooper()).post(new MainThreadNotifier(listener, 25));
    }

    /**
     * Starts a work run for the token in second, with the processor taken from the handle in
     * first. It loads the WorkSpec from the database, then under the processor lock does one of
     * three things: adds the token to a run of the same generation, rejects the token, or builds a
     * WorkRunner, launches it and registers it. Every rejection posts IndexedRunnable 27 with the
     * processor and id to the main-thread executor.
     */
    private final void processWork() {
        ProcessorHandle processorHandle = (ProcessorHandle) this.first;
        StartStopToken request = (StartStopToken) this.second;
        WorkProcessor processor = (WorkProcessor) processorHandle.processor;
        processor.getClass();
        WorkGenerationalId id = request.id;
        String workSpecId = id.workSpecId;
        ArrayList allIds = new ArrayList();
        // The lookup closure also fills allIds, which the runner's builder receives below; a null
        // spec means no row exists for this id, and the token is rejected.
        WorkSpec workSpec = (WorkSpec) processor.workDatabase
                .n(new WorkSpecLookup(2, processor, allIds, workSpecId));

        if (workSpec == null) {
            // When no spec is found the id is logged as a warning, then the token is rejected
            // through the main-thread executor like any other rejection.
            Logger3.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + id);
            ((MainThreadExecutor) processor.taskExecutor.mainThreadExecutor).execute(new IndexedRunnable(27, processor, id));
            return;
        }

        synchronized (processor.lock) {
            boolean isEnqueued;
            // The nested lock on the same monitor is reentrant and adds no waiting; it only scopes
            // the enqueued check.
            synchronized (processor.lock) {
                isEnqueued = processor.getWorkRunner(workSpecId) != null;
            }

            if (isEnqueued) {
                Set waitingRequests = (Set) processor.workRuns.get(workSpecId);
                // Only one waiting token is compared: a token of the same generation joins the set
                // and shares the running work, while a different generation is rejected without
                // starting anything.
                StartStopToken waitingRequest = (StartStopToken) waitingRequests.iterator().next();

                if (waitingRequest.id.generation == id.generation) {
                    waitingRequests.add(request);
                    Logger3.get().debug(WorkProcessor.TAG, "Work " + id + " is already enqueued for processing");
                } else {
                    ((MainThreadExecutor) processor.taskExecutor.mainThreadExecutor).execute(new IndexedRunnable(27, processor, id));
                }
                return;
            }

            // A token whose generation differs from the stored spec's is rejected too, so a new
            // run starts only for the spec's current generation.
            if (workSpec.generation != id.generation) {
                ((MainThreadExecutor) processor.taskExecutor.mainThreadExecutor).execute(new IndexedRunnable(27, processor, id));
                return;
            }

            ObjectBundle builder = new ObjectBundle(
                    processor.appContext, processor.configuration, processor.taskExecutor,
                    processor, processor.workDatabase, workSpec, allIds
            );

            // The builder collects the processor's context, configuration, executor, database, the
            // spec and allIds into one bundle for the runner.
            WorkRunner workerWrapper = new WorkRunner(builder);

            TaskDispatcher dispatcher = (TaskDispatcher) workerWrapper.taskExecutor.taskDispatcher;
            WorkJob io = CoroutineResults.createJob();
            dispatcher.getClass();

            // The run is launched on the runner's task dispatcher plus a fresh job, and the
            // returned future gets opcode 23 of this class as its listener on the main-thread
            // executor; notifyExecuted then unregisters the runner.
            SafeFuture result = ChaChaCipher.buildFlow(ContextOps.plus(dispatcher, io),
                    new WorkerCoroutine(workerWrapper, null, 1));

            DispatchRunnable4UncalledParts listener = new DispatchRunnable4UncalledParts(23, processor, result, workerWrapper);
            MainThreadExecutor f = (MainThreadExecutor) processor.taskExecutor.mainThreadExecutor;
            result.delegate.addListener(listener, f);

            // The runner and a new token set are registered under the spec id before the lock is
            // released. A concurrent call for the same id therefore sees it as enqueued, and
            // notifyExecuted, which takes the same lock, cannot remove it first.
            processor.activeWorkers.put(workSpecId, workerWrapper);

            HashSet requests = new HashSet();
            requests.add(request);

            processor.workRuns.put(workSpecId, requests);
        }

        // The processing message is logged outside the lock, after the runner is registered;
        // rejected tokens return earlier and log no such line.
        Logger3.get().debug(
                WorkProcessor.TAG,
                new StringBuilder(WorkProcessor.class.getSimpleName()).append(": processing ").append(id).toString()
        );
    }

    /**
     * Computes a value for opcode 27 and hands it to the sink unless the flag is already set:
     * first is the flag, second the sink, third the supplier. Any throwable from the supplier,
     * Errors included, goes to fail instead of complete. The flag is only read here, so setting it
     * later does not stop a run already past the check.
     */
    private final void runWithCallback() {
        AtomicBoolean isDone = (AtomicBoolean) this.first;
        CompletionSink callback = (CompletionSink) this.second;
        Supplier0 action = (Supplier0) this.third;
        if (isDone.get()) {
            return;
        }

        try {
            // The supplier runs on whatever thread runs this task, so a slow supplier holds that
            // thread until it returns or throws.
            callback.complete(action.invoke());
        } catch (Throwable error) {
            callback.fail(error);
        }
    }

    /**
     * Applies a worker's outcome to stored work state for opcode 28: first is the outcome, second
     * a holder that receives whether the work is to be retried, third the runner. A finished
     * outcome changes state only when the stored state was RUNNING. Cancellation and an
     * interruption without retry mark failure, while a stop or a retrying interruption take
     * whatever tryStop returns.
     */
    private final void handleWorkerResult() {
        WorkerOutcome result = (WorkerOutcome) this.first;
        BooleanHolder retryHolder = (BooleanHolder) this.second;
        WorkRunner workerWrapper = (WorkRunner) this.third;
        if (result instanceof WorkerFinished) {
            WorkResult result2 = ((WorkerFinished) result).result;
            WorkStateStore workDao = workerWrapper.workSpecDao;
            String workSpecId = workerWrapper.workSpecId;

            // The state is read before the DaoStatement query runs on the progress store; a null
            // state, for an id with no row, skips every update below and reports false.
            WorkState previousState = workDao.getState(workSpecId);

            ProgressStore progressStore = workerWrapper.workDatabase.v();
            progressStore.getClass();
            FileSources.runQuery(progressStore.database, false, true, new DaoStatement(workSpecId, 27));

            if (previousState != null) {
                if (previousState == WorkState.RUNNING) {
                    WorkSpec workSpec = workerWrapper.workSpec;
                    String description = workerWrapper.workDescription;
                    if (result2 instanceof WorkSuccess) {
                        String tag = WorkRunnerLog.TAG;
                        Logger3.get().info(tag, "Worker result SUCCESS for ".concat(description));

                        // Periodic work is reset for its next period instead of being marked
                        // SUCCEEDED, so no output is written and no dependents are released by
                        // this path.
                        if (workSpec.isPeriodic()) {
                            workerWrapper.resetPeriodic();
                        } else {
                            workDao.setState(WorkState.SUCCEEDED, workSpecId);
                            WorkData outputData = ((WorkSuccess) result2).outputData;
                            outputData.getClass();
                            // The output data is written in its own query after the state change;
                            // getClass throws on null output before that query.
                            FileSources.runQuery(workDao.database, false, true, new OutputWriter(4, outputData, workSpecId));

                            long currentTime = System.currentTimeMillis();
                            DependencyStore prerequisiteDao = workerWrapper.dependencyDao;
                            // A dependent moves from BLOCKED to ENQUEUED only when the
                            // DaoStatement query with code 12 returns true for it. Every dependent
                            // released in this pass gets the same currentTime as its enqueue time
                            // and is added to scheduledDependents.
                            for (String dependentWorkId : (List<String>) prerequisiteDao.dependentIds(workSpecId)) {
                                if (workDao.getState(dependentWorkId) == WorkState.BLOCKED && ((Boolean) FileSources.runQuery(prerequisiteDao.database, true, false, new DaoStatement(dependentWorkId, 12))).booleanValue()) {
                                    String tag2 = WorkRunnerLog.TAG;
                                    Logger3.get().info(tag2, "Setting status to enqueued for ".concat(dependentWorkId));
                                    workDao.setState(WorkState.ENQUEUED, dependentWorkId);
                                    workDao.setLastEnqueueTime(currentTime, dependentWorkId);
                                    workerWrapper.scheduledDependents.add(dependentWorkId);
                                }
                            }
                        }
                    } else if (result2 instanceof WorkRetry) {
                        String tag = WorkRunnerLog.TAG;
                        Logger3.get().info(tag, "Worker result RETRY for ".concat(description));
                        // Retry returns before the final assignment, so the holder keeps true.
                        workerWrapper.reschedule(-256);
                        retryHolder.value = true;
                        return;
                    } else {
                        String tag = WorkRunnerLog.TAG;
                        Logger3.get().info(tag, "Worker result FAILURE for ".concat(description));
                        // Failure resets periodic work the same way success does; one-off work is
                        // handed to setFailed with the failure result.
                        if (workSpec.isPeriodic()) {
                            workerWrapper.resetPeriodic();
                        } else {
                            workerWrapper.setFailed(result2);
                        }
                    }
                } else if (!previousState.isFinished()) {
                    // A state that is neither RUNNING nor finished is rescheduled and reports
                    // true; a finished state falls through and reports false with no change.
                    workerWrapper.reschedule(-512);
                    retryHolder.value = true;
                    return;
                }
            }
            retryHolder.value = false;
        } else if (result instanceof WorkerCancelled) {
            workerWrapper.finishWith(new WorkFailure());
            retryHolder.value = false;
        } else if (result instanceof WorkerStopped) {
            WorkerStopped result3 = (WorkerStopped) result;
            // A stop leaves the retry decision to tryStop with the stop reason, while a retrying
            // interruption passes -256, the same value the RETRY path gives reschedule.
            retryHolder.value = workerWrapper.tryStop(result3.reason);
        } else if (result instanceof WorkerInterrupted) {
            WorkerInterrupted result4 = (WorkerInterrupted) result;
            if (result4.shouldRetry) {
                retryHolder.value = workerWrapper.tryStop(-256);
            } else {
                workerWrapper.finishWith(new WorkFailure());
                retryHolder.value = false;
            }
        } else {
            // Any other outcome type goes to WhenBranches.noMatch and leaves the holder as this
            // method found it.
            WhenBranches.noMatch();
        }
    }

    /**
     * Dispatches on opcode; each case casts the three fields to its own operand types and returns
     * on its own. Opcodes 8, 23, 25, 26, 27 and 28 hand off to the private helpers, and any value
     * without a case reaches the default branch.
     */
    @Override
    public final void run() {
        int opcode = this.opcode;
        switch (opcode) {
            // Shows an app-open ad from the screen in first on the activity in second. The
            // callback in third runs at once on every path that does not show, and otherwise
            // through ShowCallback. showingRef is a claim slot: only the controller whose
            // compare-and-set from null succeeds may show.
            case 0: {
                AdScreen fragment = (AdScreen) this.first;
                Activity contextActivity = (Activity) this.second;
                CompletionCallback callback = (CompletionCallback) this.third;
                AppOpenAdController appOpenAdManager = (AppOpenAdController) fragment.adControllerLazy.getValue();
                AtomicReference loadingContextRef = appOpenAdManager.showingRef;
                contextActivity.getClass();

                boolean shouldDisplay = ((Boolean) appOpenAdManager.canShow.invoke()).booleanValue();

                // When canShow reports false the controller is released and the caller continues
                // without waiting.
                if (!shouldDisplay) {
                    appOpenAdManager.release();
                    callback.invoke();
                    return;
                }

                if (!appOpenAdManager.isShowing && appOpenAdManager.loadedAd != null) {
                    // A failed claim while the slot reads null means it was freed in between, so
                    // the loop retries; a non-null holder means another show is in progress, and
                    // the caller continues.
                    while (!loadingContextRef.compareAndSet(null, appOpenAdManager)) {
                        if (loadingContextRef.get() != null) {
                            callback.invoke();
                            return;
                        }
                    }

                    BooleanHolder state = new BooleanHolder();
                    // ShowCallback shares this state holder with the catch block below, which sets
                    // it to true on failure.
                    ShowCallback contentCallback = new ShowCallback(state, appOpenAdManager, callback);

                    try {
                        AdHandle p = AdLookup.find(AdRegistry.instance, contentCallback);
                        // When no handle matches the callback, finishShow ends the attempt with
                        // the same state and callback.
                        if (p == null) {
                            AppOpenAdController.finishShow(state, appOpenAdManager, callback);
                            return;
                        }
                        ((ads_mobile_sdk.cl) p).b.a(contextActivity);
                        return;
                    } catch (Exception e) {
                        state.value = true;

                        while (true) {
                            if (loadingContextRef.compareAndSet(appOpenAdManager, null)) {
                                throw e;
                            }

                            if (loadingContextRef.get() != appOpenAdManager) {
                                throw e;
                            }
                        }
                    }
                }

                // Reached when an ad is already showing or none is loaded; the caller continues
                // with no show attempt.
                callback.invoke();
                return;
            }
            case 1:
                AnalyticsClient.b((Sdk.SDKError.Reason) this.first, (String) this.second,
                        (com.vungle.ads.internal.util.t) this.third);
                return;
            // Starts an action mode on the host's view with a wrapped callback built from second;
            // when the view returns null no mode exists, so the session in third is closed at
            // once.
            case 2: {
                ActionModeHost holder = (ActionModeHost) this.first;
                ActionModeCallbackSource detailCache = (ActionModeCallbackSource) this.second;
                ActionModeSession permissionDelegate = (ActionModeSession) this.third;
                holder.actionMode = holder.view.startActionMode(new ActionModeCallbackWrapper(detailCache), 1);
                if (holder.actionMode == null) {
                    permissionDelegate.close();
                }
                return;
            }
            case 3: {
                DeliveryGuard viewController = (DeliveryGuard) this.first;
                Object item = this.second;
                DeliveryContext nativeView = (DeliveryContext) this.third;
                // The cancel flag is read when this runnable runs, not when it was posted, so a
                // guard cancelled meanwhile drops the item without delivering it.
                if (!viewController.cancelled) {
                    viewController.receiver.deliver(item, nativeView);
                    return;
                }
                return;
            }
            // Chains the Task returned by the callable to the completion source through
            // TaskContinuation on the given executor. An Exception from call() is set on the
            // source as is. Any other Throwable is wrapped in IllegalStateException, since
            // setException accepts only Exception; either way the source completes.
            case 4: {
                TaskCallable call = (TaskCallable) this.first;
                Executor executor = (Executor) this.second;
                TaskCompletionSource tcs = (TaskCompletionSource) this.third;
                try {
                    // A null return from call() fails with NullPointerException on continueWith,
                    // and the catch for Exception then sets it on the source.
                    Task<?> result = (Task<?>) call.call();
                    result.continueWith(executor, new TaskContinuation(tcs, 2));
                } catch (Exception ex) {
                    tcs.setException(ex);
                } catch (Throwable th) {
                    tcs.setException(new IllegalStateException("Unhandled throwable in callTask.", th));
                }
                return;
            }
            // Shows a balloon popup anchored at second with the placement in third. It measures
            // the content within the screen, sizes the body window, styles the arrow, shows the
            // optional overlay and then places the body relative to the anchor. Nothing happens
            // when canShowOn(anchor) is false.
            case 5: {
                BalloonController balloonManager = (BalloonController) this.first;
                View anchor = (View) this.second;
                BalloonPlacement balloonStyle = (BalloonPlacement) this.third;
                Integer zero = 0;
                boolean canShow = balloonManager.canShowOn(anchor);
                PopupWindow overlayWindow = balloonManager.overlayWindow;
                PopupWindow bodyWindow = balloonManager.bodyWindow;
                ObjectBundle balloonBinding = balloonManager.binding;
                BalloonConfig config = balloonManager.config;

                if (canShow) {
                    int xOffset = config.gravity;
                    balloonManager.isShowing = true;

                    // A duration of -1 leaves the balloon up; any other value schedules the lazily
                    // created dismiss runnable on the lazily created handler after that many
                    // milliseconds.
                    long dismissTime = config.duration;
                    if (dismissTime != -1L) {
                        Handler handler = (Handler) balloonManager.handlerLazy.getValue();
                        AutoDismissRunnable runnable = (AutoDismissRunnable) balloonManager.autoDismissLazy.getValue();
                        handler.postDelayed(runnable, dismissTime);
                    }

                    VectorTextView balloonText = (VectorTextView) balloonBinding.text;
                    View balloonContent = (RadiusLayout) balloonBinding.card;

                    balloonManager.initializeText(balloonText, balloonContent);

                    // Width and height both come from the system display metrics, so the caps use
                    // the full display size rather than the anchor's window.
                    int maxWidth = new Point(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels).x;
                    int measureSpecWidth;
                    // Integer.MIN_VALUE marks an unset bound. A set maxWidth is capped at the
                    // screen width and measured EXACTLY; for example 1200 on a 1080 px wide screen
                    // measures at 1080. When unset, screenWidth, capped the same way, becomes an
                    // AT_MOST bound.
                    if (config.maxWidth != Integer.MIN_VALUE) {
                        measureSpecWidth = View.MeasureSpec.makeMeasureSpec((config.maxWidth <= maxWidth ? config.maxWidth : maxWidth), View.MeasureSpec.EXACTLY);
                    } else {
                        measureSpecWidth = View.MeasureSpec.makeMeasureSpec((config.screenWidth <= maxWidth ? config.screenWidth : maxWidth), View.MeasureSpec.AT_MOST);
                    }

                    int maxHeight = new Point(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels).y;
                    int measureSpecHeight;
                    // A set maxHeight is used EXACTLY as given, without the screen cap the width
                    // gets; when unset, the screen height is an AT_MOST bound.
                    if (config.maxHeight != Integer.MIN_VALUE) {
                        measureSpecHeight = View.MeasureSpec.makeMeasureSpec(config.maxHeight, View.MeasureSpec.EXACTLY);
                    } else {
                        measureSpecHeight = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
                    }

                    ((FrameLayout) balloonBinding.root).measure(measureSpecWidth, measureSpecHeight);

                    // The body window takes the balloon's measured size, so these calls must
                    // follow the measure above.
                    bodyWindow.setWidth(balloonManager.measuredBalloonWidth());
                    bodyWindow.setHeight(balloonManager.measuredBalloonHeight());
                    ((VectorTextView) balloonBinding.text).setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                    ImageView arrow = (ImageView) balloonBinding.arrow;
                    // config.offset gives the arrow's width and height, and opcode 6 also uses it
                    // as the distance the arrow sits outside the card.
                    int arrowSize = config.offset;
                    arrow.setLayoutParams(new FrameLayout.LayoutParams(arrowSize, arrowSize));
                    arrow.setAlpha(1.0f);
                    arrow.setPadding(0, 0, 0, 0);
                    arrow.setImageTintList(ColorStateList.valueOf(config.dateColor));
                    arrow.setOutlineProvider(ViewOutlineProvider.BOUNDS);

                    // Posting to the card delays arrow placement until after layout, because
                    // opcode 6 reads the card's position and size and the content view's screen
                    // location; updateArrow still runs now with the configured side.
                    balloonContent.post(new DispatchRunnable4UncalledParts(6, balloonManager, anchor, arrow));
                    balloonManager.updateArrow();

                    switch (BalloonSwitchMaps.$SwitchMap$unnamed$ArrowSide[1]) {
                        case 1:
                            overlayWindow.setAnimationStyle(R.style.Balloon_Fade_Anim);
                            break;
                        default:
                            overlayWindow.setAnimationStyle(R.style.Balloon_Normal_Anim);
                            break;
                    }

                    List anchorList = balloonStyle.subAnchors;
                    // The overlay appears only when config.shown is set; with sub-anchors it
                    // covers all of them plus the main anchor, otherwise just the anchor.
                    if (config.shown) {
                        OverlayBinding overlayBinding = balloonManager.overlayBinding;
                        if (anchorList.isEmpty()) {
                            ((BalloonAnchorOverlayView) overlayBinding.root).setAnchorView(anchor);
                        } else {
                            ((BalloonAnchorOverlayView) overlayBinding.root).setAnchorViewList(CollectionUtils.plus((Collection) anchorList, anchor));
                        }
                        overlayWindow.showAtLocation(anchor, 17, 0, 0);
                    }

                    // The body window always uses the fade animation, whatever style the overlay
                    // window got above.
                    bodyWindow.setAnimationStyle(R.style.Balloon_Fade_Anim);
                    ((FrameLayout) balloonBinding.wrapper).post(new BalloonAction(balloonManager, 8));

                    PlacementType balloonAlign = balloonStyle.type;
                    BalloonAlign balloonPlacement = balloonStyle.align;
                    View anchor2 = balloonStyle.anchor;

                    // position holds the x and y offsets passed to showAsDropDown, which measures
                    // from the anchor's bottom-left corner; every x term is multiplied by xOffset,
                    // taken from config.gravity.
                    ValuePair position;
                    switch (balloonAlign.ordinal()) {
                        case 0: {
                            // Type 0 places the balloon against the anchor's edges. With a 200 by
                            // 100 anchor and a 300 by 80 balloon, dx is 100, dy 50, xOpt 150 and
                            // yOpt 40. Align 2 gives x = -50 times xOffset and y = -(100 + 80) =
                            // -180, so the balloon's bottom meets the anchor's top; align 3 keeps
                            // y at 0 to hang below it.
                            int dx = Checks.roundToInt(anchor2.getMeasuredWidth() * 0.5f);
                            int dy = Checks.roundToInt(anchor2.getMeasuredHeight() * 0.5f);
                            int xOpt = Checks.roundToInt(balloonManager.measuredBalloonWidth() * 0.5f);
                            int yOpt = Checks.roundToInt(balloonManager.measuredBalloonHeight() * 0.5f);
                            switch (balloonPlacement.ordinal()) {
                                case 0:
                                    position = new ValuePair(-balloonManager.measuredBalloonWidth() * xOffset, -(yOpt + dy));
                                    break;
                                case 1:
                                    position = new ValuePair(anchor2.getMeasuredWidth() * xOffset, -(yOpt + dy));
                                    break;
                                case 2: {
                                    int balloonHeight = balloonManager.measuredBalloonHeight();
                                    position = new ValuePair((dx - xOpt) * xOffset, -(anchor2.getMeasuredHeight() + balloonHeight));
                                    break;
                                }
                                case 3:
                                    position = new ValuePair((dx - xOpt) * xOffset, zero);
                                    break;
                                default:
                                    WhenBranches.noMatch();
                                    return;
                            }
                            break;
                        }
                        // Type 1 shows the balloon at the plain drop-down position, with both
                        // offsets zero.
                        case 1:
                            position = new ValuePair(zero, zero);
                            break;
                        case 2: {
                            // Type 2 measures from the anchor's center. With the same sizes, align
                            // 1 starts the balloon at x = 100 times xOffset, the anchor's
                            // midpoint, and align 3 puts its top at y = -50, the anchor's vertical
                            // center.
                            int dx = Checks.roundToInt(anchor2.getMeasuredWidth() * 0.5f);
                            int dy = Checks.roundToInt(anchor2.getMeasuredHeight() * 0.5f);
                            int xOpt = Checks.roundToInt(balloonManager.measuredBalloonWidth() * 0.5f);
                            int yOpt = Checks.roundToInt(balloonManager.measuredBalloonHeight() * 0.5f);
                            switch (balloonPlacement.ordinal()) {
                                case 0:
                                    position = new ValuePair((dx - balloonManager.measuredBalloonWidth()) * xOffset, -yOpt - dy);
                                    break;
                                case 1:
                                    position = new ValuePair(dx * xOffset, -yOpt - dy);
                                    break;
                                case 2:
                                    position = new ValuePair((dx - xOpt) * xOffset, -(balloonManager.measuredBalloonHeight() + dy));
                                    break;
                                case 3:
                                    position = new ValuePair((dx - xOpt) * xOffset, -dy);
                                    break;
                                default:
                                    WhenBranches.noMatch();
                                    return;
                            }
                            break;
                        }
                        default:
                            WhenBranches.noMatch();
                            return;
                    }

                    int xPos = ((Number) position.first).intValue();

                    int yPos = ((Number) position.second).intValue();

                    bodyWindow.showAsDropDown(anchor, xPos + ((int) anchor.getTranslationX()), yPos + ((int) anchor.getTranslationY()));
                }
                return;
            }
            // Places the balloon arrow once the body window is laid out. The configured side is
            // flipped when the window ended up across the anchor from it, and the flip is written
            // back into the shared config. The arrow is then rotated and placed against the card
            // edge for the side resolved for RTL, and made visible.
            case 6: {
                BalloonController controller = (BalloonController) this.first;
                View anchor = (View) this.second;
                View arrowBinding = (ImageView) this.third;
                BalloonConfig arrowConfig = controller.config;
                Rect anchorRect = new Rect();
                anchor.getGlobalVisibleRect(anchorRect);

                int[] location = {0, 0};
                // The content view's on-screen location is read after layout; location[0] is x and
                // location[1] is y, compared with the anchor's visible rect in screen coordinates.
                controller.bodyWindow.getContentView().getLocationOnScreen(location);

                ArrowSide effectivePosition = arrowConfig.position;
                // The content's screen y is compared with the anchor's visible rect: a TOP arrow
                // on a window that starts above the anchor's bottom becomes BOTTOM, and a BOTTOM
                // arrow below the anchor's top becomes TOP. START and END are checked the same way
                // on x. Since config.position itself changes, later shows of this controller start
                // from the flipped side.
                if (effectivePosition == ArrowSide.TOP && location[1] < anchorRect.bottom) {
                    effectivePosition = ArrowSide.BOTTOM;
                    arrowConfig.position = effectivePosition;
                } else if (effectivePosition == ArrowSide.BOTTOM && location[1] > anchorRect.top) {
                    effectivePosition = ArrowSide.TOP;
                    arrowConfig.position = effectivePosition;
                }

                if (effectivePosition == ArrowSide.START && location[0] < anchorRect.right) {
                    effectivePosition = ArrowSide.END;
                    arrowConfig.position = effectivePosition;
                } else if (effectivePosition == ArrowSide.END && location[0] > anchorRect.left) {
                    effectivePosition = ArrowSide.START;
                    arrowConfig.position = effectivePosition;
                }

                // updateArrow runs after any flip so it sees the final side.
                controller.updateArrow();
                ObjectBundle balloonBinding = controller.binding;
                View arrowView = (ImageView) balloonBinding.arrow;
                View balloonContent = (RadiusLayout) balloonBinding.card;

                // The drawn side is the one getRTLSupportOrientation returns for the stored
                // position and rtl flag, and its ordinal picks the branch: 0 to 3, with any other
                // value going to noMatch.
                switch (ArrowSide.Companion.getRTLSupportOrientation$balloon_release(
                        arrowConfig.position,
                        arrowConfig.rtl
                ).ordinal()) {
                    case 0:
                        // Each branch overlaps the card by 1 px: this one rotates the arrow 180
                        // degrees and puts its top 1 px above the card's bottom edge, with x from
                        // arrowX(anchor).
                        arrowView.setRotation(180f);
                        arrowView.setX(controller.arrowX(anchor));

                        arrowView.setY(balloonContent.getY() + balloonContent.getHeight() - 1f);

                        WeakHashMap animatorMap = ViewCompatHolder.animatorMap;
                        arrowView.setElevation(0.0f);

                        arrowView.getX();

                        balloonContent.getHeight();

                        arrowView.setForeground(null);
                        break;

                    case 1:
                        arrowView.setRotation(0f);
                        arrowView.setX(controller.arrowX(anchor));

                        // Here the unrotated arrow, offset px tall, ends 1 px inside the card's
                        // top edge: its top is card y minus offset plus 1.
                        arrowView.setY(balloonContent.getY() - arrowConfig.offset + 1f);

                        arrowView.getX();

                        arrowView.setForeground(null);
                        break;

                    case 2:
                        arrowView.setRotation(-90f);
                        // The side branches mirror this on x, with the arrow rotated -90 or 90
                        // degrees and its y taken from arrowY(anchor).
                        arrowView.setX(balloonContent.getX() - arrowConfig.offset + 1f);

                        arrowView.setY(controller.arrowY(anchor));

                        arrowView.getY();

                        arrowView.setForeground(null);
                        break;

                    case 3:
                        arrowView.setRotation(90f);
                        arrowView.setX(balloonContent.getX() + balloonContent.getWidth() - 1f);

                        arrowView.setY(controller.arrowY(anchor));

                        balloonContent.getWidth();

                        arrowView.getY();

                        arrowView.setForeground(null);
                        break;

                    default:
                        WhenBranches.noMatch();
                        return;
                }

                arrowBinding.setVisibility(View.VISIBLE);
                return;
            }
            // Times out one queued billing request: first is the wrapper, second the queued pair
            // whose first element is the result callback, third the operation name for
            // diagnostics. Nothing happens unless the pair was still queued, so a request already
            // served or timed out is ignored. Otherwise it logs, records a timeout event, may
            // schedule a reconnect for a connection still in state 1, and fails the callback with
            // a StoreProblemError.
            case 7: {
                BillingWrapper client = (BillingWrapper) this.first;
                ValuePair instruction = (ValuePair) this.second;
                String operationName = (String) this.third;

                if (client.pendingRequests.remove(instruction)) {
                    PurchaseEventType eventType = PurchaseEventType.GOOGLE_WARNING;
                    IndexedLogMessage message = new IndexedLogMessage(eventType, 7);
                    switch (SwitchMapHolder.$SwitchMap$unnamed$PurchaseEventType[eventType.ordinal()]) {
                        case 1:
                            if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) message.invoke());
                            }
                            break;
                        case 2:
                            Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) message.invoke());
                            break;
                        case 3:
                            if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) message.invoke());
                            }
                            break;
                        case 4:
                            if (LogConfig.minLevel.compareTo(LogLevel.INFO) <= 0) {
                                Log.i(LogTagFormatter.withLevel(LogLevel.INFO, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) message.invoke());
                            }
                            break;
                        case 5:
                            if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) message.invoke());
                            }
                            break;
                        case 6:
                            Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) message.invoke());
                            break;
                        case 7:
                            if (LogConfig.minLevel.compareTo(LogLevel.INFO) <= 0) {
                                Log.i(LogTagFormatter.withLevel(LogLevel.INFO, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) message.invoke());
                            }
                            break;
                        case 8:
                            if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) message.invoke());
                            }
                            break;
                        case 9:
                            if (LogConfig.minLevel.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LogTagFormatter.withLevel(LogLevel.DEBUG, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) message.invoke());
                            }
                            break;
                        case 10:
                            if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) message.invoke());
                            }
                            break;
                        case 11:
                            if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) message.invoke());
                            }
                            break;
                        case 12:
                            Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) message.invoke());
                            break;
                        case 13:
                            if (LogConfig.minLevel.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LogTagFormatter.withLevel(LogLevel.WARN, new StringBuilder("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020")), (String) message.invoke());
                            }
                            break;
                        case 14:
                            Log.e("\u005b\u0050\u0075\u0072\u0063\u0068\u0061\u0073\u0065\u0073\u005d\u0020\u002d\u0020\u0045\u0052\u0052\u004f\u0052", (String) message.invoke());
                            break;
                    }

                    StoreConnection session;
                    Long timeoutStartMillis;
                    Boolean setupFinished;
                    Long reconnectionScheduledAtMillis;
                    // The four connection fields are read together under the wrapper's monitor, so
                    // the event describes one consistent snapshot even while another thread
                    // changes them.
                    synchronized (client) {
                        session = client.connection;
                        timeoutStartMillis = client.connectionStartMillis;
                        setupFinished = client.setupCallbackReceived;
                        reconnectionScheduledAtMillis = client.reconnectAtMillis;
                    }

                    DiagnosticsTracker logger = client.diagnosticsTracker;
                    if (logger != null) {
                        // The clock supplier is read once, and both durations are measured against
                        // this single value.
                        long nowMillis = ((Number) client.clock.invoke()).longValue();
                        Integer clientState;
                        if (session != null) {
                            int state;
                            // The connection's state is read under its own stateLock; here no
                            // wrapper lock is held, unlike the read in the reconnect check below.
                            synchronized (session.stateLock) {
                                state = session.connectionState;
                            }
                            clientState = state;
                        } else {
                            clientState = null;
                        }
                        int pendingRequestCount = client.pendingRequestCount();
                        // Connection states 0 to 3 map to fixed labels; no connection reports
                        // no_client, and any other number reports unknown.
                        String clientStateString = (clientState == null) ? "no_client" :
                                (clientState == 0) ? "disconnected" :
                                        (clientState == 1) ? "connecting" :
                                                (clientState == 2) ? "connected" :
                                                        (clientState == 3) ? "closed" : "unknown";

                        Long elapsedTimeoutMillis = null;
                        // Both durations are floored at zero: a clock reading earlier than the
                        // start, or a reconnect time already passed, records 0 instead of a
                        // negative value.
                        if (timeoutStartMillis != null) {
                            long diff = nowMillis - timeoutStartMillis;
                            elapsedTimeoutMillis = diff < 0 ? 0L : diff;
                        }

                        Long retryDelayMillis = null;
                        if (reconnectionScheduledAtMillis != null) {
                            long diff = reconnectionScheduledAtMillis - nowMillis;
                            retryDelayMillis = diff < 0 ? 0L : diff;
                        }

                        DiagnosticsMapBuilder properties = new DiagnosticsMapBuilder();
                        properties.put("pending_request_count", pendingRequestCount);
                        properties.put("request_type", operationName);
                        properties.put("billing_client_state", clientStateString);
                        if (elapsedTimeoutMillis != null) {
                            properties.put("connection_duration_millis", elapsedTimeoutMillis.longValue());
                        }
                        if (setupFinished != null) {
                            properties.put("setup_callback_received", setupFinished);
                        }
                        // reconnection_scheduled is always written, true or false, while the delay
                        // itself is added only when a reconnect time exists.
                        properties.put("reconnection_scheduled", retryDelayMillis != null);
                        if (retryDelayMillis != null) {
                            properties.put("reconnection_delay_millis", retryDelayMillis.longValue());
                        }
                        logger.trackEvent(DiagnosticsEvent.GOOGLE_BILLING_PENDING_REQUEST_TIMED_OUT, properties.build());
                    }

                    if (session != null) {
                        boolean shouldReconnect = false;
                        Long executionStartMillis = null;
                        long attempt = 0L;
                        synchronized (client) {
                            // A reconnect is considered only for the wrapper's current connection,
                            // when it is not the closed one, not ready and in state 1; the attempt
                            // counter is read under the same lock as the start time and handed to
                            // ReconnectTask.
                            if (client.connection == session && client.closedConnection != session && !session.isReady()) {
                                int state;
                                synchronized (session.stateLock) {
                                    state = session.connectionState;
                                }
                                if (state == 1) {
                                    shouldReconnect = true;
                                }
                            }
                            if (shouldReconnect) {
                                executionStartMillis = client.connectionStartMillis;
                                if (executionStartMillis != null) {
                                    attempt = client.connectionAttempt.get();
                                }
                            }
                        }
                        // A reconnect is posted only when the start time was known; a connection
                        // with no start time schedules nothing here.
                        if (shouldReconnect && executionStartMillis != null) {
                            long executionStartMillis2 = executionStartMillis.longValue();
                            long lastTimeoutMillis = ((Number) client.clock.invoke()).longValue() - executionStartMillis2;
                            long maxPendingRequestDurationMillis = 10000L;
                            // The delay is what is left of a 10000 ms window since the connection
                            // started, floored at zero: a connection started 4000 ms ago waits
                            // 6000 ms, and one started 12000 ms ago is handled at once.
                            long timeoutMillis = maxPendingRequestDurationMillis - (lastTimeoutMillis < 0L ? 0L : lastTimeoutMillis);
                            if (timeoutMillis < 0L) {
                                timeoutMillis = 0L;
                            }
                            // ReconnectTask is posted on the wrapper's handler after the computed
                            // delay, with the connection and attempt captured above.
                            client.handler.postDelayed(new ReconnectTask(client, session, attempt), timeoutMillis);
                        }
                    }

                    ((ResultCallback) instruction.first).invoke(new StoreError(StoreErrorCode.StoreProblemError,
                            "Timed out waiting for the billing service to connect."));
                }
                return;
            }
            case 8:
                handleBillingResult();
                return;
            // Cancels each id returned by the WorkSpecStatement query for the given id, through
            // SectionOrderParser.cancelWork with the handle in third; an empty result cancels
            // nothing. The getClass calls throw on a null DAO or id before the query runs.
            case 9: {
                WorkDatabase workDatabase = (WorkDatabase) this.first;
                String id = (String) this.second;
                WorkManagerHandle listeners = (WorkManagerHandle) this.third;
                WorkStateStore workSpecDao = workDatabase.w();
                workSpecDao.getClass();
                id.getClass();
                for (String id2 : (List<String>) FileSources.runQuery(workSpecDao.database, true, false, new WorkSpecStatement(id, 7))) {
                    SectionOrderParser.cancelWork(listeners, id2);
                }
                return;
            }
            // Records a non-fatal throwable with its attributes for the current thread. Nothing is
            // written while the crash handler reports it is handling, and without an open session
            // only a warning is logged. The event time is in whole seconds, so 12345 ms becomes
            // 12.
            case 10: {
                CrashReporter sdkAdapter = (CrashReporter) this.first;
                Throwable throwable = (Throwable) this.second;
                Map attributes = (Map) this.third;
                ReportController logger = sdkAdapter.controller;
                Thread thread = Thread.currentThread();
                logger.getClass();
                long now = System.currentTimeMillis();
                CrashHandler controller2 = logger.crashHandler;
                // A null crash handler counts as not handling, so the event is written.
                if (controller2 == null || !controller2.isHandling.get()) {
                    long now2 = now / 1000L;
                    String sessionId = logger.currentSessionId();

                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        EventMetadata sessionEvent = new EventMetadata(sessionId, now2, attributes);
                        ReportCoordinator writeSpec = logger.reportCoordinator;
                        String tag = "FirebaseCrashlytics";
                        String msg = HashUtils.concat("Persisting non-fatal event for session ", sessionId);
                        if (Log.isLoggable(tag, 2)) {
                            Log.v(tag, msg, null);
                        }
                        // The event is persisted with type error and false as its last argument,
                        // together with the thread captured when this task ran.
                        writeSpec.persistNonFatal(throwable, thread, "error", sessionEvent, false);
                    }
                }
                return;
            }
            // Delivers the response unless the call was canceled meanwhile; a canceled call gets
            // onFailure with an IOException reading Canceled instead, so this path never calls
            // onResponse for it.
            case 12: {
                CallHolder result = (CallHolder) this.first;
                HttpCallback callback = (HttpCallback) this.second;
                HttpResponse response = (HttpResponse) this.third;
                HttpCall call = (HttpCall) result.call;
                boolean isCanceled = call.state.isCanceled();
                if (isCanceled) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, response);
                }
                return;
            }
            case 13: {
                CallHolder result = (CallHolder) this.first;
                HttpCallback callback = (HttpCallback) this.second;
                Throwable throwable = (Throwable) this.third;
                // Failures are forwarded as is, with the call taken from the holder; no
                // cancellation check is made on this path.
                callback.onFailure((HttpCall) result.call, throwable);
                return;
            }
            case 14: {
                ViewGroup viewParent = (ViewGroup) this.first;
                View editView = (View) this.second;
                TransitionOperation viewHolder = (TransitionOperation) this.third;
                // The transition ends before the handler hears of completion, so the handler sees
                // the view no longer held by the parent's transition.
                viewParent.endViewTransition(editView);
                ((SpecialEffectsHandler) viewHolder.owner.controller).onComplete(viewHolder);
                return;
            }
            // Restores saved text-field editing after layout. It proceeds only if the fragment
            // still has the same view and the same saved bundle, and the view model reports
            // editing. Once a shown, enabled field with the saved id is found, the bundle is
            // cleared, focus and selection are restored, and the keyboard is shown when the bundle
            // asks for it. A hidden or disabled field leaves the bundle in place.
            case 15: {
                DetailsFragment fragment2 = (DetailsFragment) this.first;
                View root = (View) this.second;
                Bundle nonNullArgs = (Bundle) this.third;
                if (fragment2.viewCreated && fragment2.isAttachedToHost() && fragment2.view == root && fragment2.savedEditorState == nonNullArgs) {
                    DetailsViewModel viewModel = fragment2.viewModel;
                    // Reading viewModel before it is assigned throws
                    // UninitializedPropertyAccessException through Intrinsics.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    if (Intrinsics.areEqual(viewModel.isEditing.currentValue(), Boolean.TRUE)) {
                        fragment2.requireBinding().prepare();

                        // The saved bundle stores the field's view id under field, the selection
                        // under start and end, and the keyboard flag under ime.
                        int fieldResId = nonNullArgs.getInt("field");
                        TextInputEditText currentTextEditText = (TextInputEditText) root.findViewById(fieldResId);
                        if (currentTextEditText != null) {
                            boolean isTextFieldShown = currentTextEditText.isShown();
                            boolean isTextFieldEnabled = currentTextEditText.isEnabled();
                            if (isTextFieldShown && isTextFieldEnabled) {
                                // The bundle is cleared before focusing, so a second run of this
                                // task for the same bundle fails the identity check and does
                                // nothing.
                                fragment2.savedEditorState = null;

                                boolean ime = nonNullArgs.getBoolean("ime");
                                // showSoftInputOnFocus is overridden only around requestFocus and
                                // then restored, so the saved ime flag decides whether focusing
                                // opens the keyboard without changing the field's own setting.
                                boolean showSoftInputOnFocus = currentTextEditText.getShowSoftInputOnFocus();
                                currentTextEditText.setShowSoftInputOnFocus(ime);
                                currentTextEditText.requestFocus();
                                currentTextEditText.setShowSoftInputOnFocus(showSoftInputOnFocus);

                                int textLength = currentTextEditText.length();
                                int minSelection = nonNullArgs.getInt("start");
                                // Saved bounds are clamped to the current text: with length 5,
                                // start 3 and end 9 select 3 to 5, and a negative bound becomes 0.
                                int minSelectionBounded = ScaleUtils.coerceIn(minSelection, 0, textLength);
                                int maxSelection = nonNullArgs.getInt("end");
                                int maxSelectionBounded = ScaleUtils.coerceIn(maxSelection, 0, textLength);
                                currentTextEditText.setSelection(minSelectionBounded, maxSelectionBounded);

                                if (ime) {
                                    Window currentWindow = fragment2.requireHostActivity().getWindow();
                                    WindowInsetsHolder insetsCallback = new WindowInsetsHolder(currentTextEditText);

                                    // The insets controller is picked by API level: one for 35 and
                                    // up, one for 30 to 34, one for 26 to 29, and a legacy one
                                    // below 26. Each is built with this window and an insets
                                    // holder for the field, and then show() is called.
                                    int sdkInt = Build.VERSION.SDK_INT;
                                    (sdkInt >= 35
                                            ? new Api35InsetsController(currentWindow, insetsCallback)
                                            : (sdkInt >= 30 ? new Api30InsetsController(currentWindow, insetsCallback) :
                                            (sdkInt >= 26 ? new Api26InsetsController(currentWindow, insetsCallback) :
                                                    new LegacyInsetsController(currentWindow, insetsCallback)))).show();
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Writes a mutation batch locally and registers the completion source in third for it.
            // The keys of all mutations are collected, one transaction writes them with the
            // current time, and the source is stored under the batch id in the current user's map,
            // created on first use. The batch's changes are emitted before fillWritePipeline runs.
            case 16: {
                ClientCore localStore = (ClientCore) this.first;
                List mutations = (List) this.second;
                TaskCompletionSource userCallback = (TaskCompletionSource) this.third;
                WriteCoordinator remoteStore = (WriteCoordinator) localStore.writeCoordinator;
                remoteStore.assertCallback("writeMutations");
                LocalDataStore dataStore = remoteStore.localStore;
                TimeStamp writeTime = TimeStamp.Companion.now();

                HashSet relevantKeys = new HashSet();
                for (WriteOperation operation : (List<WriteOperation>) mutations) {
                    relevantKeys.add(operation.key);
                }

                // The mutations, their keys and the write time go into one named transaction, and
                // its result supplies both the batch id and the changes emitted below.
                LocalWriteResult writeResult = (LocalWriteResult) ((PersistenceLayer) dataStore.persistence)
                        .runTransaction("Locally write mutations", new TransactionBody(dataStore, relevantKeys, mutations, writeTime, 5));
                int batchId = writeResult.batchId;
                HashMap callbacksByUser = remoteStore.mutationCallbacks;
                Map userCallbacks = (Map) callbacksByUser.get(remoteStore.currentUser);
                // A user without callbacks gets a fresh map here; a repeated batch id for the same
                // user would replace the earlier source.
                if (userCallbacks == null) {
                    userCallbacks = new HashMap();
                    callbacksByUser.put(remoteStore.currentUser, userCallbacks);
                }
                userCallbacks.put(batchId, userCallback);
                remoteStore.emitChanges(writeResult.changes, null);
                remoteStore.remoteWriter.fillWritePipeline();

                return;
            }
            case 17: {
                ResourceEntry resourceEntry = (ResourceEntry) this.first;
                resourceEntry.view = resourceEntry.createView((LayoutInflater) this.second, (ViewGroup) this.third);
                return;
            }
            // Works like runWithCallback for an action without a result: unless the flag is set,
            // the sink completes with null on success, and any throwable goes to fail.
            case 18: {
                AtomicBoolean complete = (AtomicBoolean) this.first;
                CompletionSink future2 = (CompletionSink) this.second;
                BlockingAction job = (BlockingAction) this.third;
                if (complete.get()) {
                    return;
                }

                try {
                    job.invoke();
                    future2.complete(null);
                    return;
                } catch (Throwable e) {
                    future2.fail(e);
                    return;
                }
            }
            // Allocates a listen target: the generator hands out its current value and advances by
            // 2, so one holding 2 yields 2 and then 4. The holder gets the id and target data. The
            // registry raises its highest id and last sequence number when exceeded, counts the
            // target and saves its metadata.
            case 19: {
                LocalDataStore dataStore = (LocalDataStore) this.first;
                AllocationHolder holder = (AllocationHolder) this.second;
                QueryTarget target = (QueryTarget) this.third;
                TargetIdGenerator idGenerator = (TargetIdGenerator) dataStore.idGenerator;
                int targetId = idGenerator.nextId;
                idGenerator.nextId = targetId + 2;
                holder.targetId = targetId;
                ListenTargetInfo listenTarget = new ListenTargetInfo(target, targetId,
                        ((PersistenceLayer) dataStore.persistence).referenceTracker().currentSequenceNumber(), TargetPurpose.LISTEN);
                holder.targetData = listenTarget;
                TargetRegistry registry = (TargetRegistry) dataStore.targetCache;
                registry.addTarget(listenTarget);

                int newTargetId = listenTarget.targetId;
                if (newTargetId > registry.highestTargetId) {
                    registry.highestTargetId = newTargetId;
                }

                long sequenceNumber = listenTarget.sequenceNumber;
                if (sequenceNumber > registry.lastSequenceNumber) {
                    registry.lastSequenceNumber = sequenceNumber;
                }

                // targetCount grows by one per allocation, whatever the id.
                registry.targetCount += 1L;

                registry.saveMetadata();
                return;
            }
            case 20: {
                Subscription subscription = (Subscription) this.first;
                SubscriptionOwner owner = (SubscriptionOwner) this.second;
                ResultCallback errorConsumer = (ResultCallback) this.third;

                // Pending items are replayed only when the subscription still belongs to this
                // owner; the size is read once, so items added during the replay are not delivered
                // by this loop.
                if ((SubscriptionOwner) subscription.owner == owner) {
                    ArrayList callbacks = (ArrayList) subscription.pendingItems;
                    int size = callbacks.size();
                    int index = 0;
                    while (index < size) {
                        Object errorElement = callbacks.get(index);
                        index++;
                        errorConsumer.invoke(errorElement);
                    }
                }
                return;
            }
            // Turns each transaction into a pair of its details id and a one-element list holding
            // it. The pairs are added to the map in first through RenderChecks.putAll, and that
            // same map is passed to the callback. The list is pre-sized from the iterable, with 10
            // passed as the default for unknown sizes.
            case 21: {
                LinkedHashMap promise = (LinkedHashMap) this.first;
                List transactions = (List) this.second;
                MapCallback callback0 = (MapCallback) this.third;
                Iterable transactions2 = (Iterable) transactions;
                ArrayList destination = new ArrayList(IterableUtils.sizeOrDefault(transactions2, 10));
                for (TransactionRecord t1 : (Iterable<TransactionRecord>) transactions2) {
                    String key = t1.details().id();
                    List records = Checks3.listOf(t1);
                    destination.add(new ValuePair(key, records));
                }

                RenderChecks.putAll(promise, destination);
                callback0.invoke(promise);
                return;
            }
            // Unregisters every registry entry except the one whose key equals third's key, then
            // notifies the change listener. Entries are collected first and unregistered in a
            // second pass, so the registry is not changed while its keys are walked. A null third
            // compares each key with null, so no entry is kept.
            case 22: {
                RegistryHandle componentHandler = (RegistryHandle) this.first;
                RegistryOwner activity2 = (RegistryOwner) this.second;
                RegistryEntry blockListener = (RegistryEntry) this.third;
                Registry registry = componentHandler.registry;
                Iterable keys = RegistryKeys.keysOf(registry);
                ArrayList entries = new ArrayList();
                for (String keyString : (Iterable<String>) keys) {
                    keyString.getClass();
                    // Keys without an entry are skipped, so the list holds only live entries.
                    RegistryEntry entry = (RegistryEntry) registry.entries.get(keyString);
                    if (entry != null) {
                        entries.add(entry);
                    }
                }

                ArrayList removeActions = new ArrayList();
                int size = entries.size();
                int index = 0;
                while (index < size) {
                    Object removeAction = entries.get(index);
                    index++;
                    boolean notUserVisible = !((RegistryEntry) removeAction).key.equals(blockListener != null ? blockListener.key : null);
                    if (notUserVisible) {
                        removeActions.add(removeAction);
                    }
                }

                CallbackTarget origin = activity2.sink;
                int removeCount = removeActions.size();
                int removeIndex = 0;
                while (removeIndex < removeCount) {
                    Object removeAction = removeActions.get(removeIndex);
                    removeIndex++;
                    // Removal goes through the owner's sink, not through the registry map
                    // directly.
                    origin.unregister((RegistryEntry) removeAction);
                }

                ((ChangeListener) activity2.notifier.listener).onChanged();
                return;
            }
            case 23:
                notifyExecuted();
                return;
            // Works like warmUpWebView without the primary startup path: it uses async startup
            // when supported, and otherwise the optional user-agent request and a
            // MainThreadNotifier posted to the main looper with the second operand.
            case 24: {
                WebViewSetup webViewSetup = (WebViewSetup) this.first;
                ads_mobile_sdk.ra complete2 = (ads_mobile_sdk.ra) this.second;
                Context context = (Context) this.third;
                SideSheetEdge.ensureMainThread();
                if (WebViewFeatures.asyncStartup.isSupported()) {
                    WebViewStartup.INSTANCE.startUpAsync(webViewSetup, new StartupResultCallback(complete2, 12));
                } else {
                    if (webViewSetup.warmUpUserAgent) {
                        WebSettings.getDefaultUserAgent(context.getApplicationContext());
                    }

                    Handler handler2 = new Handler(Looper.getMainLooper());
                    handler2.post(new MainThreadNotifier(complete2, 24));
                }
                return;
            }
            case 25:
                warmUpWebView();
                return;
            case 26:
                processWork();
                return;
            case 27:
                runWithCallback();
                return;
            case 28:
                handleWorkerResult();
                return;
            // Calls a JavaScript function in the web view by loading a javascript: URL. The
            // elements of third are joined with commas using their string forms, so method f with
            // [1, 2] loads javascript:f(1,2). Nothing is quoted or escaped, so string arguments
            // must already be written as script literals.
            default: {
                JsWebView webView = (JsWebView) this.first;
                String method = (String) this.second;
                ArrayList callbacks = (ArrayList) this.third;
                String argsString = CollectionUtils.joinToString(callbacks, ",", null, null, 0, null, 62);
                StringBuilder jsInvocation = new StringBuilder();
                jsInvocation.append("javascript:");
                jsInvocation.append(method);
                jsInvocation.append("(");
                jsInvocation.append(argsString);
                jsInvocation.append(")");
                webView.loadUrl(jsInvocation.toString());
                return;
            }
        }
    }
}
