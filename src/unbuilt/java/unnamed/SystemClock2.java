/*
 * Singleton source that returns the current wall-clock time in milliseconds wrapped in an a6b.
 */
package unnamed;

public final class SystemClock2 implements e6b {
    public static final SystemClock2 INSTANCE = new SystemClock2();

    @Override
    public final a6b a() {
        return new a6b(System.currentTimeMillis());
    }
}
