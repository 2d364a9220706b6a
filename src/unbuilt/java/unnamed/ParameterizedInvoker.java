/*
 * Captures the arguments for AppUtil.renderPurchaseRow and replays them each time it is invoked
 * with a Composer. The seventh constructor argument is not stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParameterizedInvoker implements Function2 {
   public final int kind;
   public final String name;
   public final String text;
   public final Modifier style;
   public final long x;
   public final long y;
   public final int flags;

   public ParameterizedInvoker(int kind, String name, String text, Modifier style, long x, long y, int unused, int flags) {
      this.kind = kind;
      this.name = name;
      this.text = text;
      this.style = style;
      this.x = x;
      this.y = y;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      ((Integer)changed).intValue();
      // The incoming changed value is unboxed but not forwarded. ModifierFactory.changedFlags(1)
      // is passed in its place, along with the stored flags.
      AppUtil.renderPurchaseRow(this.kind, this.name, this.text, this.style, this.x, this.y, (Composer)composer, ModifierFactory.changedFlags(1), this.flags);
      return Unit.INSTANCE;
   }
}
