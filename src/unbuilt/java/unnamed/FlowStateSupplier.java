package unnamed;

/**
 * Supplies one of three flows held in a FlowState. The variant fixed at construction picks which
 * one: 0 gives first, 1 gives second, 2 gives third.
 */
public final class FlowStateSupplier implements Supplier0 {
  public final int variant;
  public final FlowState holder;

   public FlowStateSupplier(FlowState holder, int variant) {
      this.variant = variant;
      this.holder = holder;
   }

  @Override
  public final Object invoke() {
    switch(variant) {
         case 0: {
            return holder.flows.first;
         }
         case 1: {
            return holder.flows.second;
         }
         case 2: {
            return holder.flows.third;
         }
         // Any other variant, including a negative one, falls back to the first flow.
         default: {
            return holder.flows.first;
         }
      }
   }
}
