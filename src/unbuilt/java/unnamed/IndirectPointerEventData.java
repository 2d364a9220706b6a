package unnamed;

public final class IndirectPointerEventData {
   public static final ShortPacking packer = new ShortPacking(null);
   public final long packedValue;

   public IndirectPointerEventData(long packedValue) {
      this.packedValue = packedValue;
   }

   /**
    * Wraps a packed long so pointer data travels as a single primitive. The static helpers read
    * and write the bit layout described below pack.
    */
   public static final IndirectPointerEventData of(long value) {
      return new IndirectPointerEventData(value);
   }

   public final long getPackedValue() {
      return this.packedValue;
   }

   // layout: packed position shorts in the high word, index in bits 1..31, validity flag in bit 0
   public static long pack(long index, long position) {
      // The high 32 bits of position hold x as float bits. Casting to int truncates toward zero,
      // and casting to short keeps the low 16 bits, so 12.7 becomes 12 and values outside
      // -32768..32767 wrap.
      short x = (short) (int) Float.intBitsToFloat((int) (position >> 32));
      short y = (short) (int) Float.intBitsToFloat((int) (position & 0xffffffffL));
      // The index is masked to 31 bits and shifted past the flag bit. For example, index 5 yields
      // 11 in the low word, with bit 0 set as the validity flag, and the two shorts fill the high
      // word.
      return (index & 0x7fffffffL) << 1 | 1L | (long) packer.packShorts(x, y) << 32;
   }

   public static final boolean isValid(long value) {
      return (value & 1L) != 0L;
   }

   public static final long getIndex(long value) {
      // Undoes the shift in pack, so a low word of 11 gives back index 5.
      return value >> 1 & 0x7fffffffL;
   }

   /**
    * Rebuilds the float-pair position layout from the high word: x's float bits go into the upper
    * 32 bits and y's into the lower 32 bits. The fractional parts dropped by pack are not
    * recovered.
    */
   public static final long reencode(long value) {
      int packed = (int) (value >>> 32);
      ShortPacking packer = IndirectPointerEventData.packer;
      float x = packer.unpackShort1(packed);
      float y = packer.unpackShort2(packed);
      long xBits = Float.floatToRawIntBits(x);
      // Masking y to 32 bits prevents sign extension from overwriting x in the upper half.
      long offset = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
      PackedOffsetCompanion companion = PackedOffset.companion;
      return offset;
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      label21: {
         if (other instanceof IndirectPointerEventData) {
            long otherValue = ((IndirectPointerEventData) other).packedValue;
            if (this.packedValue == otherValue) {
               result = true;
               break label21;
            }
         }

         result = false;
      }

      return result;
   }

   @Override
   public String toString() {
      return EnumUtils.concat(this.packedValue, "IndirectPointerEventData(packedValue=", ")");
   }
}
