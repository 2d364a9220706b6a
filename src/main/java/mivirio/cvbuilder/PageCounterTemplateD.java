/*
 * Passes template number 4 to CvPdfWriter; all of its behaviour is inherited.
 */
package mivirio.cvbuilder;

import android.content.Context;

/**
 * Counts the pages of the CV in template 4.
 */
public class PageCounterTemplateD extends CvPdfWriter {

    public PageCounterTemplateD(Context context) {
        super(context, 4);
    }
}
