/*
 * Parcelable holding a title, a required URL, an optional binder token and an extras bundle.
 * writeToParcel emits the title, the url, a presence byte, the binder when present, and then the
 * bundle. The Parcel constructor reads them back in that exact order, so the two must change
 * together.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class UrlBinding implements Parcelable {
    public static final Parcelable.Creator<UrlBinding> CREATOR = new IndexedParcelableCreator(22);

    public final String title;
    public final String url;
    public final IBinder token;
    public final Bundle extras;

    /**
     * Only the url is checked here. The Parcel constructor, by contrast, rejects a null title when
     * reading.
     */
    public UrlBinding(String str, String str2, IBinder iBinder) {
        this.title = str;
        Objects.requireNonNull(str2, "url cannot be null");
        this.url = str2;
        this.token = iBinder;
        this.extras = Bundle.EMPTY;
    }

    public UrlBinding(Parcel parcel) {
        String readString = parcel.readString();
        Objects.requireNonNull(readString);
        this.title = readString;
        String readString2 = parcel.readString();
        Objects.requireNonNull(readString2);
        this.url = readString2;
        // The presence byte from writeToParcel says whether a binder follows; zero means there is
        // no token.
        this.token = parcel.readByte() != 0 ? parcel.readStrongBinder() : null;
        Bundle readBundle = parcel.readBundle(UrlBinding.class.getClassLoader());
        // A missing bundle becomes Bundle.EMPTY, and the other constructor uses Bundle.EMPTY too,
        // so extras is never null.
        this.extras = readBundle == null ? Bundle.EMPTY : readBundle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.url);
        IBinder iBinder = this.token;
        if (iBinder != null) {
            parcel.writeByte((byte) 1);
            parcel.writeStrongBinder(iBinder);
        } else {
            parcel.writeByte((byte) 0);
        }
        parcel.writeBundle(this.extras);
    }
}
