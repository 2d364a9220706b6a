// Stand-in for androidx.core.view.OnApplyWindowInsetsListener: a listener for the window insets a view receives.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
