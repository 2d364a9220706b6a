/*
 * A class that cannot be instantiated and holds no state. Its empty static methods are named after
 * the disk-cache journal files, magic and version, and they do nothing when called.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DiskCacheConstants {

    private DiskCacheConstants() {
    }

    /**
     * The marker argument is ignored, and this constructor only delegates to the private one.
     */
    public DiskCacheConstants(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static void getJOURNAL_FILE$coil_base_release$annotations() {
    }

    public static void getJOURNAL_FILE_BACKUP$coil_base_release$annotations() {
    }

    public static void getJOURNAL_FILE_TMP$coil_base_release$annotations() {
    }

    public static void getMAGIC$coil_base_release$annotations() {
    }

    public static void getVERSION$coil_base_release$annotations() {
    }
}
