/*
 * Carries five values across a Parcel as a safe-parcelable object. writeToParcel frames the fields
 * in a header and writes them by field id 1 to 5, and CREATOR handles reading, so its ids must
 * match these.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelablePayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelCreator(5);

    public final int versionCode;
    public final long timeMillis;
    public final int count;
    public final String name;
    public final boolean enabled;

    /**
     * The argument order (count before timeMillis) differs from the field-id order, where
     * timeMillis is id 3 and count is id 4.
     */
    public ParcelablePayload(int versionCode, int count, long timeMillis, String name, boolean enabled) {
        this.versionCode = versionCode;
        this.name = name;
        this.timeMillis = timeMillis;
        this.count = count;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns a position that finishHeader needs to complete the frame around the
        // fields written in between.
        int pos = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.writeString(dest, 2, name);
        ParcelWriter.writeLong(dest, 3, timeMillis);
        ParcelWriter.writeInt(dest, 4, count);
        ParcelWriter.writeBoolean(dest, 5, enabled);
        ParcelWriter.finishHeader(dest, pos);
    }
}
