/*
 * Output stream that forwards byte ranges straight to the wrapped stream. On close it stores a
 * length on the PDF object and clears its writing flag. Every variant value takes the same path in
 * both methods.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PdfOutputStream extends FilterOutputStream {
    public final int variant;
    public final PdfString pdf;

    @Override
    public final void close() throws IOException {
        switch (this.variant) {
            case 0:
                super.close();
                // super.close flushes and closes the underlying stream before the xref position is
                // stored as LENGTH. The int cast wraps for positions above Integer.MAX_VALUE.
                this.pdf.put(PdfName.LENGTH, (int) this.pdf.xref.position);
                this.pdf.writing = false;
                return;
            default:
                super.close();
                this.pdf.put(PdfName.LENGTH, (int) this.pdf.xref.position);
                this.pdf.writing = false;
                return;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        switch (this.variant) {
            case 0:
                // Writing the whole range directly avoids FilterOutputStream's default array
                // write, which sends bytes one at a time through write(int).
                this.out.write(bArr, i, i2);
                return;
            default:
                this.out.write(bArr, i, i2);
                return;
        }
    }

    public PdfOutputStream(PdfString pdfObject, OutputStream o, int i) {
        super(o);
        this.variant = i;
        this.pdf = pdfObject;
    }
}
