/*
 * Builds a lookup array, indexed by MenuType ordinal, that gives each of seven menu types a case
 * number from 1 to 7 for use in switch statements. Any ordinal that is not assigned keeps the
 * default 0.
 */
package unnamed;

import mivirio.cvbuilder.enums.MenuType;

public abstract class MenuTypeOrdinalMap {
    public static final int[] $SwitchMap$mivirio$cvbuilder$enums$MenuType;

    static {
        // The array is sized from values() at run time, so it fits whatever constants the enum has
        // when this class loads.
        int[] ordinals = new int[MenuType.values().length];
        try {
            // A NoSuchFieldError for a constant absent at run time is swallowed. That slot stays 0
            // and class initialization still succeeds.
            ordinals[MenuType.INTRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MenuType.SKILLS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MenuType.INTERESTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MenuType.CAREER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MenuType.EDUCATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MenuType.PROJECTS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[MenuType.USER_NAMED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$mivirio$cvbuilder$enums$MenuType = ordinals;
    }
}
