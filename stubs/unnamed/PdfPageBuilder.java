// Stand-in for PdfBox-Android's PDPageContentStream, under the name PdfTextRenderer calls it by.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/** Writes content operators for a page; closing hands the content to the document. */
public final class PdfPageBuilder implements Closeable {
    public final PdfDocument2 document;
    public final PdfPage page;
    public final OutputStream output = new ByteArrayOutputStream();
    public final NumberFormat numberFormat = new DecimalFormat("0.#####", DecimalFormatSymbols.getInstance(Locale.US));
    public boolean inTextMode;

    public PdfPageBuilder(PdfDocument2 document, PdfPage page) {
        this.document = document;
        this.page = page;
    }

    public void writeOperator(String operator) throws IOException {
        output.write(operator.getBytes(StandardCharsets.US_ASCII));
        output.write('\n');
    }

    public void setFont(PdfResult2 font, float size) throws IOException {
        // Names the font by its identity hash and adds nothing to the page's resources, unlike
        // PDPageContentStream.setFont, which registers it there.
        output.write(("/F" + System.identityHashCode(font) + " " + numberFormat.format(size) + " Tf\n").getBytes(StandardCharsets.US_ASCII));
    }

    public void setTextMatrix(TextMatrix matrix) throws IOException {
        output.write(("1 0 0 1 " + numberFormat.format(matrix.x) + " " + numberFormat.format(matrix.y) + " Tm\n").getBytes(StandardCharsets.US_ASCII));
    }

    @Override
    public void close() {
        // Hands the bytes to the document only and never attaches them to the page's contents,
        // which PdfBox does.
        document.addedContent.add(((ByteArrayOutputStream) output).toByteArray());
    }
}
