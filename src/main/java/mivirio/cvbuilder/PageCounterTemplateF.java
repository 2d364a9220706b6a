/*
 * Passes template number 6 to CvPdfWriter; all of its behaviour is inherited.
 */
package mivirio.cvbuilder;

import android.content.Context;

/**
 * Counts the pages of the CV in template 6.
 */
public class PageCounterTemplateF extends CvPdfWriter {

    public PageCounterTemplateF(Context context) {
        super(context, 6);
    }
}
