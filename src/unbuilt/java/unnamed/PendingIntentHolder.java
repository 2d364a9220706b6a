/*
 * Parcelable wrapper around one PendingIntent that is checked to be non-null at construction.
 * Equality and hashing depend only on that intent, and CREATOR reads instances back from a parcel.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class PendingIntentHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new ParcelCreator(22);
    public final PendingIntent pendingIntent;

    public PendingIntentHolder(PendingIntent pendingIntent) {
        Intrinsics.checkNotNull(pendingIntent);
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof PendingIntentHolder)) {
            return false;
        }
        return Objects.equals(this.pendingIntent, ((PendingIntentHolder) o).pendingIntent);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the intent's hash; for example, an intent hash
        // of 10 yields 41.
        return Arrays.hashCode(new Object[]{this.pendingIntent});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens a header, writes the intent as field 1 with the caller's flags, then closes the
        // header at the position beginHeader returned.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, i);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
