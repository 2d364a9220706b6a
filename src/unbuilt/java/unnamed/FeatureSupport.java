/*
 * Carries a parsed support value plus an optional detail string as a parcelable object, compared
 * and hashed by both fields together. The constructor turns the raw string into a SupportValue.
 * writeToParcel stores that value's string form and the detail under separate field ids.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FeatureSupport extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FeatureSupport> CREATOR = new FeatureSupportCreator(8);
    public final SupportValue support;
    public final String detail;

    static {
        new FeatureSupport("supported", null);
        new FeatureSupport("not-supported", null);
    }

    public FeatureSupport(String str, String str2) {
        // A null support string is rejected here, before parsing.
        Intrinsics.checkNotNull(str);
        try {
            // Lets the compiler accept the SupportException handler below
            if (false) {
                throw (SupportException) null;
            }
            this.support = SupportValue.parse(str);
        } catch (SupportException e) {
            // On a parse failure the error is logged and the constructor then throws, so no
            // instance is ever built around an unparsed value.
            Logger5.log(e);
            throw null;
        }
        this.detail = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FeatureSupport)) {
            return false;
        }
        FeatureSupport featureSupport = (FeatureSupport) obj;
        return AppUtil.equalsNullSafe(this.support, featureSupport.support) && AppUtil.equalsNullSafe(this.detail, featureSupport.detail);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, keeping the hashes of equal objects
        // equal.
        return Arrays.hashCode(new Object[]{this.support, this.detail});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.support.value);
        ParcelWriter.writeString(parcel, 3, this.detail);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
