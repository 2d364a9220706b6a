/*
 * Builds an application info record for a registered app from the package manager, build constants
 * and process lists, and sets up one shared encoder for that record and related session types. The
 * static block configures the encoder once with six type-specific encoders and tells it to skip
 * null values. createReport checks that the registry is not deleted before each read from it. Any
 * failure, checked ones included, goes back to the caller unwrapped.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.ArrayList;

public final class EnvironmentInfoFactory {
    public static final EnvironmentInfoFactory INSTANCE = new EnvironmentInfoFactory();
    public static final ConfiguredEncoder ENCODER;

    static
    {
        EncoderConfig config = new EncoderConfig();
        config.registerEncoder(SessionEventData.class, SessionEventEncoder.INSTANCE);
        config.registerEncoder(SessionInfoData.class, SessionInfoEncoder.INSTANCE);
        config.registerEncoder(CollectionStatus.class, CollectionStatusEncoder.INSTANCE);
        config.registerEncoder(ApplicationInfoData.class, ApplicationInfoEncoder.INSTANCE);
        config.registerEncoder(AndroidAppInfo.class, AndroidAppInfoEncoder.INSTANCE);
        config.registerEncoder(ProcessInfo.class, ProcessInfoEncoder.INSTANCE);
        config.ignoreNullValues = true;
        ENCODER = new ConfiguredEncoder(config, 17);}

    public static ApplicationInfoData createReport(FirebaseAppRegistry registry) {
        try {
            registry.checkNotDeleted();
            Context context = registry.context;
            context.getClass();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            String versionCode;
            // From API 28 the long version code is read; older releases only have the int field.
            // Either way a code of 42 becomes the string "42".
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = String.valueOf(packageInfo.getLongVersionCode());
            } else {
                versionCode = String.valueOf(packageInfo.versionCode);
            }

            registry.checkNotDeleted();
            String applicationId = registry.options.applicationId;
            applicationId.getClass();

            String model = Build.MODEL;
            model.getClass();

            String release = Build.VERSION.RELEASE;
            release.getClass();

            LogEnvironment environment = LogEnvironment.LOG_ENVIRONMENT_PROD;

            packageName.getClass();

            String versionName = packageInfo.versionName;
            // A missing version name falls back to the version code string, so the display version
            // is never null.
            String displayVersion = versionName == null ? versionCode : versionName;

            String manufacturer = android.os.Build.MANUFACTURER;
            manufacturer.getClass();

            registry.checkNotDeleted();
            ProcessInfo currentProcess = AppCompatHelper.currentProcessInfo(context);

            registry.checkNotDeleted();
            ArrayList processes = AppCompatHelper.appProcessInfos(context);

            AndroidAppInfo appInfo = new AndroidAppInfo(packageName, displayVersion, versionCode, currentProcess, processes);
            return new ApplicationInfoData(applicationId, appInfo);
        } catch (Throwable error) {
            // Checked exceptions such as the package manager's NameNotFoundException leave this
            // method without being wrapped or declared.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
