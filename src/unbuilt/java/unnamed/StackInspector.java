/*
 * Class initialization reflectively checks for VMStack.getStackClass2, calls it through
 * getStackClassName and reads Build.FINGERPRINT. Any Throwable from the check is swallowed, and
 * API_LEVEL_HOLDER ends up as ApiLevel(24) in every case.
 */
package unnamed;

import android.os.Build;

import dalvik.system.VMStack;

public final class StackInspector extends BaseStackChecker {
    public static final ApiLevel API_LEVEL_HOLDER;

    static {
        try {
            Class<?> clazz = Class.forName("dalvik.system.VMStack");
            clazz.getMethod("getStackClass2");
            String getStackClass2 = getStackClassName();
            StackCallerMarker.class.getName().equals(getStackClass2);
        } catch (Throwable e) {
            // VMStack is not available on this runtime.
        }
        String fingerprint = Build.FINGERPRINT;
        boolean isRobolectric = fingerprint != null && "robolectric".equals(fingerprint);
        API_LEVEL_HOLDER = new ApiLevel(24);
    }

    /**
     * Returns the calling class name reported by VMStack, or null if that call throws on this
     * runtime.
     */
    public static String getStackClassName() {
        try {
            return VMStack.getStackClass2().getName();
        } catch (Throwable e) {
            return null;
        }
    }
}
