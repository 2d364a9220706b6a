/*
 * Follows a cover letter from typed paragraph to emailed pdf. ShadowPdfDocument makes the written
 * pdf plain text, so the test can read the drawn sentence back from the cache file. The seeded
 * name and email flow into the file name and the recipient.
 */
package mivirio.cvbuilder.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import mivirio.cvbuilder.CoverLetter;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.TabViewPager;

/**
 * Only the document shadow is needed here; nothing renders the letter back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfShadows.ShadowPdfDocument.class})
public class CoverLetterTest {

    // A paragraph typed in the pager goes into the letter, which is emailed as a named pdf
    @Test
    public void paragraphIsWrittenAndLetterEmailed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The name feeds the pdf file name and the email feeds EXTRA_EMAIL, so both must be stored
        // before the letter is built.
        app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0).edit()
                .putString(app.getString(R.string.contact_key_name), "Jane Smith")
                .putString(app.getString(R.string.contact_key_email), "jane@example.com")
                .apply();
        CoverLetter letter = Robolectric.buildActivity(CoverLetter.class).setup().get();

        letter.findViewById(R.id.cover_letter_paragraph_one).performClick();
        Intent open = shadowOf(letter).getNextStartedActivity();
        ActivityController<TabViewPager> pager = Robolectric.buildActivity(TabViewPager.class, open).setup();
        ((EditText) pager.get().findViewById(R.id.info_text_input)).setText("I am applying for the role of buyer.");
        // Pause and stop save the typed paragraph where the letter reads it.
        pager.pause().stop();

        letter.findViewById(R.id.cover_letter_save).performClick();
        // Item 1 of the save dialog's list is the email choice; idling lets the pdf get written
        // and the chooser get started.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // The expected file name is the contact name followed by " - Cover Letter.pdf", inside the
        // cache directory.
        File pdf = new File(letter.getCacheDir(), "Jane Smith - Cover Letter.pdf");
        assertTrue(pdf.exists());
        // ISO-8859-1 maps each byte to one char, and this sentence has no parentheses or
        // backslashes to escape, so it appears verbatim inside a Tj string.
        String content = new String(java.nio.file.Files.readAllBytes(pdf.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(content.contains("I am applying for the role of buyer."));

        Intent chooser = shadowOf(letter).getNextStartedActivityForResult().intent;
        // The chooser wraps the real email intent in EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("jane@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The stream URI percent-encodes the space in the file name, so the check looks for "%20".
        assertTrue(((Uri) email.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith("Cover%20Letter.pdf"));
    }
}
