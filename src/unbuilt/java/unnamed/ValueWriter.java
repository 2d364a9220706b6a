/*
 * Writes one value into a ValueEncodingContext, choosing by kind how to encode it: kind 0 writes a
 * String and every other kind writes a Boolean.
 */
package unnamed;

import java.io.IOException;

public final class ValueWriter implements ValueEncoderFunction {

   public final int kind;


   public ValueWriter(int kind) {
      this.kind = kind;
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // A value of the wrong type for the kind fails the cast with ClassCastException before
      // anything is written.
      int kind = this.kind;
      ValueEncodingContext target;
      Boolean flag;
      switch(kind) {
      case 0:
         target = (ValueEncodingContext)context;
         String text = (String)value;
         target.addString(text);
         break;
      default:
         target = (ValueEncodingContext)context;
         // Any kind other than 0, not only 1, writes a Boolean.
         flag = (Boolean)value;
         target.addBoolean(flag);
      }

   }
}
