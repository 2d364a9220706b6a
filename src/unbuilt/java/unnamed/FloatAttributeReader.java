/*
 * Wraps a PDF dictionary and reads single entries from it as a Float when the stored value is
 * numeric.
 */
package unnamed;

public final class FloatAttributeReader implements PdfPageSource {
    public final PdfDict source;

    public FloatAttributeReader(PdfDict source) {
        this.source = source;
    }

    @Override // unnamed.PdfPageSource
    public final PdfValue getSource() {
        return this.source;
    }

    public final Float readFloat(PdfKey key) {
        PdfValue value = this.source.lookup(key);
        // A non-numeric value, or a null from lookup, gives null instead of throwing.
        if (value instanceof PdfNumeric) {
            return Float.valueOf(((PdfNumeric) value).floatValue());
        }
        return null;
    }
}
