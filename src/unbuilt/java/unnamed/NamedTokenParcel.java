package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding a name, a token and a verified flag. The full constructor checks its strings,
 * while the flag-only constructor leaves both strings null.
 */
public final class NamedTokenParcel implements ParcelableContract {

   public static final Parcelable.Creator<NamedTokenParcel> CREATOR = new ParcelCreator(8);

   public final String name;
   public final String token;
   public final boolean verified;

   public NamedTokenParcel(String name, String token, boolean verified) {
      // checkNotNull rejects a null name or token before any field is set.
      Intrinsics.checkNotNull(name);
      Intrinsics.checkNotNull(token);
      this.name = name;
      this.token = token;
      // The token is validated after the fields are assigned, so a failure here still aborts
      // construction.
      ParcelValidator.validate(token);
      this.verified = verified;
   }

   public NamedTokenParcel(boolean verified) {
      this.verified = verified;
      this.token = null;
      this.name = null;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      int header = ParcelWriter.beginObjectHeader(dest, 20293);
      // Fields use ids 1 to 3 inside the header frame; an object from the flag-only constructor
      // writes two null strings.
      ParcelWriter.writeString(dest, 1, name);
      ParcelWriter.writeString(dest, 2, token);
      ParcelWriter.writeBoolean(dest, 3, verified);
      ParcelWriter.finishObjectHeader(dest, header);
   }
}
