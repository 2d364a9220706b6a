/*
 * Shifts an offset and its end bound by an amount read from offsetProvider on each map call, then
 * hands the result to the wrapped delegate mapping.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DirectionalOffsetMapping implements OffsetMapping {
   public final Function0 offsetProvider;
   public final LayoutDir layoutDirection;
   public final boolean reverse;
   public final OffsetMapping delegate;

   public DirectionalOffsetMapping(Function0 offsetProvider, LayoutDir layoutDirection, boolean reverse, OffsetMapping delegate) {
      this.offsetProvider = offsetProvider;
      this.layoutDirection = layoutDirection;
      this.reverse = reverse;
      this.delegate = delegate;
   }

   @Override
   public final float map(float offset, float start, float end) {
      // Example: shift 4, LTR, offset 10, end 50 gives delegate.map(6, start, 46).
      int shift = ((Number)this.offsetProvider.invoke()).intValue();
      boolean isRtl;
      if (this.layoutDirection == LayoutDir.Rtl) {
         isRtl = true;
      } else {
         isRtl = false;
      }

      // The offset keeps its value only for RTL when reverse is off. The end always shrinks by the
      // shift.
      if (this.reverse || !isRtl) {
         offset -= (float)shift;
      }

      // start passes through unchanged; only the end bound is narrowed.
      return this.delegate.map(offset, start, end - (float)shift);
   }
}
