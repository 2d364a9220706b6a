// Stand-in for PdfBox-Android's ResourceCache, under the name PdfTextRenderer calls it by.
package unnamed;

public final class ResourceCache {
}
