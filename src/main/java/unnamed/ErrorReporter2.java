/*
 * Sends diagnostic breadcrumbs and non-fatal exception reports to Firebase Crashlytics. Expected
 * events go through recordExpected, which counts each reason|scope|event key under a shared lock
 * and logs only sampled occurrences. Unexpected failures are logged and then recorded as
 * exceptions, with failure attributes as custom keys when there are any. buildMessage formats the
 * one-line text that both paths share, and isNetworkError classifies a throwable by walking its
 * cause chain.
 */
package unnamed;

import android.os.SystemClock;

import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class ErrorReporter2 {
   public static final ErrorReporter2 INSTANCE = new ErrorReporter2();

   // Sampling counters for expected events, keyed by "reason|scope|event".
   public static final LinkedHashMap eventCounters = new LinkedHashMap<>();

   /**
    * Guards eventCounters and the ErrorCounter objects in it; the Crashlytics log call runs only
    * after the lock is released.
    */
   public static final Object lock = new Object();

   /**
    * Mask 48 has bit 8 clear, so the caller's attributes reach the logged message, while the
    * reason fixes the sampling priority and delay.
    */
   public final void reportExpected(String scope, String event, Map attributes) {
      recordExpected(this, RetryReason.USER_FLOW_EXPECTED, scope, event, attributes, 48);
   }

   /**
    * Only bit 8 of mask is read: when it is set, attributes are dropped and the message carries no
    * attribute suffix.
    */
   public static void recordExpected(ErrorReporter2 reporter, RetryReason reason, String scope, String event, Map attributes, int mask) {
      Map effectiveAttributes = (mask & 8) != 0 ? MapsKt.emptyMap() : attributes;
      int priority = reason.getPriority();
      long delayMillis = reason.getDelayMillis();
      // Clamping keeps the modulo divisor at least 1 and the delay non-negative.
      if (priority < 1) {
         priority = 1;
      }
      if (delayMillis < 0L) {
         delayMillis = 0L;
      }

      String key = reason.getKey() + "|" + scope + "|" + event;
      long now = SystemClock.elapsedRealtime();
      synchronized (lock) {
         LinkedHashMap counters = eventCounters;
         // Evicts the oldest entry once 512 distinct events are tracked.
         if (!counters.containsKey(key) && counters.size() >= 512) {
            // A default-constructed LinkedHashMap iterates in insertion order, so the first key is
            // the earliest-inserted event, even if it fired recently.
            String oldest = (String) CollectionsKt.firstOrNull((Iterable) counters.keySet());
            if (oldest != null) {
               counters.remove(oldest);
            }
         }

         Object existing = counters.get(key);
         if (existing == null) {
            existing = new ErrorCounter();
            counters.put(key, existing);
         }

         ErrorCounter counter = (ErrorCounter) existing;
         counter.setCount(counter.getCount() + 1);
         // The first occurrence is always logged, later ones only every priority-th time
         // and no more often than delayMillis.
         if (counter.getCount() != 1 && counter.getCount() % priority != 0) {
            return;
         }
         // Example with priority 3 and delay 1000 ms: counts 1, 3 and 6 pass the modulo test, but
         // 3 is dropped if under a second has passed since count 1; lastSentAtMs is not updated
         // then, so count 6 is measured against count 1's time.
         if (counter.getCount() != 1 && delayMillis > 0L && now - counter.getLastSentAtMs() < delayMillis) {
            return;
         }
         counter.setLastSentAtMs(now);
      }

      // Expected events only produce a breadcrumb; no exception is recorded.
      FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
      instance.log(buildMessage("expected", reason.getKey(), scope, event, effectiveAttributes));
   }

   /**
    * Always logs a breadcrumb before recording the non-fatal; on duplicate keys, extraAttributes
    * override buildFailureAttributes entries, because Kotlin's map plus keeps the right-hand
    * values.
    */
   public static void recordUnexpected(String scope, String event, Throwable error, Map attributes, Map extraAttributes) {
      FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
      instance.log(buildMessage("unexpected", "unexpected", scope, event, attributes));
      Map failureAttributes = MapsKt.plus(FirebaseDiagnostics.buildFailureAttributes(error), extraAttributes);
      // With no attributes, the exception is recorded without the error_scope and error_event
      // keys.
      if (failureAttributes.isEmpty()) {
         FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
         crashlytics.recordException(error);
         return;
      }

      CustomKeysAndValues.Builder keys = new CustomKeysAndValues.Builder();
      keys.putString("error_scope", scope);
      keys.putString("error_event", event);
      // Every key and value must be a String, or the casts throw ClassCastException.
      for (Map.Entry entry : (Set<Map.Entry>) failureAttributes.entrySet()) {
         keys.putString((String) entry.getKey(), (String) entry.getValue());
      }

      FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
      crashlytics.recordException(error, keys.build());
   }

   /**
    * As in recordExpected, a set bit 8 in mask replaces attributes with an empty map; extra
    * attributes are always empty here.
    */
   public static void recordUnexpectedWithDefaults(String scope, String event, Throwable error, Map attributes, int mask) {
      Map empty = MapsKt.emptyMap();
      recordUnexpected(scope, event, error, (mask & 8) != 0 ? empty : attributes, empty);
   }

   /**
    * Records an IllegalStateException that carries the formatted text instead of logging a
    * breadcrumb, so the text becomes the exception message.
    */
   public static void reportUnexpectedFailure(String scope, String event, Map attributes) {
      String message = buildMessage("unexpected", "unexpected", scope, event, attributes);
      FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
      instance.recordException(new IllegalStateException(message));
   }

   /**
    * Example: kind expected, category c, scope s, event e and attributes {a=1, b=2} give
    * "ErrorReporter expected | category=c | scope=s | event=e | a=1 | b=2"; a limit of -1 means no
    * truncation.
    */
   public static String buildMessage(String kind, String category, String scope, String event, Map attributes) {
      String suffix = attributes.isEmpty()
            ? ""
            : CollectionsKt.joinToString((Iterable<Map.Entry>) attributes.entrySet(), " | ", " | ", "", -1, "...",
                  entry -> entry.getKey() + "=" + entry.getValue());
      return "ErrorReporter " + kind + " | category=" + category + " | scope=" + scope + " | event=" + event + suffix;
   }

   public static void setStringKey(String key, String value) {
      FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
      instance.setCustomKey(key, value);
   }

   public static void setBooleanKey(String key, boolean value) {
      FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
      instance.setCustomKey(key, value);
   }

   /**
    * A null error returns false at once, and the depth cap also ends the loop on a cause chain
    * that refers back to itself.
    */
   public static boolean isNetworkError(Throwable error) {
      int depth = 0;
      // Inspects at most 8 levels of the cause chain.
      for (; error != null && depth < 8; error = error.getCause(), depth++) {
         if (error instanceof UnknownHostException || error instanceof SocketTimeoutException
               || error instanceof ConnectException || error instanceof SocketException
               || error instanceof InterruptedIOException
               || StringsKt.contains(error.getClass().getName(), "FirebaseNetworkException", false)) {
            return true;
         }

         String message = error.getMessage();
         if (message == null) {
            message = "";
         }

         // Lowercasing with Locale.ROOT keeps the match independent of the device language, so the
         // case-sensitive checks can use lowercase phrases.
         String lower = message.toLowerCase(Locale.ROOT);
         if (StringsKt.contains(lower, "unable to resolve host", false) || StringsKt.contains(lower, "eai_nodata", false)
               || StringsKt.contains(lower, "timed out", false) || StringsKt.contains(lower, "timeout", false)
               || StringsKt.contains(lower, "connection reset", false) || StringsKt.contains(lower, "connection abort", false)
               || StringsKt.contains(lower, "service is unavailable", false) || StringsKt.contains(lower, "network error", false)) {
            return true;
         }
      }

      return false;
   }
}
