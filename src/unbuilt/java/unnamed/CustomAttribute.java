/*
 * Key/value attribute with value equality, a combined hash and a readable string form.
 */
package unnamed;

public final class CustomAttribute extends AttributeBase {
   public final String key;
   public final String value;

   public CustomAttribute(String key, String value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof AttributeBase) {
            CustomAttribute that = (CustomAttribute)((AttributeBase)other);
            // Both fields are compared with equals, so the key and value have to be non-null.
            if (this.key.equals(that.key) && this.value.equals(that.value)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the key hash into the value hash as (keyHash ^ 1000003) * 1000003 XOR valueHash, so
      // swapping key and value usually changes the result.
      int keyHash = (this.key.hashCode() ^ 1000003) * 1000003;
      return this.value.hashCode() ^ keyHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CustomAttribute{key=");
      builder.append(this.key);
      builder.append(", value=");
      return StringBuilderHelpers.appendAndFinish(builder, this.value, "}");
   }
}
