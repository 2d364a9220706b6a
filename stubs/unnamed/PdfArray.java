// Stand-in for PdfBox-Android's COSArray, under the name PdfTextRenderer calls it by.
package unnamed;

import java.util.ArrayList;

public final class PdfArray {
    public final ArrayList<Object> items = new ArrayList<>();

    public void add(Object item) {
        items.add(item);
    }
}
