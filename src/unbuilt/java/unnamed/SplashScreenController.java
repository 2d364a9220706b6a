/*
 * Switches the activity to its post-splash theme. Below Android 13 (API 33), it also installs a
 * listener for changes to the decor view's children.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import mivirio.cvbuilder.R;

public final class SplashScreenController extends yb9 {
    public final sba hierarchyListener;

    public SplashScreenController(Activity activity) {
        super(activity, 27);
        this.hierarchyListener = new sba(this, activity);
    }

    @Override
    public final void n() {
        Activity activity = (Activity) this.b;
        Resources.Theme theme = activity.getTheme();
        TypedValue typedValue = new TypedValue();
        // Passing true to resolveAttribute follows theme references to the final value. A resource
        // id of 0 means no resource, so in that case the current theme is left as it is.
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                activity.setTheme(resourceId);
            }
        }
        // The decor view is cast to ViewGroup because only a ViewGroup accepts a hierarchy change
        // listener.
        if (Build.VERSION.SDK_INT < 33) {
            View decorView = activity.getWindow().getDecorView();
            ((ViewGroup) decorView).setOnHierarchyChangeListener(this.hierarchyListener);
        }
    }
}
