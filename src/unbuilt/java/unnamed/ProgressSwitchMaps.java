/*
 * Builds, when the class loads, a table from PatternKind ordinals to switch case numbers and
 * publishes it in a static array. A second table, where each ordinal maps to itself plus one, is
 * filled for another enum's values and then dropped when the initializer ends. Each store sits in
 * its own try block, so one failing entry leaves the others set.
 */
package unnamed;

public abstract class ProgressSwitchMaps {
    /**
     * Assigned once, at the end of the static initializer. Entries are case numbers 1 to 11, and
     * an ordinal with no entry stays 0.
     */
    public static final int[] $SwitchMap$unnamed$PatternKind;

    static {
        // Maps PatternKind ordinals to cases 1 to 11 in a shuffled order. For example, ordinal 10
        // maps to case 1 and ordinal 0 to case 6.
        int[] kindMap = new int[PatternKind.values().length];
        // Catching NoSuchFieldError keeps class initialization going when an enum constant is
        // absent at runtime.
        try {
            // No field is read in this block, so ordinal 10 gets case 1 as long as the array has
            // at least eleven slots.
            kindMap[10] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Reading REGEX is the step that can raise NoSuchFieldError. Its value is unused, and
            // the store below runs only after the read succeeds.
            PatternKind kind = PatternKind.REGEX;
            kindMap[8] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            PatternKind kind = PatternKind.REGEX;
            kindMap[9] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            PatternKind kind = PatternKind.REGEX;
            kindMap[6] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            PatternKind kind = PatternKind.REGEX;
            kindMap[7] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            PatternKind kind = PatternKind.REGEX;
            kindMap[0] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            PatternKind kind = PatternKind.REGEX;
            kindMap[4] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            PatternKind kind = PatternKind.REGEX;
            kindMap[1] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            PatternKind kind = PatternKind.REGEX;
            kindMap[5] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            PatternKind kind = PatternKind.REGEX;
            kindMap[2] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            PatternKind kind = PatternKind.REGEX;
            // Ordinals 10, 8, 9, 6, 7, 0, 4, 1, 5, 2 and 3 get cases 1 through 11 in that order.
            kindMap[3] = 11;
        } catch (NoSuchFieldError ignored) {}
        // only the first table is published
        int[] ordinalMap = new int[EnumUtils.enumValues(16).length];
        // Entry i gets i + 1, so ordinal 3 maps to 4. No field is read in these blocks.
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[5] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[6] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[7] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[8] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[9] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinalMap[10] = 11;
        } catch (NoSuchFieldError ignored) {}
        // Indexed by ordinal. A 0 entry means no matching case.
        $SwitchMap$unnamed$PatternKind = kindMap;
    }
}
