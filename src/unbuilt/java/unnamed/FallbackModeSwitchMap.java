/*
 * Maps FallbackMode ordinals to switch cases 1 and 2 and leaves any other ordinal at 0; each entry
 * has its own try, so one missing constant does not stop the other.
 */
package unnamed;

public abstract class FallbackModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$FallbackMode;

    static {
        int[] ordinals = new int[FallbackMode.values().length];
        try {
            ordinals[FallbackMode.SHOULD_FALLBACK_TO_CACHED_OFFERINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[FallbackMode.SHOULD_NOT_FALLBACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$FallbackMode = ordinals;
    }
}
