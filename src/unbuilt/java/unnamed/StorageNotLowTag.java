/*
 * Holds a log tag built once through WorkLogger.tagWithPrefix.
 */
package unnamed;

public abstract class StorageNotLowTag {
    public static final String TAG = WorkLogger.tagWithPrefix("StorageNotLowTracker");

    public static final String getTAG() {
        return TAG;
    }
}
