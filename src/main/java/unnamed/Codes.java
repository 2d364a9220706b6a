/*
 * Holds two mode constants, 1 and 2, and a shared CodesHelper.
 */
package unnamed;

public abstract class Codes {
   public static final int FIRST_MODE = 1;
   public static final int SECOND_MODE = 2;
   public static final CodesHelper defaultHolder = new CodesHelper(null);
}
