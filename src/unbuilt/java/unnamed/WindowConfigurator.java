/*
 * Sets cutout mode 1 on the window's current layout attributes object.
 */
package unnamed;

import android.view.Window;

public class WindowConfigurator extends WindowFlagsBase {
    @Override
    public void apply(Window window) {
        CutoutModeCompat.setCutoutMode(window.getAttributes(), 1);
    }
}
