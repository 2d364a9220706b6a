/*
 * Resumption frame for the activity's startup coroutine: it stores the resumed result and calls
 * runStartup again with itself as the continuation.
 */
package unnamed;

import mivirio.cvbuilder.MainActivity;

public final class MainActivityContinuation extends ContinuationFrame {
   public Object result;
   public int label;
   public final MainActivity activity;

   public MainActivityContinuation(MainActivity activity, ContinuationFrame completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label before calling back in, which is the usual Kotlin marker for a
      // continuation frame that is being resumed.
      this.label |= Integer.MIN_VALUE;
      int state = MainActivity.INITIAL_STATE;
      return this.activity.runStartup(this);
   }
}
