// Stand-in for PdfBox-Android's COSStream, under the name PdfTextRenderer calls it by.
package unnamed;

import java.io.ByteArrayOutputStream;

public final class PdfStreamData extends PdfDict {
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();

    public PdfOutputStream openOutputStream(PdfName filter) {
        // Ignores the filter and keeps the bytes unencoded, unlike COSStream.createOutputStream,
        // which encodes them with it.
        return new PdfOutputStream(this, data);
    }
}
