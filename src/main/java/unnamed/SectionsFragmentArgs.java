/*
 * Navigation arguments carrying one MenuType; fromBundle defers to the shared companion, and
 * equality and hashing follow the menu type alone.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import mivirio.cvbuilder.enums.MenuType;

public final class SectionsFragmentArgs implements NavArgs {
    /**
     * Built once with a null argument; fromBundle delegates all Bundle reading to it.
     */
    public static final SectionsFragmentArgsCompanion companion = new SectionsFragmentArgsCompanion(null);
    public final MenuType menuType;

    public SectionsFragmentArgs(MenuType menuType) {
        // Rejects a null menu type with NullPointerException, so equals and hashCode can use it
        // without checks.
        menuType.getClass();
        this.menuType = menuType;
    }

    public static final SectionsFragmentArgs fromBundle(Bundle bundle) {
        return companion.fromBundle(bundle);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SectionsFragmentArgs)) {
            return false;
        }
        SectionsFragmentArgs other = (SectionsFragmentArgs) o;
        return menuType == other.menuType;
    }

    @Override
    public final int hashCode() {
        return menuType.hashCode();
    }

    @Override
    public final String toString() {
        return "SectionsFragmentArgs(menuType=" + menuType + ")";
    }
}
