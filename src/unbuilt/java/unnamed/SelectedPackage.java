/*
 * Serializable pair of a SelectedOperator and a list of packages. Its deserialization constructor
 * requires both fields to be present, and equality and hashing are based on both field values.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;

@SerializableMarker
public final class SelectedPackage {
   public static final SelectedPackageCompanion Companion = new SelectedPackageCompanion(null);
   /**
    * Serializers for the two properties in declaration order: the operator's own serializer first,
    * then a list serializer over PackageItem elements.
    */
   public static final KSerializer[] childSerializers = new KSerializer[]{SelectedOperator.Companion.serializer(), new ListSerializer(PackageItem.INSTANCE)};
   public final SelectedOperator operator;
   public final List packages;

   /**
    * seen is the bit mask of properties read, with bit 0 for operator and bit 1 for packages. Both
    * bits must be set, so 3 passes, while 1 or 2 report a missing field.
    */
   public SelectedPackage(int seen, SelectedOperator operator, List packages) {
      if(3 != (seen & 3)) {
         SerializerErrors.throwMissingFieldException(seen, 3, SelectedPackageSerializer.INSTANCE.getDescriptor());
         // If the helper returns instead of throwing, throw null raises a NullPointerException, so
         // construction still stops.
         throw null;
      }
      this.operator = operator;
      this.packages = packages;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SelectedPackage)) {
         return false;
      } else {
         SelectedPackage that = (SelectedPackage)other;
         // Operators are compared by reference and the package lists through
         // ObjectChecks.areEqual.
         if(this.operator != that.operator) {
            return false;
         } else if(!ObjectChecks.areEqual(this.packages, that.packages)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Both fields are dereferenced directly, so a null operator or a null list throws
      // NullPointerException here.
      return this.operator.hashCode() * 31 + this.packages.hashCode();
   }

   @Override
   public final String toString() {
      return "SelectedPackage(operator=" + this.operator + ", packages=" + this.packages + ')';
   }
}
