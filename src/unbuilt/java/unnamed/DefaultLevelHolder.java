package unnamed;

public final class DefaultLevelHolder {
   private DefaultLevelHolder() {
   }

   public DefaultLevelHolder(DefaultArgument marker) {
      this();
   }

   /**
    * Always returns INFORMATIONAL. The marker constructor argument is ignored.
    */
   public final SeverityLevel getDefault() {
      return SeverityLevel.INFORMATIONAL;
   }
}
