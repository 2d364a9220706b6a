package unnamed;

public final class ObjectHolder {
   private ObjectHolder() {
   }

   /**
    * The marker argument is ignored. This only delegates to the private constructor.
    */
   public ObjectHolder(DefaultArgument marker) {
      this();
   }
}
