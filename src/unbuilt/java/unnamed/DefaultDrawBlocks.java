/*
 * Singleton that exposes SharedLambdas.DEFAULT_DRAW_BLOCK, read once into a static field when the
 * class initializes.
 */
package unnamed;

public final class DefaultDrawBlocks {
   static final DefaultDrawBlocks $$INSTANCE = new DefaultDrawBlocks();
   private static final DrawBlock DefaultDrawBlock;

   private DefaultDrawBlocks() {
   }

   public final DrawBlock getDefaultDrawBlock() {
      return DefaultDrawBlock;
   }

   static {
      DefaultDrawBlock = SharedLambdas.DEFAULT_DRAW_BLOCK;
   }
}
