/*
 * Parcelable wrapper for one boolean, written as field 1 inside a SerializerFactory object frame.
 * Equality and hashing use only that flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new IndexedCreator(4);

    public final boolean enabled;

    public BooleanParcelable(boolean z) {
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        return this.enabled == ((BooleanParcelable) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.enabled)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // endObject receives the position that beginObject returned, so every field write has to
        // fall between these two calls.
        int headerPosition = SerializerFactory.beginObject(parcel, 20293);
        SerializerFactory.writeBoolean(parcel, 1, this.enabled);
        SerializerFactory.endObject(parcel, headerPosition);
    }
}
