/*
 * Function-reference singleton that builds a new semaphore node from a numeric id and the previous
 * node, matching the createSegment signature it reports.
 */
package unnamed;

public final class SegmentFactory extends StaticFunctionRef implements TwoArgFunction {
   public static final SegmentFactory INSTANCE = new SegmentFactory(2, SegmentHost.class, "createSegment",
         "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Accepts any Number as the first argument and narrows it to long.
      long id = ((Number) p1).longValue();
      SemaphoreNode prev = (SemaphoreNode) p2;
      return new SemaphoreNode(id, prev, 0);
   }

   public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
