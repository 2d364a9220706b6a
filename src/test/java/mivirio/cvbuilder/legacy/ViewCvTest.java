/*
 * Builds a CV long enough for more than one page and checks that ViewCv writes the pdf to the
 * cache and pages through it. All three pdf shadows are needed: the document writes the file and
 * the renderer counts its pages.
 */
package mivirio.cvbuilder.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewCv;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfShadows.ShadowPdfDocument.class, PdfShadows.ShadowPdfRenderer.class,
        PdfShadows.ShadowPage.class})
public class ViewCvTest {

    // The CV pdf is written to the cache directory and paged through
    @Test
    public void cvIsWrittenAndPaged() {
        Context app = RuntimeEnvironment.getApplication();
        StringBuilder details = new StringBuilder();
        // Eighty repeated lines push the career description past one page, which is what makes the
        // next-page button appear.
        for (int i = 0; i < 80; i++) details.append("Led the weekly stock count and trained new staff.\n");
        app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0).edit()
                .putString(app.getString(R.string.contact_key_name), "Jane Smith")
                .putString(app.getString(R.string.career1_key_company), "High Street Stores")
                .putString(app.getString(R.string.career1_key_description), details.toString())
                .putBoolean(app.getString(R.string.view_cv_key_paper_size_selected), true)
                .apply();

        ViewCv viewer = Robolectric.buildActivity(ViewCv.class).setup().get();

        // A non-empty file under the pdf_file_name string shows the document was written.
        assertTrue(new File(app.getCacheDir(), app.getString(R.string.pdf_file_name)).length() > 0);
        // On the first page, the previous button is hidden and the next button is shown.
        assertEquals(View.GONE, viewer.findViewById(R.id.prevPage).getVisibility());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.nextPage).getVisibility());

        viewer.findViewById(R.id.nextPage).performClick();
        // After one step forward, going back is possible, so the previous button shows.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.prevPage).getVisibility());
    }
}
