// Stand-in for PdfBox-Android's PDDocument: a small reader that keeps a file's streams, inflated.
package com.tom_roush.pdfbox.pdmodel;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class PDDocument implements Closeable {
    private final List<byte[]> streams;

    private PDDocument(List<byte[]> streams) {
        this.streams = streams;
    }

    /** The file's streams in file order; FlateDecode streams are inflated. */
    public List<byte[]> getStreams() {
        return streams;
    }

    /**
     * Unlike PDFBox, which parses the cross-reference table and objects, this only scans for
     * stream...endstream pairs, inflates a stream when the text since the nearest preceding "obj"
     * holds /FlateDecode, and keeps data under other filters undecoded.
     */
    public static PDDocument load(InputStream input) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = input.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        byte[] data = buffer.toByteArray();
        // Latin-1 maps each byte to one char, so string offsets are byte offsets.
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Error: Header doesn't contain versioninfo");
        }
        List<byte[]> streams = new ArrayList<>();
        int from = 0;
        int start;
        while ((start = text.indexOf("stream", from)) != -1) {
            if (start >= 3 && text.startsWith("end", start - 3)) {
                from = start + 6;
                continue;
            }
            int dataStart = start + 6;
            if (text.startsWith("\r\n", dataStart)) {
                dataStart += 2;
            } else if (text.startsWith("\n", dataStart) || text.startsWith("\r", dataStart)) {
                dataStart += 1;
            }
            int end = text.indexOf("endstream", dataStart);
            if (end == -1) {
                break;
            }
            int dictStart = text.lastIndexOf("obj", start);
            String dict = text.substring(Math.max(dictStart, 0), start);
            byte[] raw = java.util.Arrays.copyOfRange(data, dataStart, end);
            streams.add(dict.contains("/FlateDecode") ? inflate(raw) : raw);
            from = end + 9;
        }
        return new PDDocument(streams);
    }

    private static byte[] inflate(byte[] raw) throws IOException {
        Inflater inflater = new Inflater();
        inflater.setInput(raw);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(chunk);
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(chunk, 0, count);
            }
        } catch (DataFormatException e) {
            throw new IOException("Cannot inflate stream", e);
        } finally {
            inflater.end();
        }
        return out.toByteArray();
    }

    /**
     * Releases nothing here; PDFBox's close frees the document's resources.
     */
    @Override
    public void close() {
    }
}
