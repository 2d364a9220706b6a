/*
 * Java's default leaves DEBUG false until code sets it; the class has no instances.
 */
package unnamed;

/**
 * Build switches of the app. DEBUG is set only in a debug build (MyApplication's start then
 * prefetches the downloadable fonts, ScopedSuspendLambda kind 4); the shipped build leaves it
 * false.
 */
public final class Setup {
    public static boolean DEBUG;

    private Setup() {
    }
}
