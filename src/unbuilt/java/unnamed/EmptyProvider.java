package unnamed;

public final class EmptyProvider {
   private EmptyProvider() {
   }

   /**
    * The marker only lets callers outside reach the private constructor.
    */
   public EmptyProvider(ConstructorMarker marker) {
      this();
   }

   /**
    * Always returns the shared EMPTY constant.
    */
   public final EmptyValue getEmpty() {
      return EmptyValue.EMPTY;
   }
}
