/*
 * Gathers static wrappers around Android platform calls for icons, display cutouts, text views,
 * typefaces, network requests, jobs, menus and the clipboard, most of them a single delegating
 * line. getDnsStatus is the only method with state: it caches the network-state permission result
 * in a static field on first use and then builds a DnsStatus from the network's link properties.
 * buildNetworkRequest, addTextAssistMenuItem, sendRemoteAction and getDisplayCutoutCompat hold the
 * remaining logic. They build a request from capability and transport arrays, add text-assist menu
 * entries, send a remote action's intent and read a cutout through reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Picture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStructure;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.chromium.net.DnsStatus;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

public abstract class ApiCompat
{
    /**
     * Cached ACCESS_NETWORK_STATE result. It is null until the first getDnsStatus call and then
     * stays fixed for the process, so a later grant or revocation is not seen.
     */
    public static Boolean networkStatePermission;

    /**
     * The argument must be an Icon, or the cast throws ClassCastException; the same holds for
     * getIconResId, getIconResPackage and getIconType.
     */
    public static Uri getIconUri(Object o)
    {
        return ((Icon) o).getUri();
    }

    public static ClassLoader getWebViewClassLoader()
    {
        return WebView.getWebViewClassLoader();
    }

    public static boolean hasNetworkCapability(NetworkRequest networkRequest, int i)
    {
        return networkRequest.hasCapability(i);
    }

    public static boolean hasNetworkTransport(NetworkRequest networkRequest, int i)
    {
        return networkRequest.hasTransport(i);
    }

    public static View findNavHostFragment(MainActivity mainActivity)
    {
        // requireViewById throws IllegalArgumentException instead of returning null when no view
        // has this id.
        return mainActivity.requireViewById(R.id.nav_host_fragment);
    }

    public static int getCutoutBottom(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getCutoutLeft(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getCutoutRight(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetRight();
    }

    public static int getCutoutTop(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetTop();
    }

    public static void setFirstBaselineHeight(TextView textView, int i)
    {
        textView.setFirstBaselineToTopHeight(i);
    }

    public static void setStructureMaxTextLength(ViewStructure viewStructure, int i)
    {
        viewStructure.setMaxTextLength(i);
    }

    /**
     * Takes the colour first and the view second, unlike setFirstBaselineHeight and
     * setStructureMaxTextLength, which take their target first.
     */
    public static void setAmbientShadowColor(int i, View outlineAmbientShadowColor)
    {
        outlineAmbientShadowColor.setOutlineAmbientShadowColor(i);
    }

    public static void setSpotShadowColor(int i, View outlineSpotShadowColor)
    {
        outlineSpotShadowColor.setOutlineSpotShadowColor(i);
    }

    public static final void applyNetworkRequest(JobInfo.Builder builder, NetworkRequest networkRequest)
    {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void setDefaultSemanticAction(Notification.Action.Builder builder)
    {
        // Value 0 is Notification.Action.SEMANTIC_ACTION_NONE, so the action carries no semantic
        // meaning.
        builder.setSemanticAction(0);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration)
    {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    public static DnsStatus getDnsStatus(Network network)
    {
        Boolean hasPermission = networkStatePermission;
        // Only the first call runs the permission check. A RuntimeException from the check counts
        // as not granted and is cached like a real denial.
        if (hasPermission == null)
        {
            boolean granted;
            try
            {
                granted = ContextHolder.applicationContext.checkPermission("android.permission.ACCESS_NETWORK_STATE",
                        android.os.Process.myPid(), android.os.Process.myUid()) == Context.PERMISSION_GRANTED;
            }
            catch (RuntimeException ex)
            {
                granted = false;
            }
            hasPermission = granted;
            networkStatePermission = hasPermission;
        }
        // Without the permission, null is returned before ConnectivityManager is touched.
        if (hasPermission)
        {
            // "connectivity" is the Context.CONNECTIVITY_SERVICE name, and a null manager also
            // gives null.
            ConnectivityManager connMgr = (ConnectivityManager) ContextHolder.applicationContext.getSystemService("connectivity");
            if (connMgr != null)
            {
                LinkProperties linkProperties;
                // Missing link properties for the network and any runtime failure of the lookup
                // both end in null rather than an exception.
                try
                {
                    linkProperties = connMgr.getLinkProperties(network);
                    if (linkProperties == null)
                    {
                        return null;
                    }
                }
                catch (RuntimeException ex)
                {
                    return null;
                }
                List<InetAddress> dnsServers = linkProperties.getDnsServers();
                String searchDomains = linkProperties.getDomains();
                // Private DNS state can only be read from API 28 (P). On older versions the status
                // reports private DNS as inactive with an empty server name, while DNS servers and
                // search domains pass through on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                {
                    DnsStatus str = new DnsStatus(dnsServers, linkProperties.isPrivateDnsActive(), linkProperties.getPrivateDnsServerName(), searchDomains);
                    return str;
                }
                else
                {
                    return new DnsStatus(dnsServers, false, "", searchDomains);
                }
            }
            else
            {
                return null;
            }
        }
        return null;
    }

    public static final Number getVersionCode(PackageInfo packageInfo)
    {
        // On API 28 and later this returns the full 64-bit code boxed as Long; earlier versions
        // return the int code boxed as Integer, so callers should read it through Number methods
        // such as longValue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            return Long.valueOf(packageInfo.getLongVersionCode());
        }
        return Integer.valueOf(packageInfo.versionCode);
    }

    public static void addTextAssistMenuItem(Menu menu, int i, Context context, TextClassification textClassification, int i2, Drawable icon) {
        // A negative index adds one entry for the classification itself. It uses the
        // classification's label and the textAssist id, is always shown, is handled by a
        // MenuClickListener in mode 1 and gets its icon set even when the icon is null.
        if (i2 < 0)
        {
            MenuItem item = menu.add(android.R.id.textAssist,
                    android.R.id.textAssist,
                    i,
                    textClassification.getLabel());
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setIcon(icon);
            item.setOnMenuItemClickListener(new MenuClickListener(1, context, textClassification));
            return;
        }
        // Otherwise the index picks a RemoteAction from getActions, and an index past the end
        // throws. Index 0 is primary, with the textAssist id and always shown. Any other index,
        // such as 2 for the third action, gets Menu.NONE and stays in the overflow.
        boolean isPrimary = i2 == 0;
        RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(i2);
        MenuItem item = menu.add(
                android.R.id.textAssist,
                isPrimary ? android.R.id.textAssist : Menu.NONE,
                i,
                remoteAction.getTitle());
        item.setShowAsAction(isPrimary ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
        // In this branch a null icon leaves the item without one.
        if (icon != null) {
            item.setIcon(icon);
        }

        item.setOnMenuItemClickListener(new RemoteActionClickListener(remoteAction));
    }

    public static final void sendRemoteAction(RemoteAction remoteAction)
    {
        try
        {
            PendingIntent pendingIntent = remoteAction.getActionIntent();
            // On API 34 and later the send goes through Api34Helper; earlier versions call
            // PendingIntent.send directly.
            if (Build.VERSION.SDK_INT >= 34)
            {
                Api34Helper.send(pendingIntent);
            }
            else
            {
                pendingIntent.send();
            }
        }
        catch (Throwable throwable)
        {
            // Any failure, including the checked PendingIntent.CanceledException, is rethrown
            // unchanged. The throw keyword only lets the compiler see that this path ends, because
            // sneakyThrow never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    public static final void clearClipboard(ClipboardManager clipboardManager)
    {
        clipboardManager.clearPrimaryClip();
    }

    public static Typeface createTypeface(Typeface typeface, int i, boolean z)
    {
        // Calls Typeface.create with weight i and italic flag z; createTypefaceCopy below makes
        // the same call.
        return Typeface.create(typeface, i, z);
    }

    public static Typeface createTypefaceCopy(Typeface typeface, int i, boolean z)
    {
        return Typeface.create(typeface, i, z);
    }

    public static Handler createAsyncHandler(Looper looper)
    {
        // Handler.createAsync posts asynchronous messages, which synchronization barriers on the
        // looper do not hold back.
        return Handler.createAsync(looper);
    }

    public static Bitmap createBitmapFromPicture(Picture picture)
    {
        return Bitmap.createBitmap(picture);
    }

    public static LogTags buildNetworkRequest(int[] capabilities, int[] transports) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Each requested capability is added. One that the builder rejects with
        // IllegalArgumentException is logged and skipped, so it does not stop the whole request.
        for (int i : capabilities)
        {
            try
            {
                builder.addCapability(i);
            }
            catch (IllegalArgumentException ex)
            {
                WorkLogger.get().warning(ex, LogTags.Companion.getTAG(), StringConcat.surround(i, "Ignoring adding capability '", "'"));
            }
        }
        // The loop reads exactly three entries, so defaultCapabilities must hold at least three.
        // Each of those entries that the caller did not request is removed from the builder. If
        // capabilities holds only the first entry, the second and third are removed.
        int[] defaultCapabilities = NetworkDefaults.defaultCapabilities;
        for (int index = 0; index < 3; index++)
        {
            int i = defaultCapabilities[index];
            if (!ArrayHelper.contains(capabilities, i))
            {
                try
                {
                    builder.removeCapability(i);
                }
                catch (IllegalArgumentException ex)
                {
                    WorkLogger.get().warning(ex, LogTags.Companion.getTAG(), StringConcat.surround(i, "Ignoring removing default capability '", "'"));
                }
            }
        }
        // Transports are added without a catch, so an invalid transport type propagates its
        // exception.
        for (int i : transports)
        {
            builder.addTransportType(i);
        }
        NetworkRequest build = builder.build();
        // The built request is wrapped in a new LogTags for the caller.
        return new LogTags(Objects.requireNonNull(build));
    }

    public static TextClassifier createTextClassifier(Context context, TextWidgetType widgetType) {
        TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
        String str = "";
        // Ordinal 0 maps to the "edittext" widget type and 1 to "textview". Any other ordinal goes
        // to Logger2.throwNoMatch, and the method returns null if that call returns. Each call
        // opens a new classification session.
        switch (widgetType.ordinal()) {
            case 0:
                str = "edittext";
                break;
            case 1:
                str = "textview";
                break;
            default:
                Logger2.throwNoMatch();
                return null;
        }
        return textClassificationManager.createTextClassificationSession(
                new TextClassificationContext.Builder(context.getPackageName(), str).build());
    }

    public static final AppVersion getAppVersionInfo(Application application) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = application.getPackageManager();
        // Looks up this application's own package with no flags, and a failed lookup surfaces as
        // NameNotFoundException.
        PackageInfo packageInfo = packageManager.getPackageInfo(
                application.getPackageName(), 0);
        // The version code becomes a decimal string, taken from the long code on API 28 and later
        // and from the int code before, so a code of 42 gives "42" either way.
        return new AppVersion(packageInfo.versionName,
                String.valueOf(Build.VERSION.SDK_INT >= 28 ?
                        Long.valueOf(packageInfo.getLongVersionCode()) :
                        packageInfo.versionCode
                ));
    }

    public static List getBoundingRects(DisplayCutout displayCutout)
    {
        return displayCutout.getBoundingRects();
    }

    // Reads the hidden DisplayInfo.displayCutout field through reflection.
    public static final DisplayCutout getDisplayCutoutCompat(Display display) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchFieldException, NoSuchMethodException, InvocationTargetException {
        try {
            Class<?> displayInfoClass = Class.forName("android.view.DisplayInfo");
            Constructor<?> constructor = displayInfoClass.getConstructor();
            constructor.setAccessible(true);
            Object displayInfo = constructor.newInstance();

            Class<?> deviceClass = display.getClass();
            // getDeclaredMethod searches only the display's runtime class, so getDisplayInfo must
            // be declared there and not inherited. Invoking it fills the new DisplayInfo in place.
            Method method = deviceClass.getDeclaredMethod("getDisplayInfo", displayInfo.getClass());
            method.setAccessible(true);
            method.invoke(display, displayInfo);

            Field field = displayInfo.getClass().getDeclaredField("displayCutout");
            field.setAccessible(true);
            Object cutoutObj = field.get(displayInfo);
            // A null or non-DisplayCutout field value gives null.
            if (cutoutObj instanceof DisplayCutout)
            {
                DisplayCutout cutout = (DisplayCutout) cutoutObj;
                return cutout;
            } else
            {
                return null;
            }
        }
        catch (Exception e)
        {
            // Each reflection failure type named in the throws clause is logged as a warning and
            // gives null. Any other exception, such as a SecurityException or another runtime
            // exception, is rethrown.
            if (e instanceof ClassNotFoundException)
            {
                Log.w(CutoutLogTags.Companion.getTAG(), e);
                return null;
            }

            if (e instanceof NoSuchMethodException)
            {
                Log.w(CutoutLogTags.Companion.getTAG(), e);
                return null;
            }

            else if (e instanceof NoSuchFieldException)
            {
                Log.w(CutoutLogTags.Companion.getTAG(), e);
                return null;
            }

            else if (e instanceof IllegalAccessException)
            {
                Log.w(CutoutLogTags.Companion.getTAG(), e);
                return null;
            }

            else if (e instanceof InvocationTargetException)
            {
                Log.w(CutoutLogTags.Companion.getTAG(), e);
                return null;
            }

            else if (e instanceof InstantiationException)
            {
                Log.w(CutoutLogTags.Companion.getTAG(), e);
                return null;
            }
            else
            {
                throw e;
            }
        }
    }

    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols)
    {
        return decimalFormatSymbols.getDigitStrings();
    }

    public static Executor getMainExecutor(Context context)
    {
        return context.getMainExecutor();
    }

    public static void touchJobNetwork(JobParameters jobParameters)
    {
        jobParameters.getNetwork();
    }

    public static final Uri getReferrerUri(Activity activity)
    {
        return activity.getReferrer();
    }

    public static int getIconResId(Object o)
    {
        return ((Icon) o).getResId();
    }

    public static String getIconResPackage(Object o)
    {
        return ((Icon) o).getResPackage();
    }

    public static int getInsetBottom(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetBottom();
    }

    public static int getInsetLeft(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetLeft();
    }

    public static int getInsetRight(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetRight();
    }

    public static int getInsetTop(DisplayCutout displayCutout)
    {
        return displayCutout.getSafeInsetTop();
    }

    public static int getHoverSlop(ViewConfiguration viewConfiguration)
    {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static PrecomputedText.Params getTextMetricsParams(CompatTextView textView)
    {
        return textView.getTextMetricsParams();
    }

    public static int getIconType(Object o)
    {
        return ((Icon) o).getType();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is unchecked and erased, so it never fails at run time, and the original
        // throwable reaches the caller as is.
        throw (T) thrown;
    }
}
