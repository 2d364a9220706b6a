// Stand-in for PdfBox-Android's PDDocument, under the name PdfTextRenderer calls it by.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A parsed PDF. The stand-in keeps the file's bytes and the page sizes; the content that page
 * builders add is kept with the document, and write() writes the file as it was read.
 */
public final class PdfDocument2 implements Closeable {
    public static int defaultMode = 0;

    public final byte[] bytes;
    public final List<PdfDict> pages;
    public final ResourceCache resourceCache = new ResourceCache();
    public final List<byte[]> addedContent = new ArrayList<>();

    public PdfDocument2(byte[] bytes, List<PdfDict> pages) {
        this.bytes = bytes;
        this.pages = pages;
    }

    public DocumentCatalog getCatalog() {
        PdfDict catalog = new PdfDict();
        PdfDict pageTree = new PdfDict();
        pageTree.put(PdfName.PAGES, pages);
        catalog.put(PdfName.PAGES, pageTree);
        return new DocumentCatalog(catalog, this);
    }

    public void write(OutputStream out) throws IOException {
        // Writes only the bytes that were read and leaves out addedContent, whereas
        // PDDocument.save writes the changed document.
        out.write(bytes);
    }

    @Override
    public void close() {
    }
}
