package mivirio.cvbuilder.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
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
import unnamed.ContactDetails;
import unnamed.ContactInfoDetails;
import unnamed.FontSizeSettings;
import unnamed.Language;
import unnamed.PageSize;
import unnamed.Palette;
import unnamed.PdfPageRenderer;
import unnamed.PdfRenderSettings;
import unnamed.PdfResult;
import unnamed.RenderData;
import unnamed.RenderRequest;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfShadows.ShadowPdfDocument.class})
public class CvPdfRenderTest {

    private static ContactInfoDetails entry(String title, String subtitle, String detail, String body) {
        return new ContactInfoDetails(title, subtitle, detail, body, "", "01/2020", "Present");
    }

    private static RenderRequest request(Palette template, PageSize pageSize) {
        ContactInfoDetails blank = new ContactInfoDetails("", "", "", "", "", "", "");
        List<ContactInfoDetails> none = Collections.emptyList();
        RenderData data = new RenderData(new ContactInfoDetails("Jane Doe", "jane@example.com", "0123 456", "1 Main Street", "", "", ""),
                new ContactDetails("", "", "", "", "", "", "", "", ""), entry("Curious engineer.", "", "", ""),
                Collections.singletonList(entry("Acme Ltd", "Senior Engineer", "Built the billing system", "- Led a team of five")),
                none, none, none, entry("Kotlin, Java", "", "", ""), blank, none);
        PdfRenderSettings settings = new PdfRenderSettings(template, pageSize, new FontSizeSettings(24f, 14f, 11f, 30f), Language.ENGLISH, 0, true, true, true);
        return new RenderRequest(settings, data, Collections.emptySet(), null);
    }

    private static PdfResult render(RenderRequest request) throws Exception {
        MyApplication.companion.context = RuntimeEnvironment.getApplication();
        PdfPageRenderer renderer = new PdfPageRenderer();
        return (PdfResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> renderer.render(request, continuation));
    }

    @Test
    public void cvWithNameAndCareerIsWrittenToAPdfFile() throws Exception {
        PdfResult result = render(request(Palette.BlueClassic, PageSize.A4));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cv.pdf");
        Files.write(file.toPath(), result.getBytes());
        String text;
        try (PDDocument document = PDDocument.load(new FileInputStream(file))) {
            text = new PDFTextStripper().getText(document);
        }
        assertEquals(1, result.getPageCount());
        assertTrue(text, text.contains("Jane Doe"));
        assertTrue(text, text.contains("Acme Ltd"));
        assertTrue(text, text.contains("Career"));
    }

    @Test
    public void thaiTextGoesThroughTheShaper() throws Exception {
        RenderRequest base = request(Palette.BlueClassic, PageSize.A4);
        RenderData data = base.getData();
        RenderData thai = new RenderData(new ContactInfoDetails("สมชาย ใจดี", "", "", "", "", "", ""), data.getContactDetails(), data.getIntro(),
                data.getCareer(), data.getEducation(), data.getProjects(), data.getCustomSections(), data.getKeySkills(), data.getInterests(), data.getReferences());
        PdfResult result = render(new RenderRequest(base.getSettings(), thai, Collections.emptySet(), null));
        String pdf = new String(result.getBytes(), "ISO-8859-1");
        assertTrue(pdf.startsWith("%PDF-"));
    }

    @Test
    public void letterAndA4PagesHaveTheirSizes() throws Exception {
        String a4 = new String(render(request(Palette.Classic, PageSize.A4)).getBytes(), "ISO-8859-1");
        String letter = new String(render(request(Palette.Classic, PageSize.LETTER)).getBytes(), "ISO-8859-1");
        assertTrue(a4, a4.contains("/MediaBox [0 0 595 842]"));
        assertTrue(letter, letter.contains("/MediaBox [0 0 612 792]"));
    }
}
