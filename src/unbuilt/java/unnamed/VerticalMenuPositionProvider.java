/*
 * Computes where a menu's top edge lands vertically, given an anchor rectangle and the menu's
 * height. position sums the anchor's top, the anchor alignment's offset within the anchor height,
 * the negated menu alignment offset within the menu height, and the fixed offset. equals, hashCode
 * and toString all work on the same three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalMenuPositionProvider implements VerticalMenuPosition {
   public final AlignmentSpec menuAlignment;
   public final AlignmentSpec anchorAlignment;
   public final int offset;

   public VerticalMenuPositionProvider(AlignmentSpec menuAlignment, AlignmentSpec anchorAlignment, int offset) {
      this.menuAlignment = menuAlignment;
      this.anchorAlignment = anchorAlignment;
      this.offset = offset;
   }

   @Override
   public final int position(PixelRect anchorBounds, long windowSize, int menuHeight) {
      int anchorHeight = anchorBounds.getHeight();
      // Both alignments are cast to VerticalBias, so any other AlignmentSpec throws
      // ClassCastException. Example: top 100, anchor align giving 40, menu align giving 10 and
      // offset 8 yield 100 + 40 - 10 + 8 = 138.
      int anchorOffset = ((VerticalBias)this.anchorAlignment).align(0, anchorHeight);
      int menuOffset = -((VerticalBias)this.menuAlignment).align(0, menuHeight);
      return anchorBounds.top + anchorOffset + menuOffset + this.offset;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerticalMenuPositionProvider)) {
         return false;
      } else {
         VerticalMenuPositionProvider that = (VerticalMenuPositionProvider)other;
         if (!Intrinsics.areEqual(this.menuAlignment, that.menuAlignment)) {
            return false;
         } else if (!Intrinsics.areEqual(this.anchorAlignment, that.anchorAlignment)) {
            return false;
         } else {
            return this.offset == that.offset;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = this.menuAlignment.hashCode();
      // The result is (menu * 31 + anchor) * 31 + offset, built from exactly the fields equals
      // compares, so equal providers hash alike.
      result = (result * 31 + this.anchorAlignment.hashCode()) * 31;
      return result + Integer.hashCode(this.offset);
   }

   @Override
   public final String toString() {
      // Produces Vertical(menuAlignment=..., anchorAlignment=..., offset=...), using each
      // alignment's own toString.
      StringBuilder builder = new StringBuilder();
      builder.append("Vertical(menuAlignment=");
      builder.append(this.menuAlignment);
      builder.append(", anchorAlignment=");
      builder.append(this.anchorAlignment);
      builder.append(", offset=");
      builder.append(this.offset);
      builder.append(')');
      return builder.toString();
   }
}
