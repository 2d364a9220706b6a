package unnamed;

public final class ConstructorAccess {
   private ConstructorAccess() {
   }

   public ConstructorAccess(DefaultConstructorMarker marker) {
      this();
   }
}
