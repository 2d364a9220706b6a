// Stand-in for PdfBox-Android's resource loader: the stand-in reader needs no resources.
package com.tom_roush.pdfbox.android;

import android.content.Context;

public final class PDFBoxResourceLoader {
    private PDFBoxResourceLoader() {
    }

    /**
     * Empty here; PdfBox-Android's init keeps the context for loading its bundled resources.
     */
    public static void init(Context context) {
    }
}
