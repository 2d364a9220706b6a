/*
 * Layout node that measures one measurable and reports a size that sizeCalculator may drive,
 * keeping separate records for lookahead and regular passes. measure packs the child's width and
 * height into one long, replaces it with the animated value when a calculator is present, and lays
 * out at that size with the offset callback chosen for the pass. Lookahead results go to
 * startMeasure and startOffset, regular ones to endMeasure and endOffset; lastVelocity keeps the
 * last regular size and onReset clears it.
 */
package unnamed;

public final class PointerCoordinator extends AbstractNode {
   public SizeCalculator sizeCalculator;
   public PointerSource pointerSource;
   public GestureListener gestureListener;
   public PlaceableBase startMeasure;
   public PlaceableBase endMeasure;
   public long startOffset;
   public long endOffset;
   /**
    * Both callbacks are created once, with flags 1 and 0, and reused on every layout.
    */
   public final OffsetCallback startCallback = new OffsetCallback(this, 1);
   public final OffsetCallback endCallback = new OffsetCallback(this, 0);
   public long lastVelocity;

   public PointerCoordinator(SizeCalculator sizeCalc, PointerSource pointerSrc, GestureListener gestureListener) {
      super(1);
      this.sizeCalculator = sizeCalc;
      this.pointerSource = pointerSrc;
      this.gestureListener = gestureListener;
      IntSizeCompanion companion = IntSize.Companion;
      this.startOffset = companion.getZero_YbymL2g();
      this.endOffset = companion.getZero_YbymL2g();
      this.lastVelocity = DialogComposable.unspecifiedSize;
   }

   @Override
   public void onReset() {
      this.lastVelocity = DialogComposable.unspecifiedSize;
   }

   @Override
   public MeasureResult measure(MeasureScope scope, IntrinsicMeasurable measurable, long constraints) {
      PlaceableBase placeable = measurable.measure(constraints);
      long size;
      // Lookahead passes use the child's size directly and leave lastVelocity untouched.
      if (scope.isLookahead()) {
         // Width fills the high 32 bits and height the low 32; for example 100 by 50 packs to 100
         // << 32 | 50 and is unpacked below by >> 32 and & 0xFFFFFFFF.
         size = (long)placeable.width << 32 | (long)placeable.height & 4294967295L;
         IntSizeCompanion lookaheadCompanion = IntSize.Companion;
      } else if (this.sizeCalculator == null) {
         size = (long)placeable.width << 32 | (long)placeable.height & 4294967295L;
         IntSizeCompanion plainCompanion = IntSize.Companion;
         this.lastVelocity = size;
      } else {
         size = (long)placeable.width << 32 | (long)placeable.height & 4294967295L;
         IntSizeCompanion animatedCompanion = IntSize.Companion;
         // Two SizeCallbacks carrying the measured size, flagged 0 and 1, go to animateTo, and the
         // packed size of the returned value replaces the measured one.
         AnimatedValue animated = this.sizeCalculator.animateTo(new SizeCallback(this, size, 0), null, null, new SizeCallback(this, size, 1));
         size = ((IntSize)animated.getValue()).packedValue;
         this.lastVelocity = ((IntSize)animated.getValue()).packedValue;
      }

      boolean lookahead;
      if (scope.isLookahead()) {
         lookahead = true;
      } else {
         lookahead = false;
      }

      EmptyMap emptyMap = EmptyMap.INSTANCE;
      // Lookahead records feed startCallback, and regular ones feed endCallback.
      if (lookahead) {
         this.startMeasure = placeable;
         this.startOffset = size;
         return scope.layout((int)(size >> 32), (int)(size & 4294967295L), emptyMap, startCallback);
      } else {
         this.endMeasure = placeable;
         this.endOffset = size;
         return scope.layout((int)(size >> 32), (int)(size & 4294967295L), emptyMap, endCallback);
      }
   }
}
