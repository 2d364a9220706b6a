/*
 * Base for values with a label and code; the label supplies both its PDF name and its string form.
 */
package unnamed;

public abstract class NamedValue implements PdfPageSource {
    public abstract String getLabel();

    public abstract int getCode();

    @Override
    public final PdfObject toPdfObject() {
        return PdfName.of(getLabel());
    }

    @Override
    public final String toString() {
        return getLabel();
    }
}
