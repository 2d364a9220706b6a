/*
 * Bound function reference that adapts a stored ComposeFunction receiver to the two-argument
 * callback shape. invoke casts its arguments to a Composer and an int mask, calls the receiver
 * with them, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class ViewCallbackAdapter extends BoundFunctionRef implements TwoArgFunction {
   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer) p1;
      int changed = ((Number) p2).intValue();
      ((ComposeFunction) this.receiver).invoke(composer, changed);
      return Unit.INSTANCE;
   }

   public ViewCallbackAdapter(int arity, int flags, Class ownerClass, Object owner, String functionName, String signature) {
      super(arity, flags, ownerClass, owner, functionName, signature);
   }
}
