/*
 * Parcelable record of a named diagnostic signal, holding metadata, a count and a sum. Equality
 * and hashing cover all four fields, and toString sizes its builder in advance. writeToParcel
 * writes each field under its own field id inside a header. CREATOR is the Parcelable entry point
 * that reads such records back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class DiagnosticSignalParcel extends SafeParcelBase {
   public static final Parcelable.Creator<DiagnosticSignalParcel> CREATOR = new DiagnosticsParcelCreator(28);
   public final String signalName;
   public final String signalMetadata;
   public final int count;
   public final long sum;

   /**
    * In the constructor, sum comes first, ahead of the strings and the count.
    */
   public DiagnosticSignalParcel(long sum, String signalName, String signalMetadata, int count) {
      this.signalName = signalName;
      this.signalMetadata = signalMetadata;
      this.count = count;
      this.sum = sum;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DiagnosticSignalParcel)) {
         return false;
      } else {
         DiagnosticSignalParcel that = (DiagnosticSignalParcel)other;
         // The strings are compared null-safely, so a null name or null metadata still compares
         // correctly.
         return Objects.equals(this.signalName, that.signalName) && Objects.equals(this.signalMetadata, that.signalMetadata) && this.count == that.count && this.sum == that.sum;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same four fields that equals compares, so equal instances get equal hashes.
      Object[] values = new Object[4];
      Integer boxedCount = this.count;
      Long boxedSum = this.sum;
      values[0] = this.signalName;
      values[1] = this.signalMetadata;
      values[2] = boxedCount;
      values[3] = boxedSum;
      return Objects.hash(values);
   }

   @Override
   public final String toString() {
      String name = this.signalName;
      // String.valueOf turns null into "null", so each length is that of the text actually
      // appended.
      int nameLength = String.valueOf(name).length();
      String metadata = this.signalMetadata;
      int metadataLength = String.valueOf(metadata).length();
      int countValue = this.count;
      int countLength = String.valueOf(countValue).length();
      long sumValue = this.sum;
      int sumLength = String.valueOf(sumValue).length();
      // Capacity is the field lengths plus the literals: 54 covers the two leading literals (35
      // and 19 characters), 9 the count label, 6 the sum label and 1 the brace, so the builder
      // never has to grow.
      StringBuilder builder = new StringBuilder(nameLength + 54 + metadataLength + 9 + countLength + 6 + sumLength + 1);
      builder.append("DiagnosticSignalParcel{signalName='");
      builder.append(name);
      builder.append("', signalMetadata='");
      builder.append(metadata);
      builder.append("', count=");
      builder.append(countValue);
      builder.append(", sum=");
      builder.append(sumValue);
      builder.append('}');
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Fields are written between beginHeader and endHeader, and the position returned here is
      // passed back to endHeader. Field ids 2 to 5 identify the values, so reading code has to use
      // the same ids.
      int header = ParcelWriter.beginHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 2, this.signalName);
      ParcelWriter.writeString(parcel, 3, this.signalMetadata);
      ParcelWriter.writeInt(parcel, 4, this.count);
      ParcelWriter.writeLong(parcel, 5, this.sum);
      ParcelWriter.endHeader(parcel, header);
   }
}
