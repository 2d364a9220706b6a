/*
 * Holds three long constants, one to three, plus a shared companion helper instance.
 */
package unnamed;

public abstract class LongConstants {
   public static final long valueOne = 1L;
   public static final long valueTwo = 2L;
   public static final long valueThree = 3L;
   public static final CompanionHelper Companion = new CompanionHelper(null);
}
