/*
 * A parcelable holding a label, an enabled flag and a byte payload. It is written in the
 * safe-parcel format and read back through an IndexedCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PayloadParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PayloadParcelable> CREATOR = new IndexedCreator(0);
    public final byte[] data;
    public final boolean enabled;
    public final String label;

    public PayloadParcelable(String label, boolean enabled, byte[] data) {
        this.data = data;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written under ids 1 (data), 2 (enabled) and 3 (label) between the two header
        // calls, which enclose them as one object. finishObjectHeader must come after the last
        // field.
        int header = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeByteArray(parcel, 1, data);
        SafeParcelWriter.writeBoolean(parcel, 2, enabled);
        SafeParcelWriter.writeString(parcel, 3, label);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
