/*
 * Routes each item by kind: kind 0 casts the target to ResultHandler and hands it the ResultItem
 * with two new empty lists, while any other kind asks the DispatchWrapper target for a backfill.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultConsumer implements ItemConsumer {
   public final int kind;
   public final Object target;

   public ResultConsumer(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object item) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
         case 0:
            ResultItem result = (ResultItem)item;
            ResultBuffers buffers = new ResultBuffers(new ArrayList<>(), new ArrayList<>());
            ((ResultHandler)target).handle(result, buffers);
            return;
         default:
            ((DispatchWrapper)target).onBackfillRequested((ResultItem)item);
      }
   }
}
