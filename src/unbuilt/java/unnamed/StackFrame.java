/*
 * Stack frame record holding a program counter, a symbol, an optional file, an offset and an
 * importance, with value equality, a matching hash and a readable string form.
 */
package unnamed;

public final class StackFrame extends FrameBase {
   public final long pc;
   public final String symbol;
   public final String file;
   public final long offset;
   public final int importance;

   public StackFrame(long pc, String symbol, String file, long offset, int importance) {
      this.pc = pc;
      this.symbol = symbol;
      this.file = file;
      this.offset = offset;
      this.importance = importance;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof FrameBase) {
         StackFrame that = (StackFrame)((FrameBase)other);
         if (this.pc == that.pc && this.symbol.equals(that.symbol)) {
            String ownFile = this.file;
            String otherFile = that.file;
            // file may be null and is compared null-safely, while symbol is compared with equals
            // and must be non-null.
            if ((ownFile == null ? otherFile == null : ownFile.equals(otherFile)) && this.offset == that.offset && this.importance == that.importance) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      long pcValue = this.pc;
      // Each long is folded to an int by XORing its high and low halves, and the fields are then
      // mixed in order with the multiplier 1000003. Example: pc 0x100000002 folds to 3.
      int hash = (((int)(pcValue ^ pcValue >>> 32) ^ 1000003) * 1000003 ^ this.symbol.hashCode()) * 1000003;
      String fileValue = this.file;
      // A null file adds 0 to the hash, which agrees with equals treating two null files as equal.
      int fileHash = (hash ^ (fileValue == null ? 0 : fileValue.hashCode())) * 1000003;
      long offsetValue = this.offset;
      // The offset folds the same way, and importance is XORed in last with no further multiply.
      return this.importance ^ (fileHash ^ (int)(offsetValue >>> 32 ^ offsetValue)) * 1000003;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The printed prefix is Frame{, not the class name.
      builder.append("Frame{pc=");
      builder.append(this.pc);
      builder.append(", symbol=");
      builder.append(this.symbol);
      builder.append(", file=");
      builder.append(this.file);
      builder.append(", offset=");
      builder.append(this.offset);
      builder.append(", importance=");
      builder.append(this.importance);
      builder.append("}");
      return builder.toString();
   }
}
