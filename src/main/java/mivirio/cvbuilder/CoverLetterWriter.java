/*
 * Builds the cover letter as a list of text blocks: sender, today's date, recipient, greeting,
 * four paragraphs and closing. It then wraps those blocks and lays them out page by page into a
 * pdf. Page size, margin and font size come from the stored CV settings, so the letter matches the
 * CV's layout.
 */
package mivirio.cvbuilder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Writes the cover letter, from the stored contact details, employer info and four paragraphs, as
 * a pdf in the cache directory under cover_letter_file_name.
 */
public class CoverLetterWriter {

    private static final int[] PARAGRAPH_KEYS = {R.string.cover_letter_paragraph_1_key,
            R.string.cover_letter_paragraph_2_key, R.string.cover_letter_paragraph_3_key,
            R.string.cover_letter_paragraph_4_key};

    private final Context context;
    private final AppPreferences prefs;

    public CoverLetterWriter(Context context) {
        this.context = context;
        this.prefs = new AppPreferences(context);
    }

    /** Writes the cover letter pdf */
    public void a() {
        writeCoverLetter();
    }

    public void writeCoverLetter() {
        LineCounter lineCounter = new LineCounter(context);
        // The smaller side is the width and the larger the height, so the page is always portrait:
        // with nothing stored, 842 and 595 give a 595 by 842 page.
        int width = Math.min(prefs.f(842), prefs.h(595));
        int height = Math.max(prefs.f(842), prefs.h(595));
        int margin = prefs.g(lineCounter.j());
        int size = prefs.e(lineCounter.l());
        // Size 12 gives 16.8 points between baselines.
        float lineHeight = size * 1.4f;

        String name = read(R.string.contact_key_name);
        String recipient = read(R.string.employer_info_key_recipient_name);

        List<String> blocks = new ArrayList<>();
        // join drops empty parts, so a missing address leaves no blank line in the sender block.
        blocks.add(CvPdfWriter.join("\n", name, read(R.string.contact_key_address), read(R.string.contact_key_email),
                read(R.string.contact_key_mobile)));
        // The long date format of the default locale, for the day the pdf is written.
        blocks.add(DateFormat.getDateInstance(DateFormat.LONG).format(new Date()));
        blocks.add(CvPdfWriter.join("\n", recipient, read(R.string.employer_info_key_recipient_job_title),
                read(R.string.employer_info_key_company_name),
                read(R.string.employer_info_key_company_address)));
        // With no recipient name, the greeting uses the cover_letter_no_recipient string instead.
        blocks.add(context.getString(R.string.cover_letter_greeting) + " "
                + (recipient.isEmpty() ? context.getString(R.string.cover_letter_no_recipient) : recipient) + ",");
        for (int keyId : PARAGRAPH_KEYS) blocks.add(read(keyId));
        blocks.add(CvPdfWriter.join("\n", context.getString(R.string.cover_letter_closing), name));

        PdfDocument document = new PdfDocument();
        Paint paint = new Paint();
        paint.setTextSize(size);
        paint.setColor(Color.BLACK);
        int pageNumber = 1;
        PdfDocument.Page page = document.startPage(
                new PdfDocument.PageInfo.Builder(width, height, pageNumber).create());
        float y = margin;
        for (String block : blocks) {
            // An empty block adds neither lines nor the gap after it.
            if (block.isEmpty()) continue;
            for (String line : lineCounter.wrap(block, size, width - 2 * margin)) {
                // Starts a new page when the next baseline would pass the bottom margin; y tracks
                // the baseline of the last drawn line.
                if (y + lineHeight > height - margin) {
                    document.finishPage(page);
                    page = document.startPage(
                            new PdfDocument.PageInfo.Builder(width, height, ++pageNumber).create());
                    y = margin;
                }
                y += lineHeight;
                page.getCanvas().drawText(line, margin, y, paint);
            }
            // Leaves one blank line between blocks. If this runs past the margin, the next line's
            // check starts a new page.
            y += lineHeight;
        }
        document.finishPage(page);

        File file = new File(context.getCacheDir(), context.getString(R.string.cover_letter_file_name));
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
        // Trimmed, so values made only of spaces count as empty above.
        return prefs.getPreference(keyId).trim();
    }
}
