/*
 * Maps a number through one of the owner's two scales, chosen by mode, bounding values with
 * owner.minValue and owner.maxValue.
 */
package unnamed;

public final class ScaledTransformFunction extends ContinuationLambdaBase implements Mapper {
   public final int mode;
   public final TextScaleState owner;

   public ScaledTransformFunction(TextScaleState owner, int mode) {
      super(1);
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      TextScaleState owner = this.owner;
      switch (mode) {
         // Mode 0 clamps the input before linearScale, so its output is not itself bounded; any
         // other mode clamps the result after logScale.
         case 0:
            double input = ((Number) value).doubleValue();
            return owner.linearScale.apply(ScaleUtils.clamp(input, owner.minValue, owner.maxValue));
         default:
            double raw = ((Number) value).doubleValue();
            return ScaleUtils.clamp(owner.logScale.apply(raw), owner.minValue, owner.maxValue);
      }
   }
}
