/*
 * Builds a new SectionsFragmentArgs for each bundle it is given, its only value being the menu
 * type that MenuTypeArgument.read takes from it.
 */
package unnamed;

import android.os.Bundle;
/**
 * Reads SectionsFragmentArgs from a destination's argument bundle (key "menuType").
 */
public final class SectionsFragmentArgsCompanion {
    public SectionsFragmentArgsCompanion(Object marker) {
    }

    public final SectionsFragmentArgs fromBundle(Bundle bundle) {
        return new SectionsFragmentArgs(MenuTypeArgument.read(bundle, "menuType"));
    }
}
