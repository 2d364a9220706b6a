/*
 * Robolectric tests for PdfPageRenderer's output. A fixed RenderRequest is rendered inside
 * runBlocking, and the resulting bytes are read as ISO-8859-1 text, one char per byte, so PDF
 * operators can be searched as strings. The FailingPdfDocument shadow, installed for the class
 * through @Config, makes a chosen number of writes throw and otherwise defers to the shadow in
 * PdfShadows. The tests check the error path, the page MediaBox for each page size, one template's
 * centred section title, that every template renders one page, and the Paint.Style switch table.
 */
package mivirio.cvbuilder.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.legacy.PdfShadows;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import unnamed.ContactDetails;
import unnamed.ContactInfoDetails;
import unnamed.FontSizeSettings;
import unnamed.AppLanguage;
import unnamed.PageSize;
import unnamed.PaintSwitchMaps;
import unnamed.Palette;
import unnamed.PdfPageRenderer;
import unnamed.PdfRenderSettings;
import unnamed.PdfResult;
import unnamed.RenderData;
import unnamed.RenderRequest;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CvPdfRenderTest.FailingPdfDocument.class})
public class CvPdfRenderTest {

    /** Writes the pdf as the legacy shadow does, but fails the writes a test asks it to. */
    @Implements(PdfDocument.class)
    public static class FailingPdfDocument extends PdfShadows.ShadowPdfDocument {
        /**
         * Static so that every shadow instance the renderer creates reads the same count; a test
         * sets it before rendering.
         */
        static int failures;

        @Implementation
        @Override
        protected void writeTo(OutputStream out) throws IOException {
            // Each failing call uses up one failure, so a count of 1 fails only the next write and
            // later writes go through to the legacy shadow.
            if (failures > 0) {
                failures--;
                throw new IOException("disk full");
            }
            super.writeTo(out);
        }
    }

    // Every entry gets the same date range, 01/2020 to Present, in the sixth and seventh fields.
    private static ContactInfoDetails entry(String title, String subtitle, String detail, String body) {
        return new ContactInfoDetails(title, subtitle, detail, body, "", "01/2020", "Present");
    }

    private static RenderRequest request(Palette template, PageSize pageSize) {
        ContactInfoDetails blank = new ContactInfoDetails("", "", "", "", "", "", "");
        List<ContactInfoDetails> none = Collections.emptyList();
        // Besides contact details, the data holds a statement, one career entry and a skills
        // entry; every list section is empty and the remaining entry is blank.
        RenderData data = new RenderData(new ContactInfoDetails("Jane Doe", "jane@example.com", "0123 456", "1 Main Street", "", "", ""),
                new ContactDetails("", "", "", "", "", "", "", "", ""), entry("Curious engineer.", "", "", ""),
                Collections.singletonList(entry("Acme Ltd", "Senior Engineer", "Built the billing system", "- Led a team of five")),
                none, entry("Kotlin, Java", "", "", ""), none, none, blank, none);
        PdfRenderSettings settings = new PdfRenderSettings(template, pageSize, new FontSizeSettings(24f, 14f, 11f, 30f), AppLanguage.ENGLISH, 0, true, true, true);
        // No extra items and no callback are passed, so only the data above shapes the page.
        return new RenderRequest(settings, data, Collections.emptySet(), null, Collections.emptyList());
    }

    private static PdfResult render(RenderRequest request) throws Exception {
        // The renderer reads the application context from this static, so it is set before each
        // render.
        MyApplication.appContext = RuntimeEnvironment.getApplication();
        PdfPageRenderer renderer = new PdfPageRenderer();
        // runBlocking bridges the suspend render to Java and returns its result as Object, hence
        // the cast.
        return (PdfResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> renderer.render(request, continuation));
    }

    @Test
    public void aFailedWriteIsRethrownAndTheNextRenderWorks() throws Exception {
        FailingPdfDocument.failures = 1;
        try {
            render(request(Palette.BlueClassic, PageSize.A4));
            // Reached only if the render returned normally, which would fail the test.
            fail("the write error is rethrown");
        } catch (IOException expected) {
            assertEquals("disk full", expected.getMessage());
        }
        // The failure count is now 0, so a second render succeeds and yields one page, showing the
        // failed render left no broken state.
        assertEquals(1, render(request(Palette.BlueClassic, PageSize.A4)).getPageCount());
    }

    @Test
    public void letterAndA4PagesHaveTheirSizes() throws Exception {
        String a4 = new String(render(request(Palette.Classic, PageSize.A4)).getBytes(), "ISO-8859-1");
        String letter = new String(render(request(Palette.Classic, PageSize.LETTER)).getBytes(), "ISO-8859-1");
        // A4 is 595 by 842 points and US Letter 612 by 792, so each MediaBox shows which size was
        // used.
        assertTrue(a4, a4.contains("/MediaBox [0 0 595 842]"));
        assertTrue(letter, letter.contains("/MediaBox [0 0 612 792]"));
    }

    @Test
    public void blueClassicSectionTitlesAreCentredAndEveryTemplateRenders() throws Exception {
        String pdf = new String(render(request(Palette.BlueClassic, PageSize.A4)).getBytes(), "ISO-8859-1");
        // Cuts the output just before the Career title is drawn.
        String career = pdf.substring(0, pdf.indexOf("(Career) Tj"));
        // The last BT before that point opens the text object that draws the title, so its
        // operands hold the title's position.
        String[] operands = career.substring(career.lastIndexOf("BT ")).split(" ");
        // "BT /F1 size Tf x y Td": the title is drawn at the middle of the 595-wide page
        assertEquals(pdf, 297.5f, Float.parseFloat(operands[4]), 0.01f);
        assertTrue(pdf, pdf.contains("Acme Ltd"));
        // The renderer picks each template's header, box and background by its ordinal
        for (Palette template : Palette.values()) assertEquals(template.name(), 1, render(request(template, PageSize.A4)).getPageCount());
    }

    @Test
    public void thePaintStyleTableMapsTheStrokeStyleToItsCase() {
        // Entries for styles with no case keep the int array's default 0, so FILL reads 0 while
        // STROKE maps to case 1.
        assertEquals(1, PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Style[Paint.Style.STROKE.ordinal()]);
        assertEquals(0, PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Style[Paint.Style.FILL.ordinal()]);
    }
}
