// Stand-in for the protobuf runtime's UnsafeUtil that MemoryAccessor's version 0 reports to: it logs that sun.misc.Unsafe lacks a method the accessor needs.
package unnamed;

import android.util.Log;

public final class PrimaryUnsafeUtil {
    private PrimaryUnsafeUtil() {
    }

    /** The accessor then answers false and its caller falls back to plain field access. */
    public static void logUnavailable(Throwable e) {
        Log.w("UnsafeUtil", "platform method missing, falling back to safer methods", e);
    }
}
