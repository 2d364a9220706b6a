/*
 * Stores resume preferences through an Android SharedPreferences object and a table of section
 * keys. The static putMenuEntry writes one menu entry into an editor that the caller supplies,
 * under name and image-path keys built from the menu type and the editor location. Where a value
 * is absent, its key is removed instead, and nothing is saved until the caller applies or commits
 * that editor.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Date;
import java.util.List;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;

/**
 * Stores resume preferences in a SharedPreferences instance.
 */
public final class CvPreferencesStore implements CvPreferences {

    public final SharedPreferences preferences;
    public final SectionKeyTable sectionKeys;

    /**
     * @param sectionKeys instance that provides array of keys for each resume section in specific order
     */
    public CvPreferencesStore(SharedPreferences preferences, SectionKeyTable sectionKeys) {
        // Throws NullPointerException here when sectionKeys is null.
        sectionKeys.getClass();
        this.preferences = preferences;
        this.sectionKeys = sectionKeys;
    }

    public static void putMenuEntry(SharedPreferences.Editor editor, MenuType menuType, Integer editorLocation,
                                    MenuEntry menu) {
        String nameKey = MenuPreferenceKeys.nameKey(menuType, editorLocation);
        String imagePathKey = MenuPreferenceKeys.imagePathKey(menuType, editorLocation);
        String name;
        // The name key is removed when the menu or its name is null.
        if (menu == null || (name = menu.getName()) == null || editor.putString(nameKey, name) == null) {
            editor.remove(nameKey);
        }
        if (menu != null) {
            String imagePath = menu.getImagePath();
            if (imagePath != null && editor.putString(imagePathKey, imagePath) != null) {
                return;
            }
        }
        editor.remove(imagePathKey);
    }

    public void wi9Loader() {
    }
}
