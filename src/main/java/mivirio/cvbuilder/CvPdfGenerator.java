/*
 * A CvPdfWriter fixed to template 1, which forTemplate returns for index 1.
 */
package mivirio.cvbuilder;

import android.content.Context;

/**
 * Writes and measures the CV in template 1, the default template.
 */
public class CvPdfGenerator extends CvPdfWriter {

    public CvPdfGenerator(Context context) {
        super(context, 1);
    }
}
