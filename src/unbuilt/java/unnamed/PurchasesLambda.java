/*
 * Packs several unrelated one-argument callbacks into one class, picked by mode. Mode 0 finishes a
 * diagnostics sync, mode 1 appends a limited number of lines to a StringBuilder, and mode 2 checks
 * a billing result when a setting is enabled. Mode 3 and every higher mode test a timestamp for
 * expiry. The int and the Object given to a constructor mean different things per mode, so each
 * mode must be paired with the payload type its branch casts to.
 */
package unnamed;

import kotlin.Unit;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONObject;

public final class PurchasesLambda extends ContinuationLambdaBase implements Mapper {
    public final int mode;
    public final int flags;
    public final Object payload;

    public PurchasesLambda(int a, Object b, int mode) {
        super(1);
        this.mode = mode;
        this.flags = a;
        this.payload = b;
    }

    /**
     * Stores the same fields as the first constructor; in mode 1 the int acts as the line limit.
     */
    public PurchasesLambda(Object sequence, int maxLines, int mode) {
        super(1);
        this.mode = mode;
        this.payload = sequence;
        this.flags = maxLines;
    }

    @Override
    public final Object invoke(Object value) {
        int currentMode = this.mode;
        boolean result = true;
        Unit unit = Unit.INSTANCE;
        Object p = this.payload;
        int f = this.flags;

        switch (currentMode) {
            case 0:
                JSONObject json = (JSONObject) value;
                PurchasesDiagnostics diag = (PurchasesDiagnostics) p;
                // Dereferences the argument so that a null value fails at this point.
                json.getClass();
                LogLevel debugLevel = LogLevel.VERBOSE;
                // Logs only when the configured level sits at or before VERBOSE in enum order.
                if (LogConfig.level.compareTo(debugLevel) <= 0) {
                    Log.v("[Purchases] - " + debugLevel.name(),
                            "Synced diagnostics file successfully.");
                }
                ((SharedPreferences) diag.holder.preferences
                        .getValue())
                        .edit()
                        .remove("consecutive_failures_count")
                        .apply();
                // After the stored failure count is removed, flags is passed to the counter, and
                // isSyncing is set back to false last.
                diag.counter.update(f);
                diag.isSyncing.set(false);
                return unit;

            case 1:
                ChildSequence lines = (ChildSequence) value;
                lines.getClass();
                // Keeps at most f lines and follows each with a newline, so a limit of 2 over a,
                // b, c gives "a\nb\n".
                ChildSequence limited = SequencesKt.take(lines, f);
                StringBuilder sb = (StringBuilder) p;
                for (Iterator iterator = limited.iterator(); iterator.hasNext();) {
                    String line = (String) iterator.next();
                    sb.append(line);
                    sb.append("\n");
                }
                return unit;

            case 2:
                BillingResult billingResult = (BillingResult) value;
                billingResult.getClass();
                // The render check runs only when the backend reports setting f as enabled.
                if (((SettingsBackend) p).isEnabled(f)) {
                    RenderChecks.check(billingResult);
                }
                return unit;

            case 3:
                long timestamp = ((OffsetFormatter) value).value;
                ClockSpec clock = Clocks.clock;
                // Returns true only when flags has the value-4 bit set and the tracker reports the
                // timestamp as expired. For example, flags 6 with an expired timestamp gives true,
                // and flags 3 gives false.
                if ((f & 4) == 0 || !((FlingHandler) p).velocityTracker.isExpired(timestamp)) {
                    result = false;
                }
                return result;

            // Runs the same test as mode 3 against a ViewHost payload, and catches every mode
            // above 3.
            default:
                long ts = ((OffsetFormatter) value).value;
                ClockSpec clk = Clocks.clock;
                if ((f & 4) == 0 || !((ViewHost) p).isExpired(ts)) {
                    result = false;
                }
                return result;
        }
    }
}
