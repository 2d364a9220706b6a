/*
 * Thin subclass that passes an InsetsConsumer, plus either platform WindowInsets or another
 * wrapper, straight to the matching BaseWindowInsetsWrapper constructor.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsWrapper extends BaseWindowInsetsWrapper {

    public WindowInsetsWrapper(InsetsConsumer insetsConsumer, WindowInsets windowInsets) {
        super(insetsConsumer, windowInsets);
    }

    public WindowInsetsWrapper(InsetsConsumer insetsConsumer, WindowInsetsWrapper windowInsetsWrapper) {
        super(insetsConsumer, windowInsetsWrapper);
    }
}
