/*
 * Table sized to EnumSupport.values(16) that maps index 0 to 1 and index 1 to 2, leaving all other
 * slots 0.
 */
package unnamed;

public abstract class OrdinalSwitchMap {
   public static final int[] mapping;

   static {
      int[] table = new int[EnumSupport.values(16).length];
      try {
         table[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         table[1] = 2;
      } catch (NoSuchFieldError e) {}
      mapping = table;
   }
}
