/*
 * Reads a required, non-null MenuType from navigation arguments and throws instead of falling back
 * to a default. The checks run in order: class loader, key present, type supported, value
 * non-null.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import mivirio.cvbuilder.enums.MenuType;

/**
 * The required MenuType argument of the editor destinations, as the navigation graph hands it over.
 */
final class MenuTypeArgument {
    private MenuTypeArgument() {
    }

    static MenuType read(Bundle bundle, String key) {
        // Set before any read so that the bundle can unparcel the enum with the app's class
        // loader.
        bundle.setClassLoader(MenuType.class.getClassLoader());
        if (!bundle.containsKey(key)) {
            throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(MenuType.class) && !Serializable.class.isAssignableFrom(MenuType.class)) {
            throw new UnsupportedOperationException(MenuType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A value of another type stored under the key throws ClassCastException.
        MenuType menuType = (MenuType) bundle.get(key);
        if (menuType == null) {
            throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
        }
        return menuType;
    }
}
