/*
 * Filled once when the class loads and sized to the enum's constant count, so three constants give
 * {1, 2, 3}.
 */
package unnamed;

/**
 * The switch map of the purchases log switch: LogIntent's ordinal to its case number. The
 * constants are declared in case order, so each maps to its ordinal plus one.
 */
public abstract class LogIntentSwitchMap {
    public static final int[] $SwitchMap$unnamed$LogIntent = new int[LogIntent.values().length];

    static {
        for (int i = 0; i < $SwitchMap$unnamed$LogIntent.length; i++) {
            $SwitchMap$unnamed$LogIntent[i] = i + 1;
        }
    }
}
