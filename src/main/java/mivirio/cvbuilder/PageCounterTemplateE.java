/*
 * Passes template number 5 to CvPdfWriter; all of its behaviour is inherited.
 */
package mivirio.cvbuilder;

import android.content.Context;

/**
 * Counts the pages of the CV in template 5.
 */
public class PageCounterTemplateE extends CvPdfWriter {

    public PageCounterTemplateE(Context context) {
        super(context, 5);
    }
}
