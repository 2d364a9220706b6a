/*
 * Passes template number 7 to CvPdfWriter; all of its behaviour is inherited.
 */
package mivirio.cvbuilder;

import android.content.Context;

/**
 * Counts the pages of the CV in template 7.
 */
public class PageCounterTemplateG extends CvPdfWriter {

    public PageCounterTemplateG(Context context) {
        super(context, 7);
    }
}
