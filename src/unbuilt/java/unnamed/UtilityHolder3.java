package unnamed;

public final class UtilityHolder3 {
   private UtilityHolder3() {
   }

   public UtilityHolder3(DefaultArgument marker) {
      this();
   }
}
