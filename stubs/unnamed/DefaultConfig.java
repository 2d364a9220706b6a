// Stand-in for PdfBox-Android's MemoryUsageSetting, under the name PdfTextRenderer calls it by.
package unnamed;

public final class DefaultConfig {
    public DefaultConfig(int mode) {
    }
}
