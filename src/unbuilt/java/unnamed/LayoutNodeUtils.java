package unnamed;

/**
 * Shares a default scope and returns a node's owner, reporting an error when the node is not
 * attached.
 */
public abstract class LayoutNodeUtils {
   public static final Scope defaultScope = ScopeFactory.create();

   public static final Owner requireOwner(LayoutNodeHolder node) {
      Owner owner = node.owner;
      if(owner != null) {
         return owner;
      } else {
         // A detached node logs this message and calls Assertions.fail; null is returned only if
         // that call returns.
         Logger3.error("LayoutNode should be attached to an owner");
         Assertions.fail();
         return null;
      }
   }
}
