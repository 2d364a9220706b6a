/*
 * Maps BackendFetchResult ordinals to switch case numbers 1 to 3 for three constants, and other
 * constants stay 0. Each assignment catches NoSuchFieldError, so a constant absent at runtime
 * leaves its slot 0 instead of failing class initialization.
 */
package unnamed;

public abstract class ResultSwitchMap {
    public static final int[] $SwitchMap$unnamed$BackendFetchResult;

    static {
        int[] is = new int[BackendFetchResult.values().length];
        try {
            is[BackendFetchResult.SUCCESS_ON_MAIN_BACKEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BackendFetchResult.MAIN_SOURCE_TIMED_OUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BackendFetchResult.OTHER_RESULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$BackendFetchResult = is;
    }
}
