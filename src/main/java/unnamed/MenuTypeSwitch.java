/*
 * Fills the switch table once at class load: INTRO gets case 1, CAREER case 2, and any other
 * constant stays 0, matching no case.
 */
package unnamed;

import mivirio.cvbuilder.enums.MenuType;

public abstract class MenuTypeSwitch {
    // Maps MenuType ordinals to the case numbers used by switch statements.
    public static final int[] $SwitchMap$mivirio$cvbuilder$enums$MenuType;

    static {
        final int[] caseNumbers = new int[MenuType.values().length];
        // A NoSuchFieldError for a missing constant is swallowed, leaving that slot 0.
        try {
            caseNumbers[MenuType.INTRO.ordinal()] = 1;
        }
        catch (final NoSuchFieldError e) {
        }
        try {
            caseNumbers[MenuType.CAREER.ordinal()] = 2;
        }
        catch (final NoSuchFieldError e) {
        }
        $SwitchMap$mivirio$cvbuilder$enums$MenuType = caseNumbers;
    }
}
