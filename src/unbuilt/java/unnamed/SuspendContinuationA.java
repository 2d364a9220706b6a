/*
 * Keeps the state of checkCareerIntro between suspensions. Resuming saves the result, flags label
 * and calls checkCareerIntro again with null arguments and this object.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendContinuationA extends InterceptedContinuation {
   public ArrayList items;
   public String text;
   public Object result;
   public int label;
   public final ResumeScanViewModel wrapper;

   public SuspendContinuationA(ResumeScanViewModel wrapper, InterceptedContinuation completion) {
      super(completion);
      this.wrapper = wrapper;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume; the lower bits hold the suspension point.
      this.label |= Integer.MIN_VALUE;
      // touches the view model class so its static state is initialised
      int maxItems = ResumeScanViewModel.MAX_SECTION_ITEMS;
      return this.wrapper.checkCareerIntro(null, null, this);
   }
}
