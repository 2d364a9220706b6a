/*
 * An immutable argument wrapper whose equality, hash and text all depend on menuType alone, so two
 * args for the same menu type compare equal.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import mivirio.cvbuilder.enums.MenuType;

/**
 * DetailsFragment's navigation argument: the menu type under "menu_type", as BottomNavFragment
 * and the section lists hand it over.
 */
public final class DetailsFragmentArgs implements NavArgs {
    public final MenuType menuType;

    public DetailsFragmentArgs(MenuType menuType) {
        // getClass() throws NullPointerException for a null menuType, which rejects it at
        // construction.
        menuType.getClass();
        this.menuType = menuType;
    }

    public static final DetailsFragmentArgs fromBundle(Bundle bundle) {
        // Reading the enum from the bundle is left to MenuTypeArgument under the same "menu_type"
        // key.
        return new DetailsFragmentArgs(MenuTypeArgument.read(bundle, "menu_type"));
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof DetailsFragmentArgs && menuType == ((DetailsFragmentArgs) o).menuType;
    }

    @Override
    public final int hashCode() {
        return menuType.hashCode();
    }

    @Override
    public final String toString() {
        return "DetailsFragmentArgs(menuType=" + menuType + ")";
    }
}
