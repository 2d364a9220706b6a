/*
 * ASN.1 primitive value holding a char array, written under tag 30 with two big-endian bytes per
 * char. Its length, encoding, equality and hash are all derived from the array contents, and its
 * string form is a new String built from them.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class CharArrayValue extends Asn1Primitive implements Asn1Value {
   public final char[] chars;

   public CharArrayValue(char[] chars) {
      this.chars = chars;
   }

   @Override
   public final String getString() {
      return new String(this.chars);
   }

   @Override
   public final String toString() {
      return this.getString();
   }

   @Override
   public final boolean encodeConstructed() {
      return false;
   }

   @Override
   public final int encodedLength(boolean withTag) {
      // The content length is two bytes per char, e.g. 5 chars give 10 bytes, passed on with
      // withTag to size the whole element.
      return ObjectWrapper.computeTaggedSize(this.chars.length * 2, withTag);
   }

   @Override
   public final void encode(ObjectWrapper out, boolean withTag) throws IOException {
      char[] chars = this.chars;
      int length = chars.length;
      out.writeTag(30, withTag);
      out.writeVarint32(length * 2);
      byte[] buffer = new byte[8];
      // write four chars (big-endian) per block, then the remainder
      int blockEnd = length & ~3;
      int index = 0;
      while (index < blockEnd) {
         char c0 = chars[index];
         char c1 = chars[index + 1];
         char c2 = chars[index + 2];
         char c3 = chars[index + 3];
         index += 4;
         buffer[0] = (byte)(c0 >> 8);
         buffer[1] = (byte)c0;
         buffer[2] = (byte)(c1 >> 8);
         buffer[3] = (byte)c1;
         buffer[4] = (byte)(c2 >> 8);
         buffer[5] = (byte)c2;
         buffer[6] = (byte)(c3 >> 8);
         buffer[7] = (byte)c3;
         out.writeBytes(buffer, 0, 8);
      }

      // The tail handles the 1 to 3 leftover chars in the same buffer, two bytes each, so pos ends
      // at twice the remainder, e.g. 6 bytes for 3 chars.
      if (index < length) {
         int pos = 0;

         do {
            char c = chars[index];
            index++;
            int next = pos + 1;
            buffer[pos] = (byte)(c >> 8);
            pos += 2;
            buffer[next] = (byte)c;
         } while (index < length);

         out.writeBytes(buffer, 0, pos);
      }
   }

   @Override
   public final boolean asn1Equals(Asn1Primitive other) {
      if (!(other instanceof CharArrayValue)) {
         return false;
      } else {
         CharArrayValue that = (CharArrayValue)other;
         return Arrays.equals(this.chars, that.chars);
      }
   }

   @Override
   public final int hashCode() {
      char[] chars = this.chars;
      int length = chars.length;
      int hash = length + 1;

      // Walks from the last char to the first, multiplying by 257 and XOR-ing in each char; an
      // empty array hashes to 1.
      while (--length >= 0) {
         hash = hash * 257 ^ chars[length];
      }

      return hash;
   }
}
