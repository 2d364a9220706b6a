/*
 * Picks a scroll helper by platform level: API 35 and above wraps the NestedScrollView in the
 * modern helper, and older levels use a legacy helper.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewCompatHelper {
    public final ScrollHelper delegate;
    public ScrollViewCompatHelper(NestedScrollView scrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.delegate = new ModernScrollHelper(scrollView);
        } else {
            this.delegate = new LegacyScrollHelper(8);
        }
    }
}
