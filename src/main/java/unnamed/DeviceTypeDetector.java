/*
 * Classifies the running Android device from system features first, then the UI mode type, then a
 * tablet check, returning the first match. A PC or ARC feature wins over everything else, and
 * PHONE is the fallback when no earlier test matches.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public final class DeviceTypeDetector {
    private DeviceTypeDetector() {
    }

    public DeviceTypeDetector(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final DeviceClass detect(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Object systemService = context.getSystemService("uimode");
        UiModeManager uiModeManager = (UiModeManager) systemService;
        // The PC feature is queried only on API 27 and later, so on older releases only the ARC
        // feature can mark a desktop.
        boolean hasSystemFeature = Build.VERSION.SDK_INT >= 27 ? packageManager.hasSystemFeature("android.hardware.type.pc") : false;
        boolean hasSystemFeature2 = packageManager.hasSystemFeature("org.chromium.arc");
        if (hasSystemFeature || hasSystemFeature2) {
            return DeviceClass.DESKTOP;
        }
        int currentModeType = uiModeManager.getCurrentModeType();
        // These UiModeManager mode types (car, television, watch, VR headset) return UNKNOWN
        // before the tablet check can run.
        if (currentModeType == 3 || currentModeType == 4 || currentModeType == 6 || currentModeType == 7) {
            return DeviceClass.UNKNOWN;
        }
        if (AppContextUtils.isTablet(context)) {
            return DeviceClass.TABLET;
        }
        return DeviceClass.PHONE;
    }
}
