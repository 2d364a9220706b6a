/*
 * Rebuilds a ProrationMode from a parcel by its stored constant name; a null string yields null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EnumParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fails fast with NullPointerException when the parcel is null.
        parcel.getClass();
        String string = parcel.readString();
        if (string != null) {
            // valueOf throws IllegalArgumentException if the name matches no constant.
            return ProrationMode.valueOf(string);
        }
        return null;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ProrationMode[i];
    }
}
