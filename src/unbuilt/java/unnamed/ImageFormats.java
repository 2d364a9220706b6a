/*
 * Holds the one required webp string of a serialized image-format entry; the constructor rejects
 * construction when the seen bitmask lacks the webp bit.
 */
package unnamed;

/**
 * Serializable image-format entry; the {@code webp} field is required.
 */
@Serializable2
public final class ImageFormats {
  public static final ImageFormatsCompanion Companion = new ImageFormatsCompanion(null);
  public final String webp;

  public ImageFormats(int seen, String webp) {
    // Bit 0 of seen marks webp; for example seen 2 gives 2 & 1 = 0, so the missing-fields report
    // runs.
    if (1 != (seen & 1)) {
      AppUtil.throwMissingFields(seen, 1, ImageFormatsSerializer.INSTANCE.getDescriptor());
      // Reached only if the call above returns, and then raises NullPointerException.
      throw null;
    }
    this.webp = webp;
  }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageFormats)) {
            return false;
        }
        ImageFormats imageFormats = (ImageFormats) other;
        if (!ObjectsUtil.equals(this.webp, imageFormats.webp)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.webp.hashCode();
    }
    @Override // java.lang.Object
    public final String toString() {
        return StringBuilderUtil.appendAndClose(new StringBuilder("Formats(webp="), this.webp, ')');
    }
}
