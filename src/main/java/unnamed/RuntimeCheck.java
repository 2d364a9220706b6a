/*
 * Probes once, at class load, for libcore.io.Memory and for Robolectric, so isAndroidRuntime is
 * true only when the first class loads and the second does not.
 */
package unnamed;

public abstract class RuntimeCheck {

    public static final boolean isRobolectric;
    public static final Class memoryClass;

    static {
        Class memoryClass2 = null;
        try {
            // Catching Throwable also absorbs linkage errors, which leave the class null.
            memoryClass2 = Class.forName("libcore.io.Memory");
        } catch (Throwable ignored) {
        }
        memoryClass = memoryClass2;
        boolean robolectric = true;
        try {
            Class.forName("org.robolectric.Robolectric");
        } catch (Throwable ignored) {
            robolectric = false;
        }
        isRobolectric = robolectric;
    }

    public static boolean isAndroidRuntime() {
        return (memoryClass == null || isRobolectric) ? false : true;
    }
}
