/*
 * Works in two passes. layout reads every stored CV value, wraps it and records each line with its
 * page, position, size and heading flag. write then draws those lines page by page into a
 * PdfDocument, and countPages runs only the first pass. Each pass resets the layout state first,
 * so calls can repeat on one instance and always reflect the current preferences.
 */
package mivirio.cvbuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lays the stored CV out on pages in one of the eight templates and writes it as a pdf. The
 * templates differ in their heading colour and in whether headings are centred. The flag chooses
 * template 2 over template 0.
 */
public class CvPdfWriter {

    // Heading colours of templates 0 to 7
    private static final int[] ACCENTS = {Color.BLACK, Color.rgb(0, 70, 140),
            Color.rgb(0, 110, 90), Color.rgb(150, 30, 30), Color.rgb(90, 40, 130),
            Color.rgb(60, 60, 60), Color.rgb(180, 90, 0), Color.rgb(20, 100, 160)};

    protected final Context context;
    /**
     * Indexes ACCENTS, so it must lie in 0 to 7; forTemplate clamps it, but the int constructor
     * does not.
     */
    private final int template;
    private final AppPreferences prefs;
    private final LineCounter lineCounter;

    // One line of text placed on a page
    private static final class Line {
        final int page;
        final float x;
        final float y;
        final String text;
        final int size;
        final boolean heading;

        Line(int page, float x, float y, String text, int size, boolean heading) {
            this.page = page;
            this.x = x;
            this.y = y;
            this.text = text;
            this.size = size;
            this.heading = heading;
        }
    }

    /**
     * Filled by layout and read by write. page is the 0-based index of the last page used, and y
     * is the baseline of the last line placed.
     */
    private final List<Line> lines = new ArrayList<>();
    private int page;
    private float y;
    private int pageWidth;
    private int pageHeight;
    private int margin;

    public CvPdfWriter(Context context, boolean secondLayout) {
        this(context, secondLayout ? 2 : 0);
    }

    CvPdfWriter(Context context, int template) {
        this.context = context;
        this.template = template;
        this.prefs = new AppPreferences(context);
        this.lineCounter = new LineCounter(context);
    }

    static CvPdfWriter forTemplate(Context context, int template) {
        // Index 1 gets CvPdfGenerator, and other values are clamped, so 9 becomes 7 and -3 becomes
        // 0.
        return template == 1 ? new CvPdfGenerator(context)
                : new CvPdfWriter(context, Math.max(0, Math.min(7, template)));
    }

    /** Resets the font and margin sizes to the template's defaults */
    public void x() {
        CvSectionWriter writer = new CvSectionWriter(context);
        // These writes replace any sizes the user stored; layout falls back to the same four
        // lineCounter values only while nothing is stored.
        writer.c(R.string.cv_setting_key_name_font, lineCounter.k());
        writer.c(R.string.cv_setting_key_title_font, lineCounter.m());
        writer.c(R.string.cv_setting_key_normal_font, lineCounter.l());
        writer.c(R.string.cv_setting_key_margin, lineCounter.j());
    }

    public int countPages() {
        layout();
        // Adds one because page is 0-based, so lines on pages 0 and 1 give 2. An empty CV still
        // counts as one page.
        return page + 1;
    }

    public void write(File file) {
        layout();
        PdfDocument document = new PdfDocument();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // Every page from 0 to page is started, so an empty CV gives one blank page; pdf page
        // numbers start at 1.
        for (int p = 0; p <= page; p++) {
            PdfDocument.Page pdfPage = document.startPage(
                    new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, p + 1).create());
            for (Line line : lines) {
                if (line.page != p) continue;
                paint.setTextSize(line.size);
                // Headings take the template's accent colour in bold, and body text stays black
                // and regular.
                paint.setColor(line.heading ? ACCENTS[template] : Color.BLACK);
                paint.setTypeface(line.heading ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                pdfPage.getCanvas().drawText(line.text, line.x, line.y, paint);
            }
            document.finishPage(pdfPage);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            // No partial or stale pdf is left for the caller to open as written.
            file.delete();
        } finally {
            document.close();
        }
    }

    private String read(int keyId) {
        return prefs.getPreference(keyId).trim();
    }

    private boolean headingsCentred() {
        // Odd templates (1, 3, 5 and 7) centre headings, and even ones align them to the margin.
        return template % 2 == 1;
    }

    private void layout() {
        lines.clear();
        page = 0;
        int sideA = prefs.f(842);
        int sideB = prefs.h(595);
        // Portrait whatever order the two sizes were stored in, as in the cover letter.
        pageWidth = Math.min(sideA, sideB);
        pageHeight = Math.max(sideA, sideB);
        margin = prefs.g(lineCounter.j());
        y = margin;

        int nameSize = prefs.d(lineCounter.k());
        int titleSize = prefs.i(lineCounter.m());
        int normalSize = prefs.e(lineCounter.l());

        // The name is laid out as a heading, so it also takes the accent colour and centring.
        addText(read(R.string.contact_key_name), nameSize, true);
        addText(join(" | ", read(R.string.contact_key_email), read(R.string.contact_key_mobile),
                read(R.string.contact_key_address)), normalSize, false);

        addSection(context.getString(R.string.action_intro_title), read(R.string.intro_key),
                titleSize, normalSize);
        addSection(context.getString(R.string.action_key_skills), read(R.string.key_skills_key),
                titleSize, normalSize);

        SectionData data = new SectionData();
        StringBuilder career = new StringBuilder();
        for (int[] row : data.getCareer()) {
            // Each career row becomes a heading of fields 1 and 0, a date range of fields 4 and 5,
            // then fields 2 and 3. For example, join(" - ", "A", "") gives just "A".
            appendEntry(career, join(" - ", read(row[1]), read(row[0])),
                    join(" to ", read(row[4]), read(row[5])), read(row[2]), read(row[3]));
        }
        addSection(context.getString(R.string.action_career_history), career.toString(),
                titleSize, normalSize);

        StringBuilder education = new StringBuilder();
        for (int[] row : data.getEducation()) {
            appendEntry(education, join(" - ", read(row[1]), read(row[0])),
                    join(" to ", read(row[4]), read(row[5])), read(row[2]), read(row[3]));
        }
        addSection(context.getString(R.string.action_education), education.toString(),
                titleSize, normalSize);

        StringBuilder projects = new StringBuilder();
        for (int[] row : data.getProjects()) {
            // Project rows use field 0 as the heading, fields 2 and 3 as the dates and field 1 as
            // the text.
            appendEntry(projects, read(row[0]), join(" to ", read(row[2]), read(row[3])),
                    read(row[1]), "");
        }
        addSection(context.getString(R.string.action_projects), projects.toString(),
                titleSize, normalSize);

        addSection(context.getString(R.string.action_interests), read(R.string.interests_key),
                titleSize, normalSize);
        // Skipped unless both the user's title and details are set, because addSection needs a
        // title too.
        addSection(read(R.string.user_named_key_title), read(R.string.user_named_key_details),
                titleSize, normalSize);

        StringBuilder references = new StringBuilder();
        for (int[] row : data.getReferences()) {
            // Reference rows: field 0, then fields 1 and 2 joined by a comma, then fields 3 and 4
            // joined by a bar.
            appendEntry(references, read(row[0]), join(", ", read(row[1]), read(row[2])),
                    join(" | ", read(row[3]), read(row[4])), "");
        }
        addSection(context.getString(R.string.action_references), references.toString(),
                titleSize, normalSize);
    }

    // Joins the non-empty parts
    static String join(String separator, String... parts) {
        // Parts must not be null. join(" | ", "", "b", "c") gives "b | c", and all-empty parts
        // give "".
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (part.isEmpty()) continue;
            if (joined.length() > 0) joined.append(separator);
            joined.append(part);
        }
        return joined.toString();
    }

    // Adds an entry's non-empty parts, one per line, with a blank line between entries
    private static void appendEntry(StringBuilder section, String... parts) {
        String entry = join("\n", parts);
        if (entry.isEmpty()) return;
        if (section.length() > 0) section.append("\n\n");
        section.append(entry);
    }

    private void addSection(String title, String body, int titleSize, int normalSize) {
        // A section with no body, such as a career table whose rows are all empty, leaves no
        // heading.
        if (title.isEmpty() || body.isEmpty()) return;
        // The gap before a section is one normal-size height and is not checked against the bottom
        // margin; the first line's check handles that.
        y += normalSize;
        addText(title, titleSize, true);
        addText(body, normalSize, false);
    }

    private void addText(String text, int size, boolean heading) {
        if (text.isEmpty()) return;
        Paint paint = new Paint();
        paint.setTextSize(size);
        for (String line : lineCounter.wrap(text, size, pageWidth - 2 * margin)) {
            // Size 12 gives 15.6 points per line.
            float lineHeight = size * 1.3f;
            // Moves to the next page when this line's baseline would pass the bottom margin.
            if (y + lineHeight > pageHeight - margin) {
                page++;
                y = margin;
            }
            y += lineHeight;
            float x = margin;
            if (heading && headingsCentred()) {
                // Centred across the whole page width, not between the margins.
                x = (pageWidth - paint.measureText(line)) / 2;
            }
            lines.add(new Line(page, x, y, line, size, heading));
        }
    }
}
