/*
 * Parcelable holder of one string that compares and hashes by that string. writeToParcel writes it
 * as field 1 between the header opened by ugb.n1 and closed by ugb.q1, and CREATOR, a shared xyc
 * built with 11, handles the reverse.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StringToken extends v4 {
    public final String value;

    public final boolean equals(Object o) {
        if (!(o instanceof StringToken)) {
            return false;
        }
        StringToken other = (StringToken) o;
        return this.value.equals(other.value);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = ugb.n1(out, 20293);
        ugb.j1(out, 1, this.value);
        ugb.q1(out, header);
    }

    public StringToken(String str) {
        ol6.E(str);
        this.value = str;
    }

    public static final Parcelable.Creator<StringToken> CREATOR = new xyc(11);
}
