/*
 * Wraps a single string and gives it value-based equality, hashing and a readable toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringValue extends StringValueBase {
   public final String value;

   public StringValue(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StringValue)) {
         return false;
      } else {
         StringValue that = (StringValue)other;
         return Intrinsics.areEqual(this.value, that.value);
      }
   }

   @Override
   public final int hashCode() {
      // Equal instances share the string's hash, which matches equals, but this call needs a
      // non-null value.
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      // Example: a value of a prints StringValue(value=a).
      return new StringBuilder("StringValue(value=").append(this.value).append(')').toString();
   }
}
