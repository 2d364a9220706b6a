/*
 * Stateless factory: fromBundle reads the menu type argument and wraps it in
 * BottomNavFragmentArgs, and the constructor ignores its marker.
 */
package unnamed;

import android.os.Bundle;
/**
 * Reads BottomNavFragmentArgs from a destination's argument bundle (key "menuType").
 */
public final class BottomNavFragmentArgsCompanion {
    public BottomNavFragmentArgsCompanion(Object marker) {
    }

    public final BottomNavFragmentArgs fromBundle(Bundle bundle) {
        return new BottomNavFragmentArgs(MenuTypeArgument.read(bundle, "menuType"));
    }
}
