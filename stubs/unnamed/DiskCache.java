// Stand-in for PdfBox-Android's ScratchFile, under the name PdfTextRenderer calls it by.
package unnamed;

public final class DiskCache {
    public DiskCache(DefaultConfig config) {
    }
}
