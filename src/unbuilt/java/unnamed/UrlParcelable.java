/*
 * Parcelable value with a name, a URL string and two flags; the URL is also parsed into a Uri at
 * construction, and only the four constructor fields are written to the parcel.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class UrlParcelable extends v4 {
    public static final Parcelable.Creator<UrlParcelable> CREATOR;
    public final String name;
    public final String url;
    public final boolean enabled;
    public final boolean required;
    public final Uri uri;
    
    static {
        CREATOR = new vid(8);
    }
    
    public UrlParcelable(final String name, final String url, final boolean enabled, final boolean required) {
        this.name = name;
        this.url = url;
        this.enabled = enabled;
        this.required = required;
        // TextUtils.isEmpty is true for a null or zero-length url, and either leaves uri null
        // instead of parsing.
        Uri parse;
        if (TextUtils.isEmpty(url)) {
            parse = null;
        }
        else {
            parse = Uri.parse(url);
        }
        this.uri = parse;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The header from en6.q0 is handed back to en6.r0 after the four fields, written under ids
        // 2 to 5; uri is not written.
        final int header = en6.q0(parcel, 20293);
        en6.m0(parcel, 2, this.name);
        en6.m0(parcel, 3, this.url);
        en6.Z(parcel, 4, this.enabled);
        en6.Z(parcel, 5, this.required);
        en6.r0(parcel, header);
    }
}
