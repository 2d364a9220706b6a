/*
 * Immutable Parcelable value holding a caller product id, a data-owner product id, a processing
 * reason code and a user-data flag. equals and hashCode both use all four fields, so they stay
 * consistent. toString presizes its builder and lets StringBuilderUtils append the first two
 * labelled values. writeToParcel writes each field under tags 1 to 4, between opening and closing
 * an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ComplianceOptions extends ParcelableBase {
    /**
     * Creator Android uses to rebuild instances from a Parcel; it has to read the same tags that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<ComplianceOptions> CREATOR = new ComplianceOptionsCreator(24);

    public final int callerProductId;
    public final int dataOwnerProductId;
    public final int processingReason;
    public final boolean isUserData;

    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(other instanceof ComplianceOptions)) {
            return false;
        }

        ComplianceOptions options = (ComplianceOptions) other;
        return this.callerProductId == options.callerProductId
                && this.dataOwnerProductId == options.dataOwnerProductId
                && this.processingReason == options.processingReason
                && this.isUserData == options.isUserData;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(
                this.callerProductId,
                this.dataOwnerProductId,
                this.processingReason,
                this.isUserData);
    }

    @Override
    public final String toString() {
        int caller = this.callerProductId;
        int owner = this.dataOwnerProductId;
        int processing = this.processingReason;
        boolean userData = this.isUserData;

        // The capacity is the fixed label text plus the printed length of each value, so the
        // builder normally never has to grow; a low estimate would only cost a resize.
        StringBuilder sb = new StringBuilder(
                80
                        + String.valueOf(caller).length()
                        + 19
                        + String.valueOf(owner).length()
                        + 13
                        + String.valueOf(processing).length()
                        + String.valueOf(userData).length());

        // Appends the opening label, callerProductId, the second label and dataOwnerProductId in
        // that order; the remaining fields follow below.
        StringBuilderUtils.appendLabeledPair(caller, owner, "ComplianceOptions{callerProductId=", ", dataOwnerProductId=", sb);
        return sb.append(", processingReason=")
                .append(processing)
                .append(", isUserData=")
                .append(userData)
                .append("}")
                .toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position is needed later to close the header, and 20293 is passed
        // through as given.
        int start = SerializerFactory.beginObjectHeader(dest, 20293);
        // Tag numbers identify each field in the parcel, so renumbering or reusing a tag changes
        // what readers decode.
        SerializerFactory.writeInt(dest, 1, this.callerProductId);
        SerializerFactory.writeInt(dest, 2, this.dataOwnerProductId);
        SerializerFactory.writeInt(dest, 3, this.processingReason);
        SerializerFactory.writeBoolean(dest, 4, this.isUserData);
        // Must run after every field write and use the start position from the header call, so the
        // object's extent covers all four fields.
        SerializerFactory.finishObjectHeader(dest, start);
    }
}
