/*
 * Wraps a PDF dictionary and reads typed entries from it, returning null when an entry is absent
 * or has another type. The no-argument constructor creates a new dictionary whose type is set to
 * page. Flags are read from the dictionary once and then cached.
 */
package unnamed;

public final class PdfDictionaryWrapper implements PdfPageSource {
    public final PdfDict dictionary;
    public float maxLuminosity = Float.NEGATIVE_INFINITY;
    /**
     * -1 means the flags have not been read yet, so a stored flags value of -1 is read again on
     * each call.
     */
    public int flagsCache = -1;

    public PdfDictionaryWrapper() {
        this.dictionary = new PdfDict();
        this.dictionary.putName(PdfName.TYPE, PdfName.PAGE);
    }

    public PdfDictionaryWrapper(PdfDict dictionary) {
        this.dictionary = dictionary;
    }

    public final PdfRectangle getRectangle() {
        PdfArray array = this.dictionary.getArray(PdfName.RECT);
        if (array != null) {
            return new PdfRectangle(array);
        }
        return null;
    }

    public final PdfStream getStreamEntry() {
        PdfObject obj = this.dictionary.getObject(PdfName.STREAM);
        if (obj instanceof PdfString) {
            return new PdfStream((PdfString) obj);
        }
        return null;
    }

    public final String getNameEntry() {
        PdfObject obj = this.dictionary.getObject(PdfName.NAME);
        if (obj instanceof PdfName) {
            return ((PdfName) obj).value;
        }
        return null;
    }

    public final PdfID getIdentifier() {
        // This cast throws ClassCastException if the entry exists but is not a dictionary.
        PdfDict idDict = (PdfDict) this.dictionary.getObject(PdfName.ID_DICT);
        if (idDict != null) {
            byte[] idBytes = ((PdfBytes) idDict.getObject(PdfName.ID)).value;
            // An ID byte array shorter than 12 yields null.
            if (idBytes.length >= 12) {
                return new PdfID(idBytes, 18);
            }
        }
        return null;
    }

    @Override
    public final PdfObject getPdfObject() {
        return this.dictionary;
    }

    /**
     * For example, cached flags 6 and hasFlag(4) give true because 6 & 4 is 4; missing flags count
     * as 0.
     */
    public final boolean hasFlag(int flag) {
        int cachedFlags = this.flagsCache;
        if (cachedFlags == -1) {
            cachedFlags = this.dictionary.getIntValue(PdfName.FLAGS, null, 0);
            this.flagsCache = cachedFlags;
        }
        return (cachedFlags & flag) != 0;
    }
}
