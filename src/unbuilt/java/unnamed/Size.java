/*
 * Immutable pair of width and height dimensions with value equality. ZERO holds
 * DefaultDimension.DEFAULT on both axes. Loading the class also builds a SizeCompanion.
 */
package unnamed;

public final class Size {
   static {
      new SizeCompanion(null);
   }

   public static final Size ZERO = new Size(DefaultDimension.DEFAULT, DefaultDimension.DEFAULT);
   public final CharUtils width;
   public final CharUtils height;

   public Size(CharUtils width, CharUtils height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Size) {
            Size that = (Size)other;
            // Both dimensions must be equal under their own equals, which matches the hash below.
            if (this.width.equals(that.width) && this.height.equals(that.height)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Width is weighted by 31, so swapping width and height usually changes the hash.
      return this.width.hashCode() * 31 + this.height.hashCode();
   }

   @Override
   public String toString() {
      return "Size(width=" + this.width + ", height=" + this.height + ')';
   }

}
