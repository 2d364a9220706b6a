/*
 * Exposes one shared zero-length long array as a static constant.
 */
package unnamed;

public abstract class LongArrays {
   public static final long[] EMPTY;

   static {
      EMPTY = new long[0];
   }
}
