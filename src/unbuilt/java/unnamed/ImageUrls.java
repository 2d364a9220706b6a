/*
 * Immutable image record with three URLs and an integer width and height. The serialization path
 * builds it through a constructor that checks a field-presence mask, and equals, hashCode and
 * toString each use all five values.
 */
package unnamed;

import java.net.URL;

@Serializable
public final class ImageUrls {
   public static final ImageUrlsCompanion Companion = new ImageUrlsCompanion(null);
   public final URL original;
   public final URL webp;
   public final URL webpLowRes;
   public final int width;
   public final int height;

   public ImageUrls(int seen, URL original, URL webp, URL webpLowRes, DimensionFormatter width, DimensionFormatter height) {
      // Each of the five fields owns one bit of seen, and 31 sets all five. A mask such as 15,
      // which lacks height, gives 15 & 31 = 15, not 31, so the missing-field error is raised.
      if (31 != (seen & 31)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 31, ImageUrlsSerializer.INSTANCE.getDescriptor());
         throw null;
      }

      this.original = original;
      this.webp = webp;
      this.webpLowRes = webpLowRes;
      // Width and height are stored as the plain int value of their DimensionFormatter wrappers.
      this.width = width.value;
      this.height = height.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageUrls)) {
         return false;
      } else {
         ImageUrls that = (ImageUrls)other;
         if (!ObjectChecks.equal(this.original, that.original)) {
            return false;
         } else if (!ObjectChecks.equal(this.webp, that.webp)) {
            return false;
         } else if (!ObjectChecks.equal(this.webpLowRes, that.webpLowRes)) {
            return false;
         } else if (this.width != that.width) {
            return false;
         } else {
            return this.height == that.height;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the same five fields that equals compares, in field order with multiplier 31, so
      // equal objects get equal hashes.
      return (((this.original.hashCode() * 31 + this.webp.hashCode()) * 31 + this.webpLowRes.hashCode()) * 31 + this.width) * 31 + this.height;
   }

   @Override
   public final String toString() {
      URL original = this.original;
      URL webp = this.webp;
      URL webpLowRes = this.webpLowRes;
      // Width and height are printed through DimensionFormatter.toString rather than as raw ints.
      return "ImageUrls(original=" + original + ", webp=" + webp + ", webpLowRes=" + webpLowRes + ", width=" + DimensionFormatter.toString(this.width) + ", height=" + DimensionFormatter.toString(this.height) + ")";
   }
}
