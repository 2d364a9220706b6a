/*
 * Static window-inset helpers built on view tags. One forwards insets to an animation-callback
 * listener stored on the view. One computes system window insets through the platform. One
 * installs an insets listener but yields when a compat dispatcher tag is present.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import mivirio.cvbuilder.R;

public abstract class ViewInsetsHelper {
    public static void callAnimationCallbackListener(WindowInsets windowInsets, View view) {
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        // Nothing happens when no animation-callback listener has been tagged on the view.
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static InsetsConsumer computeSystemWindowInsets(View view, InsetsConsumer insetsConsumer, Rect rect) {
        WindowInsets insets = insetsConsumer.toWindowInsets();
        if (insets != null) {
            return InsetsConsumer.fromWindowInsets(view.computeSystemWindowInsets(insets, rect), view);
        }
        rect.setEmpty();
        return insetsConsumer;
    }

    public static void setOnApplyWindowInsetsListener(View view, WindowInsetsListener windowInsetsListener) {
        InsetsListenerWrapper wrapper = windowInsetsListener != null ? new InsetsListenerWrapper(view, windowInsetsListener) : null;
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the wrapper is also kept in a tag; a null listener stores null there,
            // clearing it.
            view.setTag(R.id.tag_on_apply_window_listener, wrapper);
        }
        // A compat dispatcher already owns the platform listener.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (wrapper != null) {
            view.setOnApplyWindowInsetsListener(wrapper);
            return;
        }
        // Clearing the listener restores the tagged animation-callback listener, or sets none when
        // that tag is empty.
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener2 = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        view.setOnApplyWindowInsetsListener(onApplyWindowInsetsListener2);
    }
}
