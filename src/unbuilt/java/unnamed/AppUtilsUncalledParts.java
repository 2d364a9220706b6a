/*
 * Holds constant tables of analytics event names and Android vector-drawable attribute ids, along
 * with small static helpers for arithmetic, JSON in parcels, resource streams and time-zone ids.
 * The two wakeful-intent methods share the wake lock and monitor kept in AppUtils, and they create
 * that lock on first use through ensureWakeLock. Unchecked rethrows go through sneakyThrow. The
 * static block fills the five String arrays once when the class loads.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.InputStream;
import java.time.ZoneId;
import java.time.ZoneOffset;

import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

/** Members of AppUtils (an R8-merged class) that nothing in the app reaches; moved here verbatim. */
final class AppUtilsUncalledParts {
    static {
        // This array and EVENT_SHORT_NAMES both hold 33 entries in matching order ("error" and
        // "_err" are both at index 16), so keep them in step when editing either. The four
        // app_store_* names are identical in both, and "_cmp" appears twice, so a short name does
        // not always map back to a single long name.
        EVENT_NAMES = new String[]{"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure",
                "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel",
                "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update",
                "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss",
                "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start",
                "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter",
                "app_background", "firebase_campaign"};
        // MONETIZATION_EVENTS and MONETIZATION_EVENTS_SECONDARY hold the same two names but are
        // separate arrays, so a write into one does not show in the other.
        MONETIZATION_EVENTS = new String[]{"ad_impression", "in_app_purchase"};
        MONETIZATION_EVENTS_SECONDARY = new String[]{"ad_impression", "in_app_purchase"};
        // Element i here is the short form of EVENT_NAMES[i]; for example "session_start" at index
        // 25 pairs with "_s".
        EVENT_SHORT_NAMES = new String[]{"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui", "app_store_refund",
                "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew",
                "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e",
                "_ai", "_vs", "_ep", "_ab", "_cmp"};
        // These twenty names have no matching short-name array.
        ECOMMERCE_EVENTS = new String[]{"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart",
                "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart",
                "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund",
                "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};
    }
    /**
     * This is a separate field from AppUtils.assetManager, which is the one openResourceStream and
     * isResourceLoaderReady read, so assigning this one changes neither method.
     */
    public static AssetManager assetManager;
    /**
     * A zero-length array cannot be modified, so this single instance can be handed out to any
     * number of callers.
     */
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    /**
     * The attributes are those of a vector element, and each id's position is its index in a
     * TypedArray obtained with this array, so reordering entries changes which index reads which
     * attribute.
     */
    public static final int[] VECTOR_ATTRS = {
            android.R.attr.name,
            android.R.attr.tint,
            android.R.attr.height,
            android.R.attr.width,
            android.R.attr.alpha,
            android.R.attr.autoMirrored,
            android.R.attr.tintMode,
            android.R.attr.viewportWidth,
            android.R.attr.viewportHeight
    };

    /**
     * Works the same way as VECTOR_ATTRS, for a group element's name, pivot, scale, rotation and
     * translation.
     */
    public static final int[] GROUP_ATTRS = {
            android.R.attr.name,
            android.R.attr.pivotX,
            android.R.attr.pivotY,
            android.R.attr.scaleX,
            android.R.attr.scaleY,
            android.R.attr.rotation,
            android.R.attr.translateX,
            android.R.attr.translateY
    };

    /**
     * Index positions here follow the same rule; fillType, for instance, is read at index 13.
     */
    public static final int[] PATH_ATTRS = {
            android.R.attr.name,
            android.R.attr.fillColor,
            android.R.attr.pathData,
            android.R.attr.strokeColor,
            android.R.attr.strokeWidth,
            android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd,
            android.R.attr.trimPathOffset,
            android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin,
            android.R.attr.strokeMiterLimit,
            android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha,
            android.R.attr.fillType
    };

    /**
     * Holds only the name, path data and fill type of a clip-path, without the colour and stroke
     * attributes of PATH_ATTRS.
     */
    public static final int[] CLIP_PATH_ATTRS = {
            android.R.attr.name,
            android.R.attr.pathData,
            android.R.attr.fillType
    };

    public static final int[] DRAWABLE_ATTRS = {
            android.R.attr.drawable
    };

    /**
     * Holds the target name at index 0 and the animation at index 1.
     */
    public static final int[] ANIMATED_VECTOR_ATTRS = {
            android.R.attr.name,
            android.R.attr.animation
    };
    /**
     * These finals get no value where they are declared; each one is assigned exactly once in the
     * static block above. Their elements can still be changed.
     */
    public static final String[] EVENT_NAMES;
    public static final String[] MONETIZATION_EVENTS;
    public static final String[] MONETIZATION_EVENTS_SECONDARY;
    public static final String[] EVENT_SHORT_NAMES;
    public static final String[] ECOMMERCE_EVENTS;

    /**
     * Acquires the shared wake lock only if the service actually started and the intent was not
     * already marked. The marker extra is set before startService, so the started service sees it.
     */
    public static ComponentName startWakefulService(final Context context, final Intent intent) {
        // Both wakeful methods lock this same monitor, so reading the marker and acquiring the
        // lock cannot interleave with the other method.
        synchronized (AppUtils.WAKE_LOCK_MONITOR) {
            ensureWakeLock(context);
            // Records whether the intent already carried the marker, so a resent intent does not
            // acquire the lock a second time.
            final boolean wakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            // The caller's intent is changed in place and keeps the marker even when startService
            // returns null.
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            final ComponentName name = context.startService(intent);
            // A null name means no service was started, so nothing is acquired and execution falls
            // through to return null.
            if (name != null) {
                if (!wakeful) {
                    AppUtils.wakeLock.acquire();
                }
                return name;
            }
        }
        return null;
    }

    // Subtracts without going below zero; Integer.MAX_VALUE is left unchanged
    public static final int subtractSaturating(final int value, final int amount) {
        // Treats MAX_VALUE as unbounded, so subtractSaturating(Integer.MAX_VALUE, 5) stays at
        // MAX_VALUE. Otherwise subtractSaturating(10, 3) is 7 and subtractSaturating(5, 8) is
        // clamped to 0.
        if (value == Integer.MAX_VALUE) {
            return value;
        }
        final int difference = value - amount;
        return difference < 0 ? 0 : difference;
    }

    /**
     * Stores the JSON as one string; readJsonFromParcel must read it at the same position in the
     * parcel.
     */
    public static void writeJsonToParcel(final JSONObject jsonObject, final Parcel parcel) {
        parcel.writeString(jsonObject.toString());
    }

    /**
     * Produces "a.pdf -> b.pdf: exists" when other is given and "a.pdf: exists" when it is null.
     */
    public static final String buildFileErrorMessage(final File file, final File other, final String reason) {
        // Starts from the file's toString form, which is the path as stored in the File object.
        final StringBuilder builder = new StringBuilder(file.toString());
        if (other != null) {
            builder.append(" -> " + other);
        }
        return builder.append(": ".concat(reason)).toString();
    }

    /**
     * The centre of [n3, n4] minus the centre of [n, n2]. For (0, 10) and (20, 40) that is 30 - 5
     * = 25.
     */
    public static float midpointDifference(final float n, final float n2, final float n3, final float n4) {
        return (n3 + n4) / 2.0f - (n + n2) / 2.0f;
    }

    /**
     * Not synchronized itself; both shown callers hold WAKE_LOCK_MONITOR, so only one lock is
     * created. The lock is reference counted, so each acquire needs its own release.
     */
    public static void ensureWakeLock(final Context context) {
        if (AppUtils.wakeLock == null) {
            final ManagedWakeLock newWakeLock = new ManagedWakeLock(context);
            AppUtils.wakeLock = newWakeLock;
            // The flag is set while holding the new object's lock field, before any acquire
            // happens on it.
            synchronized (newWakeLock.lock) {
                newWakeLock.referenceCounted = true;
            }
        }
    }

    /**
     * roundToInt rounds halves upward, so negateRounded(2.5f) is -3 and negateRounded(-2.5f) is 2.
     * It throws on NaN.
     */
    public static final int negateRounded(float value) {
        return MathKt.roundToInt(value) * -1;
    }

    /**
     * A JSONException from malformed text is rethrown unchecked through sneakyThrow rather than
     * wrapped.
     */
    public static JSONObject readJsonFromParcel(final Parcel parcel) {
        try {
            // Reads the next string in the parcel and moves the parcel's position past it.
            return new JSONObject(parcel.readString());
        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }
    }

    /**
     * Gives an approximate cube root. A first guess is built from the float's raw bits and then
     * refined by two Newton steps of the form y - (y - n / y²) / 3, so results are close but not
     * exact.
     */
    public static final float fastCubeRoot(final float n) {
        // The seed comes from integer arithmetic on the raw bit pattern, dividing it by 3 and
        // adding a fixed constant, so it is only a rough first estimate.
        final float n2 = Float.intBitsToFloat((int) ((Float.floatToRawIntBits(n) & 0x1ffffffffL) / 3L) + 709952852);
        // Each step takes one third of the gap between y and n / y² off the estimate; 0.33333334f
        // is the float nearest to 1/3.
        final float n3 = n2 - (n2 - n / (n2 * n2)) * 0.33333334f;
        return n3 - (n3 - n / (n3 * n3)) * 0.33333334f;
    }

    /**
     * A checked IOException from open is rethrown unchecked through sneakyThrow.
     */
    public static InputStream openResourceStream(final String s) {
        try {
            if (AppUtils.assetManager == null) {
                Log.e("PdfBox-Android", "PDFBoxResourceLoader is not initialized, call PDFBoxResourceLoader.init() before use");
            }
            // The null check only logs, and execution always continues to this open call.
            return AppUtils.assetManager.open(s);
        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }
    }

    public static boolean isResourceLoaderReady() {
        // Reports readiness from AppUtils.assetManager, the field that openResourceStream opens
        // from.
        return AppUtils.assetManager != null;
    }

    /**
     * An n3 of 0 gives n and an n3 of 1 gives n2; values of n3 outside 0..1 extrapolate.
     */
    public static final float lerp(final float n, final float n2, final float n3) {
        return (1.0f - n3) * n + n2 * n3;
    }

    /**
     * The fraction comes first here, unlike lerp. lerpInt(0.5, 10, 20) is 15, and Math.round
     * rounds halves up, so lerpInt(0.25, 0, 2) is 1.
     */
    public static final int lerpInt(final float n, final int n2, final int n3) {
        // The span n3 - n2 is scaled in double precision, and the long from Math.round is narrowed
        // to int. lerpInt(1.0, 10, 20) gives 20.
        return n2 + (int) Math.round((double) (n3 - n2) * n);
    }

    /**
     * GMT- and UTC-prefixed offsets become Etc/GMT ids where one exists. For example, "GMT+5"
     * becomes "Etc/GMT-5" and "UTC0" becomes "Etc/GMT". Any other string goes through ZoneId.of
     * and is returned unchanged if that throws.
     */
    public static final String normalizeZoneId(final String str) {
        // Only the exact strings "GMT" and "UTC" take this path. Matching is case-sensitive, so
        // "gmt+5" skips both prefix branches and goes to ZoneId.of.
        if (str.equals("GMT") || str.equals("UTC")) {
            return str;
        }
        String substring;
        if (StringsKt.startsWith(str, "GMT", false)) {
            substring = StringsKt.removePrefix(str, "GMT");
        } else if (StringsKt.startsWith(str, "UTC", false)) {
            substring = StringsKt.removePrefix(str, "UTC");
        } else {
            Object zoneId;
            try {
                // On success this returns the parsed zone's own id, which is not always spelled
                // the same way as the input.
                zoneId = ZoneId.of(str).getId();
            } catch (Throwable exception) {
                zoneId = ResultKt.createFailure(exception);
            }
            // The Result.Failure marker tells a caught exception apart from a real id, and a
            // failure returns the input string.
            return (String) (!(zoneId instanceof Result.Failure) ? zoneId : str);
        }
        ZoneOffset utc;
        // ZoneOffset.of rejects "0" because it has no sign, so GMT0 and UTC0 are handled here.
        if (substring.equals("0")) {
            utc = ZoneOffset.UTC;
        } else {
            Object value;
            try {
                value = ZoneOffset.of(substring);
            } catch (Throwable exception) {
                value = ResultKt.createFailure(exception);
            }
            // An unparseable suffix, such as the one in "GMT+abc", returns the input unchanged.
            if (value instanceof Result.Failure) {
                return str;
            }
            utc = (ZoneOffset) value;
        }
        // Example: "GMT+05:30" parses to 19800 seconds. Since 19800 % 3600 is 1800, it returns
        // "GMT+05:30".
        final int totalSeconds = utc.getTotalSeconds();
        if (totalSeconds % 3600 != 0) {
            return "GMT" + utc.getId();
        }
        // Example: "UTC-03" is -10800 seconds, so hours is -3.
        final int hours = totalSeconds / 3600;
        // A zero offset written out in full, such as "GMT+00:00", also ends up here as "Etc/GMT".
        if (hours == 0) {
            return "Etc/GMT";
        }
        // Whole-hour offsets from -12 to +14 use Etc/GMT ids. Offsets outside that range, and
        // offsets that are not whole hours such as +05:30, keep the GMT prefix form.
        if (-12 <= hours && hours < 15) {
            // Etc/GMT zone ids use the inverted sign
            final int inverted = -hours;
            String sign;
            if (inverted > 0) {
                sign = "+";
            } else {
                sign = "";
            }
            // For hours -3 the inverted value is 3, giving "Etc/GMT+3". For "GMT+14" the result is
            // "Etc/GMT-14", with the minus sign coming from the number itself.
            return "Etc/GMT" + sign + inverted;
        }
        // Example: "GMT+15" parses as a valid offset, but 15 is outside the Etc range, so this
        // returns "GMT+15:00".
        return "GMT" + utc.getId();
    }

    /**
     * Unlike startWakefulService, this acquires the lock before delivery, whatever the outcome,
     * for every intent not already marked.
     */
    public static void sendWakefulServiceIntent(final Context context, final InAppServiceConnection connection, final Intent intent) {
        synchronized (AppUtils.WAKE_LOCK_MONITOR) {
            ensureWakeLock(context);
            final boolean wakeful = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
            if (!wakeful) {
                AppUtils.wakeLock.acquire();
            }
            // The completion listener is handed the same marked intent and is added while the
            // monitor is still held.
            connection.sendIntent(intent).addOnCompleteListener(new IntentCompletionListener(intent, 2));
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(e)", which tells the
        // compiler that the branch ends there.
        throw (T) thrown;
    }
}
