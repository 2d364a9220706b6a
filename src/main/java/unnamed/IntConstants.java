package unnamed;

/**
 * Holds four int constants, one to four, a companion EmptyUtils instance and a check that two ints
 * are equal.
 */
public abstract class IntConstants {
   public static final int valueOne = 1;
   public static final int valueTwo = 2;
   public static final int valueThree = 3;
   public static final int valueFour = 4;
   public static final EmptyUtils Companion = new EmptyUtils(null);

   /**
    * Compares by value; == is exact for primitive ints.
    */
   public static final boolean areEqual(int first, int second) {
      return first == second;
   }
}
