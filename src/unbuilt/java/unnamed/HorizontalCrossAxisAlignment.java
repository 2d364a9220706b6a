/*
 * Cross-axis placement that hands alignment to a horizontal aligner; equality, hashing and the
 * string form are all based on that aligner.
 */
package unnamed;

public final class HorizontalCrossAxisAlignment extends CrossAxisPlacement {
   public final HorizontalAligner alignment;

   public HorizontalCrossAxisAlignment(HorizontalAligner alignment) {
      this.alignment = alignment;
   }

   @Override
   public final int alignCrossAxis(int size, int space, LayoutDir direction, PlacedItem item, int alignmentLine) {
      return this.alignment.align(space, size, direction);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HorizontalCrossAxisAlignment)) {
         return false;
      } else {
         HorizontalCrossAxisAlignment that = (HorizontalCrossAxisAlignment)other;
         return NullSafe.equal(this.alignment, that.alignment);
      }
   }

   @Override
   public final int hashCode() {
      // Needs a non-null alignment, and agrees with equals, which compares only the aligner.
      return this.alignment.hashCode();
   }

   @Override
   public final String toString() {
      // Prints as HorizontalCrossAxisAlignment(horizontal=...) with the aligner's own string
      // inside.
      StringBuilder builder = new StringBuilder();
      builder.append("HorizontalCrossAxisAlignment(horizontal=");
      builder.append(this.alignment);
      builder.append(')');
      return builder.toString();
   }
}
