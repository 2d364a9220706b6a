/*
 * Typed navigation arguments holding one MenuType, built directly or read from a Bundle through
 * the shared Companion; equality, hashing and text form all depend only on that value.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import mivirio.cvbuilder.enums.MenuType;

public final class BottomNavFragmentArgs implements NavArgs {

    public static final BottomNavFragmentArgsCompanion Companion = new BottomNavFragmentArgsCompanion(null);

    public final MenuType menuType;

    public BottomNavFragmentArgs(MenuType menuType) {
        // Dereferences menuType so that a null argument throws NullPointerException here instead
        // of being stored.
        menuType.getClass();

        this.menuType = menuType;
    }

    public static final BottomNavFragmentArgs fromBundle(final Bundle bundle) {
        return Companion.fromBundle(bundle);
    }

    @Override
    public final int hashCode() {
        return menuType.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BottomNavFragmentArgs)) return false;

        BottomNavFragmentArgs anotherArgs = (BottomNavFragmentArgs) obj;
        // Compares by identity with ==, which matches the hashCode above as long as each MenuType
        // value is a single shared instance.
        return menuType == anotherArgs.menuType;
    }

    @Override
    public final String toString() {
        return "BottomNavFragmentArgs(" +
            "menuType=" + menuType +
            ")";
    }
}
