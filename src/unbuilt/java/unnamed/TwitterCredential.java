/*
 * Credential holding a token and a secret for the twitter.com provider, each passed through a
 * not-empty check when constructed. copy builds a new instance from the same two strings, and
 * writeToParcel stores them as fields 1 and 2 inside a header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwitterCredential extends CredentialBase {
   public static final Parcelable.Creator<TwitterCredential> CREATOR = new AuthParcelCreator(6);
   public final String token;
   public final String secret;

   public TwitterCredential(String token, String secret) {
      Checks.checkNotEmpty(token);
      this.token = token;
      Checks.checkNotEmpty(secret);
      this.secret = secret;
   }

   @Override
   public final String getProvider() {
      return "twitter.com";
   }

   @Override
   public final CredentialBase copy() {
      return new TwitterCredential(this.token, this.secret);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 1, this.token);
      ParcelWriter.writeString(parcel, 2, this.secret);
      ParcelWriter.endHeader(parcel, header);
   }
}
