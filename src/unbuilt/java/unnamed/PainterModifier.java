/*
 * Layout and draw node that sizes and paints an ImagePainter. Sizes are packed into longs, float
 * width in the high 32 bits and float height in the low 32 bits. During measurement
 * calculateScaledSize turns incoming constraints into new ones from the painter's intrinsic size,
 * the scale factor from colorSpaceHelper and the bounds; the child is measured with them and
 * placed at its own size. The four intrinsic queries reuse that method with one dimension given.
 * Drawing scales the painter to the canvas, aligns it, translates, paints, undoes the translation
 * and then draws the content.
 */
package unnamed;

public final class PainterModifier extends ModifierNodeBase implements MeasuringNode, DrawingNode {
   public ImagePainter painter;
   public boolean sizeToIntrinsics;
   public AlignmentRule alignment;
   public ScaleCalculator colorSpaceHelper;
   public float alpha;
   public ColorFilterSpec colorFilter;

   /**
    * True only when the size is not the Unspecified packed value and the low-half float, with its
    * sign bit cleared, has a bit pattern below 2139095040.
    */
   public static boolean hasFiniteHeight(long size) {
      boolean finite = false;
      if (!SizeValue.equalsRaw(size, SizeValue.Companion.getUnspecified_NH_jbRc())) {
         float height = Float.intBitsToFloat((int)(size & 4294967295L));
         if ((Float.floatToRawIntBits(height) & 0x7fffffff) < 2139095040) {
            finite = true;
         }
      }

      return finite;
   }

   /**
    * Same test as hasFiniteHeight but on the high 32 bits, which hold the width.
    */
   public static boolean hasFiniteWidth(long size) {
      boolean finite = false;
      if (!SizeValue.equalsRaw(size, SizeValue.Companion.getUnspecified_NH_jbRc())) {
         float width = Float.intBitsToFloat((int)(size >> 32));
         if ((Float.floatToRawIntBits(width) & 0x7fffffff) < 2139095040) {
            finite = true;
         }
      }

      return finite;
   }

   @Override
   public final boolean getShouldAutoInvalidate() {
      return false;
   }

   /**
    * Needs sizeToIntrinsics and a painter intrinsic size other than the packed constant
    * 9205357640488583168L; when false, every intrinsic query simply delegates to the child.
    */
   public final boolean hasIntrinsicSize() {
      boolean result;
      if (this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Returns constraints for the child: either the maximum width and height copied straight over,
    * or a size built from the painter's intrinsic dimensions, scaled and kept within the incoming
    * constraints.
    */
   public final long calculateScaledSize(long constraints) {
      int hasBoundedSize;
      if (LayoutConstraints.hasBoundedWidth(constraints) && LayoutConstraints.hasBoundedHeight(constraints)) {
         hasBoundedSize = 1;
      } else {
         hasBoundedSize = 0;
      }

      int hasFixedSize;
      if (LayoutConstraints.hasFixedWidth(constraints) && LayoutConstraints.hasFixedHeight(constraints)) {
         hasFixedSize = 1;
      } else {
         hasFixedSize = 0;
      }

      // && binds tighter than ||, so fixed width and height take this branch even when an
      // intrinsic size exists; unbounded constraints with no intrinsic size fall through to the
      // else branch.
      if (!this.hasIntrinsicSize() && hasBoundedSize != 0 || hasFixedSize != 0) {
         return LayoutConstraints.copy(
            constraints,
            LayoutConstraints.getMaxWidth(constraints),
            0,
            LayoutConstraints.getMaxHeight(constraints),
            0,
            10
         );
      } else {
         long intrinsicSize = this.painter.getIntrinsicSize();
         int width;
         // A non-finite intrinsic width falls back to the constraint's minimum width, and the same
         // holds for the height below.
         if (hasFiniteWidth(intrinsicSize)) {
            width = Math.round(Float.intBitsToFloat((int)(intrinsicSize >> 32)));
         } else {
            width = LayoutConstraints.getMinWidth(constraints);
         }

         int height;
         if (hasFiniteHeight(intrinsicSize)) {
            height = Math.round(Float.intBitsToFloat((int)(intrinsicSize & 4294967295L)));
         } else {
            height = LayoutConstraints.getMinHeight(constraints);
         }

         // Both dimensions go through constrainWidth/constrainHeight before being repacked as
         // floats into scaledSize.
         width = ConstraintsMath.constrainWidth(width, constraints);
         height = ConstraintsMath.constrainHeight(height, constraints);
         long widthBits = Float.floatToRawIntBits(width);
         // packed size: width in the high 32 bits, height in the low 32 bits
         long scaledSize = Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32;
         SizeValueCompanion sizeCompanion = SizeValue.Companion;
         // Scaling runs only with an intrinsic size; non-finite source dimensions take the
         // constrained value, e.g. intrinsic width infinite and height 50 inside a constrained
         // 200x100 gives a source of 200x50.
         if (this.hasIntrinsicSize()) {
            float srcWidth;
            if (!hasFiniteWidth(this.painter.getIntrinsicSize())) {
               srcWidth = Float.intBitsToFloat((int)(scaledSize >> 32));
            } else {
               srcWidth = Float.intBitsToFloat((int)(this.painter.getIntrinsicSize() >> 32));
            }

            float srcHeight;
            if (!hasFiniteHeight(this.painter.getIntrinsicSize())) {
               srcHeight = Float.intBitsToFloat((int)(scaledSize & 4294967295L));
            } else {
               srcHeight = Float.intBitsToFloat((int)(this.painter.getIntrinsicSize() & 4294967295L));
            }

            long srcSize = (long)Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 4294967295L;
            // A zero constrained width or height yields the zero size instead of asking
            // colorSpaceHelper for a scale factor.
            if (Float.intBitsToFloat((int)(scaledSize >> 32)) == 0.0F || Float.intBitsToFloat((int)(scaledSize & 4294967295L)) == 0.0F) {
               scaledSize = SizeValue.Companion.getZero_NH_jbRc();
            } else {
               scaledSize = ScaleMath.timesScale(srcSize, this.colorSpaceHelper.computeScaleFactor(srcSize, scaledSize));
            }
         }

         // The scaled size is rounded to whole numbers and constrained again per axis before it is
         // copied into the returned constraints.
         width = Math.round(Float.intBitsToFloat((int)(scaledSize >> 32)));
         width = ConstraintsMath.constrainWidth(width, constraints);
         height = Math.round(Float.intBitsToFloat((int)(scaledSize & 4294967295L)));
         height = ConstraintsMath.constrainHeight(height, constraints);
         return LayoutConstraints.copy(constraints, width, 0, height, 0, 10);
      }
   }

   /**
    * With an intrinsic size, builds constraints carrying only the given width, scales, and returns
    * the larger of the scaled minimum height and the child's own max intrinsic height.
    */
   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
      int result;
      if (this.hasIntrinsicSize()) {
         long scaled = this.calculateScaledSize(ConstraintsMath.create(0, width, 0, 0, 13));
         int childHeight = measurable.maxIntrinsicHeight(width);
         result = Math.max(LayoutConstraints.getMinHeight(scaled), childHeight);
      } else {
         result = measurable.maxIntrinsicHeight(width);
      }

      return result;
   }

   /**
    * The child is measured with the scaled constraints, and the layout reported is exactly the
    * placeable's width and height with an empty map.
    */
   @Override
   public final MeasureOutcome measure(MeasureScopeHandle measureScope, MeasurableChild measurable, long constraints) {
      long modified = this.calculateScaledSize(constraints);
      PlacedItem placeable = measurable.measure(modified);
      return measureScope.layout(
         placeable.width, placeable.height, EmptyMapHolder.INSTANCE, new PlacementLambda(placeable, 4)
      );
   }

   /**
    * Mirrors the height queries: constraints carrying only the given height, then the larger of
    * the scaled minimum width and the child's min intrinsic width.
    */
   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
      int result;
      if (this.hasIntrinsicSize()) {
         long scaled = this.calculateScaledSize(ConstraintsMath.create(0, 0, 0, height, 7));
         int childWidth = measurable.minIntrinsicWidth(height);
         result = Math.max(LayoutConstraints.getMinWidth(scaled), childWidth);
      } else {
         result = measurable.minIntrinsicWidth(height);
      }

      return result;
   }

   /**
    * Same as maxIntrinsicHeight except that the child is asked for its min intrinsic height.
    */
   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
      int result;
      if (this.hasIntrinsicSize()) {
         long scaled = this.calculateScaledSize(ConstraintsMath.create(0, width, 0, 0, 13));
         int childHeight = measurable.minIntrinsicHeight(width);
         result = Math.max(LayoutConstraints.getMinHeight(scaled), childHeight);
      } else {
         result = measurable.minIntrinsicHeight(width);
      }

      return result;
   }

   /**
    * Source size takes the painter's finite dimensions, else the canvas size per axis; it is
    * scaled to the canvas by colorSpaceHelper unless the canvas has a zero side.
    */
   @Override
   public final void draw(DrawContentScope scope) {
      CanvasScope canvas = scope.canvasScope;
      long intrinsicSize = this.painter.getIntrinsicSize();
      float srcWidth;
      if (hasFiniteWidth(intrinsicSize)) {
         srcWidth = Float.intBitsToFloat((int)(intrinsicSize >> 32));
      } else {
         srcWidth = Float.intBitsToFloat((int)(canvas.getSize() >> 32));
      }

      float srcHeight;
      if (hasFiniteHeight(intrinsicSize)) {
         srcHeight = Float.intBitsToFloat((int)(intrinsicSize & 4294967295L));
      } else {
         srcHeight = Float.intBitsToFloat((int)(canvas.getSize() & 4294967295L));
      }

      long srcSize = (long)Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 4294967295L;
      SizeValueCompanion sizeCompanion = SizeValue.Companion;
      long scaledSize;
      if (Float.intBitsToFloat((int)(canvas.getSize() >> 32)) == 0.0F
            || Float.intBitsToFloat((int)(canvas.getSize() & 4294967295L)) == 0.0F) {
         scaledSize = SizeValue.Companion.getZero_NH_jbRc();
      } else {
         scaledSize = ScaleMath.timesScale(srcSize, this.colorSpaceHelper.computeScaleFactor(srcSize, canvas.getSize()));
      }

      AlignmentRule alignment = this.alignment;
      // Both the scaled size and the canvas size are rounded to packed integer sizes so the
      // alignment returns an integer offset, x in the high half and y in the low.
      long scaledIntSize = (long)Math.round(Float.intBitsToFloat((int)(scaledSize >> 32))) << 32
            | Math.round(Float.intBitsToFloat((int)(scaledSize & 4294967295L))) & 4294967295L;
      IntSizeCompanion intSizeCompanion = IntSizeValue.Companion;
      long offset = alignment.align(
         scaledIntSize,
         (long)Math.round(Float.intBitsToFloat((int)(canvas.getSize() >> 32))) << 32
            | Math.round(Float.intBitsToFloat((int)(canvas.getSize() & 4294967295L))) & 4294967295L,
         scope.getLayoutDirection()
      );
      IntOffsetCompanion intOffsetCompanion = IntOffsetValue.Companion;
      float dx = (float)((int)(offset >> 32));
      float dy = (float)((int)(offset & 4294967295L));
      ((DrawTransformImpl)canvas.drawContext.transform).translate(dx, dy);

      // The finally block undoes the translation even if painting throws, so drawContent runs in
      // the untranslated coordinate space.
      try {
         this.painter.draw(scope, scaledSize, this.alpha, this.colorFilter);
      } finally {
         ((DrawTransformImpl)canvas.drawContext.transform).translate(-dx, -dy);
      }

      scope.drawContent();
   }

   /**
    * Same as minIntrinsicWidth except that the child is asked for its max intrinsic width.
    */
   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
      int result;
      if (this.hasIntrinsicSize()) {
         long scaled = this.calculateScaledSize(ConstraintsMath.create(0, 0, 0, height, 7));
         int childWidth = measurable.maxIntrinsicWidth(height);
         result = Math.max(LayoutConstraints.getMinWidth(scaled), childWidth);
      } else {
         result = measurable.maxIntrinsicWidth(height);
      }

      return result;
   }

   @Override
   public final String toString() {
      ImagePainter painter = this.painter;
      boolean sizeToIntrinsics = this.sizeToIntrinsics;
      AlignmentRule alignment = this.alignment;
      float alpha = this.alpha;
      ColorFilterSpec colorFilter = this.colorFilter;
      return "PainterModifier(painter=" + painter + ", sizeToIntrinsics=" + sizeToIntrinsics + ", alignment=" + alignment + ", alpha=" + alpha + ", colorFilter=" + colorFilter + ")";
   }
}
