/*
 * Passes template number 3 to CvPdfWriter; all of its behaviour is inherited.
 */
package mivirio.cvbuilder;

import android.content.Context;

/**
 * Counts the pages of the CV in template 3.
 */
public class PageCounterTemplateC extends CvPdfWriter {

    public PageCounterTemplateC(Context context) {
        super(context, 3);
    }
}
