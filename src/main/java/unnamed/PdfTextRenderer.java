/*
 * Overlays text onto an existing PDF. renderPdf parses the input bytes, groups the queued
 * ShapedTextRun entries by page, and writes each line into its page's content in chunks, each
 * drawn with its own Type3 font. createPage builds that font: each TextCluster gets a one-byte
 * code starting at 1, a glyph procedure stream from createStream, a width in 1000-unit glyph
 * space, and a ToUnicode CMap entry carrying its text. numberArray and toHexPadded are small
 * encoders used by createPage. The changed document is then serialized back into a new byte array.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.io.CloseableKt;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import mivirio.cvbuilder.MyApplication;

public final class PdfTextRenderer {

    /**
     * Lines queued for overlay. renderPdf reads this list without clearing it, and returns its
     * input untouched while the list is empty.
     */
    public final ArrayList<ShapedTextRun> entries = new ArrayList<>();

    /**
     * Builds a Type3 font dictionary for one chunk of a line. The run at index i gets code i+1 and
     * glyph name i+1, and codes are written as two hex digits inside the <00>-<ff> codespace. A
     * chunk therefore holds at most 255 runs, matching the chunk size renderPdf uses. Returns the
     * font in a PdfResult2 whose second part is null.
     */
    public static PdfResult2 createPage(
            final PdfDocument2 pdfDocument,
            final ShapedTextRun prepared,
            final List<TextCluster> runs
    ) throws IOException {

        // Maps text-space units into the 1000-unit glyph space implied by the 0.001 FontMatrix.
        // For example, size 12 gives 83.33, so a run 6 units wide gets width 500. A size of 0
        // makes this factor infinite.
        final float scaleFactor = 1000f / prepared.size;

        final ArrayList<Float> normalizedWidths =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(runs, 10));

        for (final TextCluster run : runs) {
            normalizedWidths.add(run.width * scaleFactor);
        }

        final PdfDict fontResources = new PdfDict();

        final PdfArray fontArgument = new PdfArray();

        fontArgument.add(PdfNames.PDF);

        // Each run gets a name "1", "2", ... in the Differences array, plus a CharProcs stream
        // whose whole content is its normalized width as text, such as "500.0".
        for (final int index : CollectionsKt.getIndices((Collection) runs)) {

            final PdfName resourceName = PdfName.of(index + 1 + "");

            fontArgument.add(resourceName);

            fontResources.putItem(
                    resourceName,
                    createStream(pdfDocument, normalizedWidths.get(index) + "")
            );
        }

        final StringBuilder cmapBuilder =
                new StringBuilder();

        // The CMap header declares a one-byte codespace, which matches the two-digit codes
        // assigned below.
        cmapBuilder.append(
                "/CIDInit /ProcSet findresource begin\n" +
                        "12 dict begin\n" +
                        "begincmap\n" +
                        "/CIDSystemInfo << " +
                        "/Registry (Adobe) " +
                        "/Ordering (UCS) " +
                        "/Supplement 0 >> def\n" +
                        "/CMapName /DocFont-Source-UCS def\n" +
                        "/CMapType 2 def\n" +
                        "1 begincodespacerange\n" +
                        "<00> <ff>\n" +
                        "endcodespacerange\n"
        );

        // Mappings are written in blocks of at most 100 bfchar entries, the per-block limit of the
        // CMap format. For example, 250 runs give blocks of 100, 100 and 50.
        for (final List<IndexedValue> chunk :
                (List<List<IndexedValue>>) (List) CollectionsKt.chunked(
                        CollectionsKt.withIndex(runs),
                        100
                )) {

            cmapBuilder.append(chunk.size())
                    .append(" beginbfchar\n");

            for (final IndexedValue item : chunk) {

                final int glyphId = item.getIndex();

                final TextCluster run = (TextCluster) item.getValue();

                // The code is the one-based index as two lowercase hex digits, so index 9 becomes
                // "0a".
                final String code =
                        toHexPadded(glyphId + 1, 2);

                final String text = run.text;

                final ArrayList<String> hexDigits =
                        new ArrayList<>(text.length());

                // Each UTF-16 char becomes four hex digits, so the text "fi" maps to <00660069>. A
                // surrogate pair stays as two code units.
                for (int i = 0; i < text.length(); i++) {
                    hexDigits.add(toHexPadded(text.charAt(i), 4));
                }

                final String unicodeHex =
                        CollectionsKt.joinToString(
                                hexDigits,
                                "",
                                "",
                                "",
                                -1,
                                "...",
                                null
                        );

                cmapBuilder.append('<')
                        .append(code)
                        .append("> <")
                        .append(unicodeHex)
                        .append(">\n");
            }

            cmapBuilder.append("endbfchar\n");
        }

        cmapBuilder.append(
                "endcmap\n" +
                        "CMapName currentdict /CMap defineresource pop\n" +
                        "end\n" +
                        "end\n"
        );

        final String cmap =
                cmapBuilder.toString();

        final PdfDict font =
                new PdfDict();

        font.put(
                PdfName.TYPE,
                PdfName.FONT
        );

        font.put(
                PdfName.SUBTYPE,
                PdfName.TYPE3
        );

        font.putString(
                PdfName.BASE_FONT,
                "DocFontSource"
        );

        font.put(
                PdfName.FONT_MATRIX,
                numberArray(
                        0.001f,
                        0f,
                        0f,
                        0.001f,
                        0f,
                        0f
                )
        );

        // Sets the bounding box in glyph space. Left is 0, bottom and top come from the line's
        // metrics negated and scaled, and right is the widest glyph. With no runs, maxOrNull is
        // null and the right edge falls back to 0.
        font.put(
                PdfName.FONT_BBOX,
                numberArray(
                        0f,
                        -prepared.bottom * scaleFactor,
                        CollectionsKt.maxOrNull((Iterable<Float>) 
                                normalizedWidths
                        ) != null
                                ? CollectionsKt.maxOrNull((Iterable<Float>) 
                                normalizedWidths
                        )
                                : 0f,
                        -prepared.top * scaleFactor
                )
        );

        final PdfDict encoding =
                new PdfDict();

        encoding.put(
                PdfName.DIFFERENCES,
                fontArgument
        );

        font.put(
                PdfName.ENCODING,
                encoding
        );

        // FirstChar 1 and LastChar runs.size() cover exactly the codes assigned above.
        font.putInt(
                PdfName.FIRST_CHAR,
                1
        );

        font.putInt(
                PdfName.LAST_CHAR,
                runs.size()
        );

        final float[] widths =
                CollectionsKt.toFloatArray(
                        normalizedWidths
                );

        // W holds the same normalized widths in run order, passed to numberArray as a separate
        // copy.
        font.put(
                PdfName.W,
                numberArray(
                        Arrays.copyOf(
                                widths,
                                widths.length
                        )
                )
        );

        font.put(
                PdfName.CHAR_PROCS,
                fontResources
        );

        font.put(
                PdfName.FONT_DESCRIPTOR,
                new PdfDict()
        );

        // The ToUnicode stream carries the CMap text built above, written as UTF-8 by
        // createStream.
        font.putItem(
                PdfName.TO_UNICODE,
                createStream(
                        pdfDocument,
                        cmap
                )
        );

        return new PdfResult2(font, null);
    }

    /**
     * Wraps each float in a PdfFloat, keeping argument order; with no arguments it returns an
     * empty array.
     */
    public static PdfArray numberArray(
            final float... values
    ) {

        final PdfArray array =
                new PdfArray();

        for (final float value : values) {
            array.add(new PdfFloat(value));
        }

        return array;
    }

    /**
     * Formats value in lowercase base 16 and left-pads it with '0' up to minWidth. Longer results
     * are kept whole, so (300, 2) gives "12c" and (10, 4) gives "000a".
     */
    public static String toHexPadded(
            final int value,
            final int minWidth
    ) {

        // checkRadix only validates the fixed radix 16.
        CharsKt.checkRadix(16);

        return StringsKt.padStart(
                Integer.toString(value, 16),
                minWidth,
                '0'
        );
    }

    /**
     * Creates a stream owned by the document and writes content into it as UTF-8 through the
     * stream's output, closing that output before returning.
     */
    public static PdfStream createStream(
            final PdfDocument2 owner,
            final String content
    ) throws IOException {

        final PdfStream stream =
                new PdfStream(owner);

        final PdfOutputStream out =
                ((PdfStreamData) stream.dict).openOutputStream(
                        PdfName.LENGTH
                );

        try {

            final byte[] bytes =
                    content.getBytes(
                            Charsets.UTF_8
                    );

            out.write(bytes);

        } catch (final Throwable e) {

            // On a write failure, the output is closed with the exception attached and the
            // original error is rethrown.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(out, e);
            }
        }

        // The success path closes the output here; the failure path has already closed it above.
        out.close();

        return stream;
    }

    /**
     * Returns the input bytes unchanged when no entries are queued. Otherwise it parses them,
     * draws every entry onto its page, and returns the rewritten document; try-with-resources
     * closes the document after serialization.
     */
    public final byte[] renderPdf(final byte[] inputBytes) throws IOException {

        if (entries.isEmpty()) return inputBytes;

        final AssetManager assets =
                MyApplication.companion
                        .getAppContext()
                        .getApplicationContext()
                        .getAssets();

        // PDFBox-Android needs its resource loader initialised with a Context before documents are
        // parsed.
        PDFBoxResourceLoader.init(MyApplication.companion.getAppContext());

        // Reading the static field loads the document class before parsing.
        final int defaultMode = PdfDocument2.defaultMode;

        final DiskCache cache =
                new DiskCache(new DefaultConfig(1));

        final PdfByteSource byteSource =
                new PdfByteSource();

        byteSource.chunkSize = 1024;
        byteSource.chunks = null;

        // Exposes the whole input as a single chunk. Chunk size and total length both equal the
        // input length, and reading starts at position 0 of chunk 0.
        final ArrayList<byte[]> chunks = new ArrayList<>(1);
        byteSource.chunks = chunks;

        final int length = inputBytes.length;
        byteSource.chunkSize = length;
        byteSource.currentChunk = inputBytes;
        chunks.add(inputBytes);
        byteSource.position = 0L;
        byteSource.chunkOffset = 0;
        byteSource.length = length;
        byteSource.chunkIndex = 0;
        byteSource.lastChunkIndex = 0;

        final PdfParser parser =
                new PdfParser(byteSource, cache);

        parser.parse();

        try (final PdfDocument2 document = parser.getDocument()) {

            // LinkedHashMap keeps pages in the order each page first appears in entries, and each
            // page's list keeps entry order.
            final Map<Integer, List<ShapedTextRun>> entriesPerPage =
                    new LinkedHashMap<>();

            for (final ShapedTextRun entry : entries) {

                final List<ShapedTextRun> list =
                        entriesPerPage.computeIfAbsent(
                                entry.page,
                                key -> new ArrayList<>()
                        );

                list.add(entry);
            }

            for (final Map.Entry<Integer, List<ShapedTextRun>> entry :
                    entriesPerPage.entrySet()) {

                final int pageNumber =
                        entry.getKey();

                final List<ShapedTextRun> lines =
                        entry.getValue();

                // The page tree is rebuilt for each page group from the catalog's Pages
                // dictionary.
                final DocumentCatalog catalog =
                        document.getCatalog();

                final PageTree pageTree =
                        new PageTree(
                                (PdfDict) ((PdfDict) catalog.dict).get(PdfName.PAGES),
                                (PdfDocument2) catalog.document
                        );

                // The lookup receives the stored page number plus one, so an entry with page 0 is
                // looked up as 1.
                final PdfDict pageDict =
                        pageTree.findPage(pageNumber + 1, pageTree.root, 0);

                PageTree.checkPageType(pageDict);

                final ResourceCache resourceCache =
                        pageTree.document.resourceCache;

                final PdfPage page =
                        new PdfPage(pageDict, resourceCache);

                // One builder per page writes all of that page's lines.
                try (final PdfPageBuilder builder =
                             new PdfPageBuilder(
                                     document,
                                     page
                             )) {

                    for (final ShapedTextRun line : lines) {

                        float offsetX = line.x;

                        // Lines are split into chunks of 255 runs, the most one font from
                        // createPage can encode. Each chunk gets its own font and its own text
                        // block.
                        for (final List<TextCluster> chunk :
                                (List<List<TextCluster>>) (List) CollectionsKt.chunked(
                                        line.runs,
                                        255
                                )) {

                            // inTextMode enforces begin/end pairing: a chunk may only start while
                            // no text block is open, and the flag is set right after the begin
                            // operator.
                            if (builder.inTextMode) {
                                throw new IllegalStateException("Error: Nested beginText() calls are not allowed.");
                            }

                            builder.writeOperator("");

                            builder.inTextMode = true;

                            // A new font is built for every chunk and selected at the line's size.
                            builder.setFont(
                                    createPage(
                                            document,
                                            line,
                                            chunk
                                    ),
                                    line.size
                            );

                            final TextRenderMode[] renderModes = TextRenderMode.VALUES;

                            // Writes the number 3 and a space as the operand of the operator that
                            // follows.
                            final String mode =
                                    builder.numberFormat.format(3L);

                            final OutputStream output = builder.output;

                            final Charset charset = PdfCharsets.DEFAULT;

                            output.write(mode.getBytes(charset));

                            builder.output.write(32);

                            builder.writeOperator("");

                            final PdfRect cropBox = page.getCropBox();

                            // The y position is the crop-box height minus line.y. For example, a
                            // crop box from 0 to 842 with line.y 100 places the text at y 742.
                            builder.setTextMatrix(
                                    TextMatrix.translate(
                                            offsetX,
                                            cropBox.getUpperRightY() -
                                                    cropBox.getLowerLeftY() -
                                                    line.y
                                    )
                            );

                            // The chunk's codes follow '<', with each index formatted by
                            // GlyphCodeFormatter.
                            String code =
                                    "<"
                                            + CollectionsKt.joinToString(
                                                    CollectionsKt.getIndices((Collection) chunk),
                                                    "",
                                                    "",
                                                    "",
                                                    -1,
                                                    "...",
                                                    new GlyphCodeFormatter(this)
                                            )
                                            + "";

                            builder.output.write(code.getBytes(charset));

                            // Ending requires an open block. Once the end operator is written, the
                            // flag is cleared so the next chunk can begin.
                            if (!builder.inTextMode) {
                                throw new IllegalStateException("Error: You must call beginText() before calling endText.");
                            }

                            builder.writeOperator("");

                            builder.inTextMode = false;

                            // The next chunk starts where this one ends, found by summing the raw
                            // run widths. For example, runs 10 and 12.5 wide move offsetX from 40
                            // to 62.5.
                            double width = 0.0;

                            for (final TextCluster run : chunk) {
                                width += (double) run.width;
                            }

                            offsetX += (float) width;
                        }
                    }
                }
            }

            // The whole document, including the new content, is serialized into memory and
            // returned.
            final ByteArrayOutputStream out =
                    new ByteArrayOutputStream();

            try (out) {
                document.write(
                        out
                );

                return out.toByteArray();
            }
        }
    }
}
