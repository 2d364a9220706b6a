/*
 * Positions a popup vertically inside a window, keeping it a fixed margin from the top and bottom
 * edges when it fits. Equality, hashing and toString cover both the alignment spec and the margin.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalAlignment implements PositionAligner {
   public final AlignmentSpec alignmentSpec;
   public final int margin;

   public VerticalAlignment(AlignmentSpec alignmentSpec, int margin) {
      this.alignmentSpec = alignmentSpec;
      this.margin = margin;
   }

   @Override
   public final int computePosition(AnchorBounds anchorBounds, long windowSize, int popupHeight) {
      // The window height is taken from the low 32 bits of the packed windowSize.
      int windowHeight = (int)(windowSize & 4294967295L);
      int margin = this.margin;
      // A popup that cannot fit between the two margins is centred and the margin is ignored. For
      // a window 1000 high with margin 16, a popup of 968 or more takes this path.
      if (popupHeight >= windowHeight - margin * 2) {
         return ((VerticalBias)AlignmentDefaults.INSTANCE.getCenterVertically()).computeOffset(popupHeight, windowHeight);
      } else {
         // Otherwise the popup takes the spec's offset, passed to RequestUtils.clamp with bounds
         // margin and windowHeight - margin - popupHeight. The check above keeps these bounds in
         // order: for window 1000, margin 16 and popup 300 they are 16 and 684.
         int offset = ((VerticalBias)this.alignmentSpec).computeOffset(popupHeight, windowHeight);
         return RequestUtils.clamp(offset, margin, windowHeight - margin - popupHeight);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerticalAlignment)) {
         return false;
      } else {
         VerticalAlignment that = (VerticalAlignment)other;
         if (!Intrinsics.areEqual(this.alignmentSpec, that.alignmentSpec)) {
            return false;
         } else {
            return this.margin == that.margin;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Computes the spec hash times 31 plus the margin's hash, consistent with equals, which
      // compares the same two fields.
      return Integer.hashCode(this.margin) + this.alignmentSpec.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Vertical(alignment=");
      builder.append(this.alignmentSpec);
      builder.append(", margin=");
      builder.append(this.margin);
      builder.append(')');
      return builder.toString();
   }
}
