/*
 * Parcelable that holds two lists of ids and writes them as fields 1 and 2 between a begin-header
 * and a finish-header call on the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IdListParcelable extends v4 {
    public static final Parcelable.Creator<IdListParcelable> CREATOR = new IndexedCreator(19);

    public final List firstIds;
    public final List secondIds;

    public IdListParcelable(ArrayList firstList, ArrayList secondList) {
        // Null inputs become empty lists, so both fields are always non-null when written.
        this.firstIds = firstList == null ? new ArrayList() : firstList;
        this.secondIds = secondList == null ? new ArrayList() : secondList;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here goes to finishHeader once both lists are written, so all
        // field writes must happen between these two calls.
        int headerPosition = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeList(dest, 1, this.firstIds);
        ParcelWriter.writeList(dest, 2, this.secondIds);
        ParcelWriter.finishHeader(dest, headerPosition);
    }
}
