/*
 * Parcelable record of two long times, an enabled flag, a Bundle of extras and a label. All of it
 * is written inside one header-framed parcel layout.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends SafeParcelableBase {

   /**
    * The shared CreatorFactory, selected with 13, is what rebuilds this type from a parcel.
    */
   public static final Parcelable.Creator<BundleParcelable> CREATOR = new CreatorFactory(13);

   public final long createdAt;
   public final long expiresAt;
   public final boolean enabled;
   public final Bundle extras;
   public final String label;

   public BundleParcelable(long createdAt, long expiresAt, boolean enabled, Bundle extras, String label) {
      this.createdAt = createdAt;
      this.expiresAt = expiresAt;
      this.enabled = enabled;
      this.extras = extras;
      this.label = label;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObjectHeader returns the position that finishObjectHeader needs to close the frame,
      // so every field write must stay between the two calls.
      int header = ParcelWriter.beginObjectHeader(parcel, 20293);
      ParcelWriter.writeLong(parcel, 1, this.createdAt);
      ParcelWriter.writeLong(parcel, 2, this.expiresAt);
      ParcelWriter.writeBoolean(parcel, 3, this.enabled);
      // Ids jump from 3 to 7 and 8; the written ids define the layout, so renumbering a field
      // changes what ends up in the parcel.
      ParcelWriter.writeBundle(parcel, 7, this.extras);
      ParcelWriter.writeString(parcel, 8, this.label);
      ParcelWriter.finishObjectHeader(parcel, header);
   }
}
