// Stand-in for PdfBox-Android's PDFParser, under the name PdfTextRenderer calls it by.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Reads a PDF's bytes and finds its pages (objects of /Type /Page) and their media boxes. */
public final class PdfParser {
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final PdfByteSource source;
    private PdfDocument2 document;

    /**
     * The cache argument is ignored here.
     */
    public PdfParser(PdfByteSource source, DiskCache cache) {
        this.source = source;
    }

    public void parse() throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (byte[] chunk : source.chunks) {
            data.write(chunk);
        }
        byte[] bytes = data.toByteArray();
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Error: Header doesn't contain versioninfo");
        }
        List<PdfDict> pages = new ArrayList<>();
        // Pages are found by matching text, so pages inside compressed object streams are missed,
        // while PDFParser reads the cross-reference data and parses each object.
        Matcher page = PAGE.matcher(text);
        while (page.find()) {
            int start = text.lastIndexOf("obj", page.start());
            int end = text.indexOf("endobj", page.end());
            Matcher box = MEDIA_BOX.matcher(text.substring(Math.max(0, start), end < 0 ? text.length() : end));
            PdfDict dict = new PdfDict();
            if (box.find()) {
                PdfArray mediaBox = new PdfArray();
                for (int i = 1; i <= 4; i++) {
                    mediaBox.add(new PdfFloat(Float.parseFloat(box.group(i))));
                }
                dict.put(PdfName.of("MediaBox"), mediaBox);
            }
            pages.add(dict);
        }
        document = new PdfDocument2(bytes, pages);
    }

    public PdfDocument2 getDocument() {
        return document;
    }
}
