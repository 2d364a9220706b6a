/*
 * Lifecycle hooks whose defaults do nothing; the three that take a Kotlin Continuation and return
 * Unit follow the suspend-call shape, so implementers override only the hooks they need.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Callbacks {
   default void onEnd() {
   }

   default Object onRetry(boolean flag, Continuation continuation) {
      return Unit.INSTANCE;
   }

   default Object onStart(boolean flag, Continuation continuation) {
      return Unit.INSTANCE;
   }

   default Object onStop(Continuation continuation) {
      return Unit.INSTANCE;
   }
}
