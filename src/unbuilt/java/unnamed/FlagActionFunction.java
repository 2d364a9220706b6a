/*
 * Compose callback that draws a toggle for the stored flag and callback. The first argument is
 * used as the Composer and the second is ignored. Variant 0 draws ToggleCard, every other variant
 * draws ToggleCompact, and both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagActionFunction implements BiInvokable {

   /**
    * The toggle state passed to the composable.
    */
   public final boolean flag;

   public final Function0 callback;

   // The changed flags are not read; the calls below always pass 1.
   public FlagActionFunction(boolean flag, Function0 callback, int changed, int variant) {
      this.variant = variant;
      this.flag = flag;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
    // Any variant other than 0 uses the compact toggle.
    switch (variant) {
        case 0: {

            CvComposeUtils.ToggleCard(
				  this.flag,
				  this.callback,
				  (Composer) p1,
				  ModifierFactory.updateChangedFlags(1));

			return Unit.INSTANCE;
        }
        default: {
            AbstractTraceSink.ToggleCompact(
				  this.flag,
				  this.callback,
				  (Composer) p1,
				  ModifierFactory.updateChangedFlags(1));

			return Unit.INSTANCE;
        }
   }
}

   /**
    * Set by the constructor; 0 selects ToggleCard.
    */
   public final int variant;
}
