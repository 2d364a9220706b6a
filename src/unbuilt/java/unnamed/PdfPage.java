/*
 * Wraps one page dictionary of a PDF and answers questions about its content bytes, resources,
 * media box and visible box. The media box and resources are resolved from the dictionary on first
 * request and cached in fields. The visible box is recomputed on every call from the crop box and
 * the cached media box. Equality and hashing follow the identity of the wrapped dictionary.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PdfPage implements PdfPageSource, PdfPageProvider {

    public final PdfDict dictionary;
    public PdfResources resources;
    public PdfRectangle mediaBox;
    /**
     * Passed to PdfResources when resources are first built; it is null when the one-argument
     * constructor was used.
     */
    public PdfResourceCache fallbackResources;

    /**
     * Creates a page backed by the given dictionary.
     */
    public PdfPage(PdfDict dic) {
        dictionary = dic;
    }

    /**
     * Creates a page backed by the given dictionary; {@code fallbackResources} is handed to the
     * page's resources when they are created.
     */
    public PdfPage(PdfDict dict, PdfResourceCache fallbackResources) {
        this(dict);
        this.fallbackResources = fallbackResources;
    }

    @Override
    public PdfMatrix createEmptyList() {
        return new PdfMatrix();
    }

    @Override
    public PdfRectangle getCropBox() {
        return computeVisibleBox();
    }

    @Override
    public InputStream getContentStream() {
        // A single stream is returned as is, and an array becomes one concatenated stream.
        // Anything else, including a missing entry, yields an empty stream.
        PdfObject content = dictionary.getItem(PdfName.CONTENTS);
        if (content instanceof PdfString) {
            return ((PdfString) content).createInputStream();
        }
        if (content instanceof PdfArray) {
            PdfArray array = (PdfArray) content;
            if (array.items.size() > 0) {
                // End of line
                byte[] eol = {(byte) '\n'};
                List<InputStream> inputStreams = new ArrayList<>();
                for (int i = 0; i < array.items.size(); i++) {
                    PdfObject pdfObject = array.getObject(i);
                    // Non-stream array elements are skipped, and each kept stream is followed by a
                    // newline, so streams A and B read as A, newline, B, newline.
                    if (pdfObject instanceof PdfString) {
                        PdfString stream = (PdfString) pdfObject;
                        inputStreams.add(stream.createInputStream());
                        // Separates consecutive content streams
                        inputStreams.add(new ByteArrayInputStream(eol));
                    }
                }
                return new SequenceInputStream(Collections.enumeration(inputStreams));
            }
        }
        return new ByteArrayInputStream(new byte[0]);
    }

    @Override
    public PdfResources getPageResources() {
        // Cached only on success: if the resources entry is not a dictionary, null is returned and
        // the lookup repeats on the next call.
        if (resources == null) {
            PdfObject resourcesDic = PdfObjectResolver.resolve(PdfName.RESOURCES, dictionary);
            if (resourcesDic instanceof PdfDict) {
                resources = new PdfResources((PdfDict) resourcesDic, fallbackResources);
            }
        }
        return resources;
    }


    public PdfRectangle computeVisibleBox() {
        // use the crop box to determine the visible area
        PdfRectangle visibleBox;
        PdfObject cropBox = PdfObjectResolver.resolve(PdfName.CROP_BOX, dictionary);
        // Worked example: media box 0 0 612 792 and crop box 10 -5 700 500 give 10 0 612 500, the
        // larger lower-left and the smaller upper-right corners.
        if (cropBox instanceof PdfArray) {
            PdfRectangle rectangle = new PdfRectangle((PdfArray) cropBox);

            // intersect the crop box with the media box
            PdfRectangle mediaBox = getMediaBox();
            visibleBox = new PdfRectangle(0, 0, 0, 0);
            visibleBox.array.set(0, new PdfFloat(Math.max(mediaBox.getLowerLeftX(), rectangle.getLowerLeftX())));
            visibleBox.array.set(1, new PdfFloat(Math.max(mediaBox.getLowerLeftY(), rectangle.getLowerLeftY())));
            visibleBox.array.set(2, new PdfFloat(Math.min(mediaBox.getUpperRightX(), rectangle.getUpperRightX())));
            visibleBox.array.set(3, new PdfFloat(Math.min(mediaBox.getUpperRightY(), rectangle.getUpperRightY())));
        } else {
            // if no crop box then just return the media box
            visibleBox = getMediaBox();
        }
        return visibleBox;
    }

    /**
     * This will get the underlying PDF dictionary that this class acts as a wrapper for.
     *
     */
    @Override
    public PdfObject getCosObject() {
        return dictionary;
    }

    @Override
    public boolean equals(Object other) {
        // Compares the wrapped dictionaries by reference, and hashCode uses that same dictionary,
        // so two pages over one dictionary are equal and hash alike.
        return other instanceof PdfPage
                && ((PdfPage) other).dictionary == this.dictionary;
    }

    @Override
    public int hashCode() {
        return dictionary.hashCode();
    }

    public PdfRectangle getMediaBox() {
        if (mediaBox == null) {
            PdfObject mediaBox = PdfObjectResolver.resolve(PdfName.MEDIA_BOX, dictionary);
            if (mediaBox instanceof PdfArray) {
                this.mediaBox = new PdfRectangle((PdfArray) mediaBox);
            } else {
                Log.d("PdfBox-Android", "Can't find MediaBox, will use U.S. Letter");
                // When no media-box array resolves, this falls back to the Letter rectangle and
                // caches it, so the log line appears once per instance.
                this.mediaBox = PdfRectangle.LETTER;
            }
        }
        return this.mediaBox;
    }

    public boolean hasContents() {
        PdfObject contents = dictionary.getItem(PdfName.CONTENTS);

        // An array counts as content when it has any items, even if none is a stream.
        return contents instanceof PdfString
                ? ((PdfString) contents).entries.size() > 0
                : contents instanceof PdfArray && ((PdfArray) contents).items.size() > 0;
    }
}
