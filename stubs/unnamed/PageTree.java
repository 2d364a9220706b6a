// Stand-in for PdfBox-Android's PDPageTree, under the name PdfTextRenderer calls it by.
package unnamed;

import java.util.List;

public final class PageTree {
    public final PdfDict root;
    public final PdfDocument2 document;

    public PageTree(PdfDict root, PdfDocument2 document) {
        this.root = root;
        this.document = document;
    }

    /** The page of the given 1-based number. */
    public PdfDict findPage(int pageNumber, PdfDict node, int pagesBefore) {
        // Ignores node and pagesBefore and indexes the flat page list, where PdfBox walks the page
        // tree down from node.
        List<PdfDict> pages = document.pages;
        if (pageNumber < 1 || pageNumber > pages.size()) {
            throw new IndexOutOfBoundsException("Index out of bounds: " + (pageNumber - 1));
        }
        return pages.get(pageNumber - 1);
    }

    public static void checkPageType(PdfDict page) {
        if (page == null) {
            throw new IllegalStateException("Expected 'Page' but found null");
        }
    }
}
