// Stand-in for Jetpack Core Performance's device performance reader: the media performance class the platform declares (0 below API 31).
package unnamed;

import android.content.Context;
import android.os.Build;

public final class MediaPerformanceInfo {

    public MediaPerformanceInfo(Context context) {
    }

    public int getPerformanceClass() {
        return Build.VERSION.SDK_INT >= 31 ? Build.VERSION.MEDIA_PERFORMANCE_CLASS : 0;
    }
}
