/*
 * Replaces Android's pdf classes for tests. Text drawn on a TextCanvas becomes content-stream
 * lines; ShadowPdfDocument.writeTo assembles them into one pdf object per page. ShadowPdfRenderer
 * reads such a file back, counting pages with countPages, and ShadowPage stands in for opened
 * pages. startPage must come before drawing, because each page's canvas is created there.
 */
package mivirio.cvbuilder.legacy;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric has no native pdf library: these shadows let PdfDocument write a plain pdf of the
 * text drawn on its pages, and let PdfRenderer count and open the pages of such a file.
 */
public final class PdfShadows {

    /**
     * Holds only nested shadows and a static helper, so it is never instantiated.
     */
    private PdfShadows() {
    }

    /** Collects the text drawn on a page */
    static final class TextCanvas extends Canvas {
        /**
         * Collects one text-object line per drawText call, in call order.
         */
        final StringBuilder content = new StringBuilder();

        TextCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            // Backslashes are escaped first, so the backslashes added before parentheses are not
            // doubled; unescaped parentheses would end the pdf string early.
            String escaped = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            // Canvas y grows downward and pdf y grows upward, so y is flipped against the bitmap
            // height: on an 842-high page, y 100 becomes 742.0. Locale.ROOT keeps the decimal
            // separator a dot.
            content.append(String.format(java.util.Locale.ROOT, "BT /F1 %.1f Tf %.1f %.1f Td (%s) Tj ET\n",
                    paint.getTextSize(), x, (float) getHeight() - y, escaped));
        }
    }

    @Implements(PdfDocument.class)
    public static class ShadowPdfDocument {
        @RealObject
        private PdfDocument real;
        /**
         * infos and canvases are parallel: index i in each belongs to the same page, and writeTo
         * relies on that.
         */
        private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
        private final List<TextCanvas> canvases = new ArrayList<>();

        @Implementation
        protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
            // The bitmap is sized to the page, so getHeight in drawText is the page height used
            // for the flip.
            TextCanvas canvas = new TextCanvas(Bitmap.createBitmap(info.getPageWidth(),
                    info.getPageHeight(), Bitmap.Config.ARGB_8888));
            infos.add(info);
            canvases.add(canvas);
            // A real Page is built through its constructor by reflection; callers then draw on the
            // TextCanvas it carries.
            return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                    ClassParameter.from(Canvas.class, canvas),
                    ClassParameter.from(PdfDocument.PageInfo.class, info));
        }

        /**
         * Nothing to do, because the canvas has already collected the page's text.
         */
        @Implementation
        protected void finishPage(PdfDocument.Page page) {
        }

        @Implementation
        protected List<PdfDocument.PageInfo> getPages() {
            return infos;
        }

        @Implementation
        protected void writeTo(OutputStream out) throws IOException {
            // Object numbers are fixed: 1 catalog, 2 page tree, 3 font, then page i at 4+2i and
            // its content at 5+2i; for two pages, Kids is "4 0 R 6 0 R" and the contents are 5 and
            // 7.
            List<String> objects = new ArrayList<>();
            int n = infos.size();
            StringBuilder kids = new StringBuilder();
            for (int i = 0; i < n; i++) kids.append(4 + 2 * i).append(" 0 R ");
            objects.add("<< /Type /Catalog /Pages 2 0 R >>");
            // With no pages, Kids is empty and Count is 0, which countPages and the renderer then
            // read as not a pdf.
            objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>");
            objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
            for (int i = 0; i < n; i++) {
                PdfDocument.PageInfo info = infos.get(i);
                objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + info.getPageWidth() + " "
                        + info.getPageHeight() + "] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                        + (5 + 2 * i) + " 0 R >>");
                String stream = canvases.get(i).content.toString();
                // Length is the stream's byte count in the same ISO-8859-1 encoding used to write
                // it.
                objects.add("<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length
                        + " >>\nstream\n" + stream + "endstream");
            }
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            List<Integer> offsets = new ArrayList<>();
            pdf.write("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
            for (int i = 0; i < objects.size(); i++) {
                // Each offset is taken before its object is written, so it points at the "N 0 obj"
                // line, as the xref table needs.
                offsets.add(pdf.size());
                pdf.write(((i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
            }
            int xref = pdf.size();
            // Entry 0 is the free head, so the table and Size hold one more entry than there are
            // objects; each entry is 20 bytes, ending in a space and a newline.
            StringBuilder tail = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) tail.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", offset));
            tail.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(xref).append("\n%%EOF\n");
            pdf.write(tail.toString().getBytes(StandardCharsets.ISO_8859_1));
            out.write(pdf.toByteArray());
        }

        @Implementation
        protected void close() {
            // The real object's CloseGuard is closed by reflection so the document is not left
            // marked open.
            ReflectionHelpers.<dalvik.system.CloseGuard>getField(real, "mCloseGuard").close();
        }
    }

    /** The number of pages in a pdf written by ShadowPdfDocument */
    static int countPages(byte[] pdf) {
        // ISO-8859-1 maps bytes to chars one to one, so the search sees exactly the written bytes.
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        int count = 0;
        // The trailing space matches "/Type /Page " but not "/Type /Pages", so the page tree is
        // not counted; each page object adds exactly one.
        int at = text.indexOf("/Type /Page ");
        while (at >= 0) {
            count++;
            // The search resumes one char past the last match, so overlapping or repeated matches
            // are all found.
            at = text.indexOf("/Type /Page ", at + 1);
        }
        return count;
    }

    @Implements(PdfRenderer.class)
    public static class ShadowPdfRenderer {
        @RealObject
        private PdfRenderer real;
        private int pageCount;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // The whole descriptor is read into memory before counting.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = new FileInputStream(input.getFileDescriptor())) {
                byte[] buffer = new byte[4096];
                int count;
                while ((count = in.read(buffer)) > 0) bytes.write(buffer, 0, count);
            }
            pageCount = countPages(bytes.toByteArray());
            // Files with no page objects, including an empty document, are rejected as the real
            // renderer would reject a non-pdf.
            if (pageCount == 0) throw new IOException("not a pdf");
        }

        @Implementation
        protected int getPageCount() {
            return pageCount;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Accepts 0 to pageCount-1 only, so paging past either end throws.
            if (index < 0 || index >= pageCount) throw new IllegalArgumentException("Invalid page index");
            // The Page is built by reflection with the real renderer, so that its constructor goes
            // to ShadowPage.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        @RealObject
        private PdfRenderer.Page real;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Only the index is stored; that is all callers read back from a page here.
            ReflectionHelpers.setField(real, "mIndex", index);
        }

        /**
         * Rendering draws nothing, so the destination bitmap keeps whatever it held.
         */
        @Implementation
        protected void render(Bitmap destination, android.graphics.Rect destClip,
                              android.graphics.Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
