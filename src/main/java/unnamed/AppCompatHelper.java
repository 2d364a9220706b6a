/*
 * Static wrappers over Android platform APIs: reading the app's package info and manifest
 * meta-data, typed Parcelable reads from a Bundle, text layout options, registering and removing
 * back-gesture callbacks, and finding the current process. getCurrentProcessInfo builds on
 * getRunningProcessesOfUid, matching its own pid among the app uid's processes before falling back
 * to name lookups. Apart from getApplicationMetaData and getCurrentProcessInfo, no wrapper checks
 * the SDK level, and several call APIs added in Android 13, so callers must guard the version.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.util.Log;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class AppCompatHelper {

    public static PackageInfo getAppPackageInfo(PackageManager manager, Context ctx) throws PackageManager.NameNotFoundException {

        // Flags of 0 request only the basic package info; a missing package reaches the caller as
        // NameNotFoundException.
        return manager.getPackageInfo(ctx.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static final Bundle getApplicationMetaData(Context ctx) {
        // Any failure, including an unknown package, is logged and turned into null; a successful
        // lookup can still give null when the manifest declares no meta-data.
        try {
            @SuppressWarnings("deprecation")
            var appInfo = Build.VERSION.SDK_INT >= 33 // Android 13
                    ? ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA))
                    : ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);

            return appInfo.metaData;
        } catch (Exception e) {
            Log.w("AppCompatHelper", "Failed to get ApplicationInfo with error: " + e.getMessage());
            return null;
        }

    }

    public static final BoringLayout.Metrics createBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        // true enables fallback line spacing, and the null metrics argument makes isBoring
        // allocate a new Metrics; the result is null when the text can't use a BoringLayout.
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static Object[] getParcelableArrayCompat(String str, Bundle bundle) {

        return bundle.getParcelableArray(str, Parcelable.class);
    }

    public static final boolean isBoringFallbackEnabled(BoringLayout boringLayout) {
        return boringLayout.isFallbackLineSpacingEnabled();
    }

    public static final boolean isStaticFallbackEnabled(StaticLayout staticLayout) {
        return staticLayout.isFallbackLineSpacingEnabled();
    }

    public static ArrayList getParcelableArrayListCompat(Bundle bundle, String key, Class cls) {

        return bundle.getParcelableArrayList(key, cls);
    }

    public static void unregisterBackCallback(Object dispatcher,
                                              OnBackInvokedCallback callback) {
        // The dispatcher is passed as Object, so a value of another type fails here with
        // ClassCastException.
        OnBackInvokedDispatcher backDispatcher = (OnBackInvokedDispatcher) dispatcher;
        backDispatcher.unregisterOnBackInvokedCallback(callback);
    }

    public static final void setLineBreakStyles(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        builder.setLineBreakConfig(new LineBreakConfig.Builder()
                .setLineBreakStyle(lineBreakStyle)
                .setLineBreakWordStyle(lineBreakWordStyle)
                .build());
    }

    public static Object getParcelableCompat(Bundle bundle, String key, Class cls) {


        return bundle.getParcelable(key, cls);
    }

    public static ProcessInfo getCurrentProcessInfo(Context ctx) {
        String processName;
        int pid = android.os.Process.myPid();
        List<ProcessInfo> processes = getRunningProcessesOfUid(ctx);
        // A same-uid process whose pid equals this one is returned; if none is listed, a
        // ProcessInfo is built from a process name, with importance 0 and the flag false.
        for (ProcessInfo process : processes) {
            if (process.pid == pid) return process;
        }

        // Above level 33 the platform call is used; from 28 to 33 Application.getProcessName is
        // tried first, and ActivityThread is the last resort, with an empty name when it also
        // gives null.
        if (Build.VERSION.SDK_INT > 33) {
            processName = android.os.Process.myProcessName();

        } else {
            processName = null;
            if (Build.VERSION.SDK_INT >= 28) { // Android 9
                processName = Application.getProcessName();
            }
            if (processName == null) {
                processName = ActivityThread.currentProcessName();
                if (processName == null) processName = "";
            }
        }

        return new ProcessInfo(processName, pid, 0, false);
    }

    public static ArrayList<ProcessInfo> getRunningProcessesOfUid(Context context) {

        // Processes are kept only when their uid matches the app's; the last ProcessInfo argument
        // is true for the one whose name equals the application's declared processName.
        int currentUid = context.getApplicationInfo().uid;
        String currentProcessName = context.getApplicationInfo().processName;
        List processes;
        Object service = context.getSystemService("activity");
        ActivityManager manager = null;
        if (service instanceof ActivityManager) {
            ActivityManager activityManager = (ActivityManager) service;
             manager = activityManager;
        }

        // A missing ActivityManager or a null process list both yield an empty result rather than
        // an error.
        if (manager == null || (processes = manager.getRunningAppProcesses()) == null) {
            processes = CollectionsKt.emptyList();
        }

        Iterable candidates = processes;
        var destination = new ArrayList();
        for (Object element : candidates) {
            var processInfo = (ActivityManager.RunningAppProcessInfo) element;
            if (processInfo.uid == currentUid) {
                destination.add(element);
            }
        }

        var collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(destination, 10);
        var converted = new ArrayList<ProcessInfo>(collectionSizeOrDefault);
        var itr = destination.iterator();
        while (itr.hasNext()) {
            var element = (ActivityManager.RunningAppProcessInfo) itr.next();
            // requireNonNull throws if the platform reports a process without a name.
            converted.add(new ProcessInfo(Objects.requireNonNull(element.processName), element.pid, element.importance, Intrinsics.areEqual(element.processName, currentProcessName)));
        }
        return converted;
    }

    public static OnBackInvokedCallback registerBackCallback(Object dispatcher,
                                                    Function0 listener) {
        // The same callback object is returned so the caller can hand it to unregisterBackCallback
        // later; a different instance would not match the registered one.
        OnBackInvokedCallback newCallback = listener::invoke;
        OnBackInvokedDispatcher backDispatcher = (OnBackInvokedDispatcher) dispatcher;
        // 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY
        backDispatcher.registerOnBackInvokedCallback(1000000, newCallback);
        return newCallback;
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
