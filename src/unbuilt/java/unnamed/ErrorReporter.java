/*
 * Sends diagnostics to Firebase Crashlytics in two tiers. Expected events go through
 * logWithRateLimit, which counts occurrences per category, scope and event in THROTTLE_STATES
 * under LOCK and writes only sampled ones as log lines. Unexpected events are always logged and
 * then recorded as non-fatal exceptions, with keys from the throwable and the caller attached when
 * there are any. Log lines and synthetic exception messages come from buildLogMessage, and the
 * custom-key setters write straight to Crashlytics.
 */
package unnamed;

import android.os.SystemClock;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Firebase Crashlytics-backed error/log sink.
 */
public final class ErrorReporter {
    public static final ErrorReporter INSTANCE = new ErrorReporter();
    // Throttle state of expected events, keyed by "category|scope|event".
    public static final LinkedHashMap THROTTLE_STATES = new LinkedHashMap<>();
    /**
     * Guards each read and write of THROTTLE_STATES, which is a plain unsynchronized map.
     */
    public static final Object LOCK = new Object();

    public void logUserFlowExpected(String scope, String event, Map<String, String> details) {
        // Mask 48 has bit 8 clear (48 & 8 == 0), so the caller's details are kept.
        logWithRateLimit(this, AdEventTarget.USER_FLOW_EXPECTED, scope, event, details, 48);
    }

    // Walks up to 8 levels of the cause chain looking for network failures.
    public static boolean isNetworkError(Throwable t) {
        int depth = 0;
        for (; t != null && depth < 8; t = t.getCause(), depth++) {
            if (t instanceof UnknownHostException || t instanceof SocketTimeoutException
                    || t instanceof ConnectException || t instanceof SocketException
                    || t instanceof InterruptedIOException
                    || t.getClass().getName().contains("FirebaseNetworkException")) {
                return true;
            }
            // A class match wins before the message is read; a null message counts as empty, and
            // lowercasing with Locale.ROOT keeps matching independent of the device locale, e.g.
            // "Read Timed Out" matches "timed out".
            String message = t.getMessage();
            if (message == null) {
                message = "";
            }
            final String lower = message.toLowerCase(Locale.ROOT);
            if (lower.contains("unable to resolve host") || lower.contains("eai_nodata")
                    || lower.contains("timed out") || lower.contains("timeout") || lower.contains("connection reset")
                    || lower.contains("connection abort") || lower.contains("service is unavailable")
                    || lower.contains("network error")) {
                return true;
            }
        }
        return false;
    }

    // Logs every Nth occurrence of a key, at most once per minimum interval; the first one always goes through.
    public static void logWithRateLimit(ErrorReporter reporter, AdEventTarget target, String scope, String event, Map details, int mask) {
        final Map effectiveDetails = (mask & 8) != 0 ? zm3.a : details;
        // Both limits come from the target and are clamped: a sampleEvery below 1 becomes 1 so the
        // modulo never divides by zero, and a negative interval becomes 0, which turns the time
        // check off.
        int sampleEvery = target.sampleEvery;
        long minIntervalMillis = target.minIntervalMillis;
        if (sampleEvery < 1) {
            sampleEvery = 1;
        }
        if (minIntervalMillis < 0L) {
            minIntervalMillis = 0L;
        }
        final String key = StringConcat.join(target.category, "|", scope, "|", event);
        // elapsedRealtime is monotonic, so changes to the wall clock cannot open or close the
        // interval.
        final long now = SystemClock.elapsedRealtime();
        synchronized (LOCK) {
            final LinkedHashMap states = THROTTLE_STATES;
            // Drops the oldest key once 512 keys are tracked.
            if (!states.containsKey(key) && states.size() >= 512) {
                final String oldest = (String) zn1.I0((Iterable) states.keySet());
                if (oldest != null) {
                    states.remove(oldest);
                }
            }
            Object o = states.get(key);
            if (o == null) {
                final ThrottleState created = new ThrottleState();
                o = created;
                created.count = 0;
                created.lastLoggedAt = 0L;
                states.put(key, o);
            }
            final ThrottleState state = (ThrottleState) o;
            // The count grows on every call, including skipped ones, and lastLoggedAt moves only
            // when a line is written; e.g. with sampleEvery 5 and a 60000 ms interval, calls 1, 5,
            // 10 qualify, and if call 5 comes 30 s after call 1 it is skipped, so the next chance
            // is call 10.
            final int count = state.count + 1;
            state.count = count;
            if (count != 1 && count % sampleEvery != 0) {
                return;
            }
            if (count != 1 && minIntervalMillis > 0L && now - state.lastLoggedAt < minIntervalMillis) {
                return;
            }
            state.lastLoggedAt = now;
        }
        // The Crashlytics call runs after the lock is released, so the lock covers only the map
        // bookkeeping.
        FirebaseCrashlytics.getInstance().log(buildLogMessage("expected", target.category, scope, event, effectiveDetails));
    }

    /**
     * Logs first, then records. Keys from ThrowableKeys.collect(t) are merged with extraKeys by
     * al6.M0; with none, the exception is recorded alone, otherwise error_scope, error_event and
     * then each merged pair are added to an nn4 builder that is attached through vi2.
     */
    public static void recordUnexpected(String scope, String event, Throwable t, Map details, Map extraKeys) {
        Objects.requireNonNull(t);
        Objects.requireNonNull(details);

        FirebaseCrashlytics.getInstance().log(buildLogMessage("unexpected", "unexpected", scope, event, details));
        final Map<String, String> mergedKeys = al6.M0(ThrowableKeys.collect(t), extraKeys);
        if (mergedKeys.isEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(t);
            return;
        }

        final nn4 builder = new nn4(10);
        builder.o("error_scope", scope);
        builder.o("error_event", event);

        for (Map.Entry<String, String> kv : mergedKeys.entrySet()) {
            builder.o(kv.getKey(), kv.getValue());
        }

        FirebaseCrashlytics.getInstance().recordException(t, new vi2(builder));
    }

    public static void recordUnexpectedMessage(String scope, String event, Map details) {
        Objects.requireNonNull(details);
        final String msg = buildLogMessage("unexpected", "unexpected", scope, event, details);
        // Wraps the formatted line in an IllegalStateException so it can be recorded as an
        // exception; its stack trace starts in this method.
        FirebaseCrashlytics.getInstance().recordException(new IllegalStateException(msg));
    }

    // Bit 8 of the mask selects the empty map instead of the given details.
    public static void recordUnexpectedError(String scope, String event, Throwable t, Map details, int mask) {
        final zm3 empty = zm3.a;
        // extraKeys is always zm3.a, so only keys from the throwable reach recordException.
        recordUnexpected(scope, event, t, (mask & 8) != 0 ? empty : details, empty);
    }

    public static void setCustomValue(String key, String value) {
        // A null value throws before anything reaches Crashlytics; setCustomFlag takes a primitive
        // and has no such check.
        Objects.requireNonNull(value);
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setCustomFlag(String key, boolean value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    /**
     * Passes "ErrorReporter ", severity, " | category=", category, " | scope=", scope, " |
     * event=", event and the detail text, in that order, to the StringConcat and StringBuilders
     * helpers.
     */
    public static String buildLogMessage(
            String severity,
            String category,
            String scope,
            String event,
            Map details
    ) {
        // Empty details add nothing; otherwise zn1.O0 joins the entries with " | " strings,
        // formatting each through IndexedLambda(24).
        final String detailStr = details.isEmpty()
                ? ""
                : zn1.O0((Iterable) details.entrySet(), " | ", " | ", null, 0, new IndexedLambda(24), 28);
        return StringBuilders.finish(StringConcat.startBuilder("ErrorReporter ", severity, " | category=", category, " | scope="), scope, " | event=", event, detailStr);
    }
}
