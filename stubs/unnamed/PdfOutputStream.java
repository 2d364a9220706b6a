// Stand-in for PdfBox-Android's COSOutputStream, under the name PdfTextRenderer calls it by.
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes a stream's data and records its length when closed. */
public final class PdfOutputStream extends FilterOutputStream {
    public final PdfStreamData stream;

    public PdfOutputStream(PdfStreamData stream, OutputStream out) {
        super(out);
        this.stream = stream;
    }

    @Override
    public void close() throws IOException {
        super.close();
        stream.putInt(PdfName.LENGTH, stream.data.size());
    }
}
