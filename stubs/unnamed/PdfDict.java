// Stand-in for PdfBox-Android's COSDictionary, under the name PdfTextRenderer calls it by.
package unnamed;

import java.util.LinkedHashMap;

/**
 * A null value stays mapped here; PdfBox's COSDictionary removes the key instead.
 */
public class PdfDict {
    public final LinkedHashMap<PdfName, Object> items = new LinkedHashMap<>();

    public void put(PdfName key, Object value) {
        items.put(key, value);
    }

    public void putItem(PdfName key, Object value) {
        items.put(key, value);
    }

    public void putInt(PdfName key, int value) {
        items.put(key, value);
    }

    public void putString(PdfName key, String value) {
        items.put(key, PdfName.of(value));
    }

    public Object get(PdfName key) {
        return items.get(key);
    }
}
