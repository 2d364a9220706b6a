/*
 * Parcelable saved state that writes an int count and an enabled flag after the base state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends BaseSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(11);
    public int count;
    public boolean enabled;

    /**
     * Reads in the same order writeToParcel writes: the count first, then the flag as an int where
     * any non-zero value means true.
     */
    public SavedState(Parcel source, ClassLoader classLoader) {
        super(source, classLoader);
        count = source.readInt();
        enabled = source.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(count);
        out.writeInt(enabled ? 1 : 0);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }
}
