/*
 * Credential holding a non-empty access token for the "facebook.com" provider. It is written to a
 * Parcel as string field 1 inside an object header, and cloneCredential builds a new instance with
 * the same token.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FacebookCredential extends CredentialBase
{
    public static final Parcelable.Creator<FacebookCredential> CREATOR;

    public final String accessToken;

    @Override
    public final String getProvider()
    {
        return "facebook.com";
    }

    @Override
    public final CredentialBase cloneCredential()
    {
        return new FacebookCredential(accessToken);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags)
    {
        int writePos = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, accessToken);
        // The position returned by beginObjectHeader must be passed back here to close the header.
        ParcelWriter.finishObjectHeader(dest, writePos);
    }

    public FacebookCredential(String accessToken)
    {
        // A null or empty token is rejected before the field is set.
        Checks.checkNotEmpty(accessToken);
        this.accessToken = accessToken;
    }

    static
    {
        CREATOR = new CredentialCreator(8);
    }
}
