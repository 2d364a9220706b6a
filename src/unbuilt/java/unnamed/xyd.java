/*
 * A Parcelable value that holds two optional m3e values; equals and hashCode both use the two
 * values. writeToParcel opens a header and writes each value, converted by n(), as field 1 and
 * field 2. An absent value is written as null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class xyd extends v4 {
    public static final Parcelable.Creator<xyd> CREATOR = new pvd(10);
    public final m3e d;
    public final m3e e;

    public xyd(m3e d, m3e e) {
        this.d = d;
        this.e = e;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof xyd)) {
            return false;
        }
        xyd other = (xyd) obj;
        return Objects.equals(this.d, other.d) && Objects.equals(this.e, other.e);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.d, this.e});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = en6.q0(parcel, 20293);
        m3e first = this.d;
        en6.c0(parcel, 1, first == null ? null : first.n());
        m3e second = this.e;
        en6.c0(parcel, 2, second != null ? second.n() : null);
        // r0 takes the value that q0 returned, so these two calls must stay paired around the
        // field writes.
        en6.r0(parcel, header);
    }
}
