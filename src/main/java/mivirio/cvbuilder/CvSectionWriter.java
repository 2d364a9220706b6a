/*
 * Writes CV text, section tables and settings into the shared-preferences file that AppPreferences
 * reads, keyed by string-resource names. Field arrays pair with key arrays by index, and
 * AppPreferences loads with the same arrays, so reordering one breaks the round trip. Section
 * tables from SectionData are rows of keys. The swap methods take 0-based rows, the delete methods
 * take a 1-based section, and the stored chosen sections are 1-based. Methods that read fields
 * need the two-argument constructor's window.
 */
package mivirio.cvbuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.EditText;

/**
 * Stores the CV data and settings in the app's shared preferences, taking field values from the
 * window given to the constructor. AppPreferences reads them back.
 */
public class CvSectionWriter {

    /**
     * The order must match CONTACT_KEYS, which AppPreferences.hasContactDetails also walks.
     */
    static final int[] CONTACT_FIELDS = {R.id.contact_name, R.id.contact_email,
            R.id.contact_mobile, R.id.contact_address};
    static final int[] CONTACT_KEYS = {R.string.contact_key_name, R.string.contact_key_email,
            R.string.contact_key_mobile, R.string.contact_key_address};
    static final int[] REFERENCE_FIELDS = {R.id.ref_name, R.id.ref_job_title, R.id.ref_company,
            R.id.ref_mobile, R.id.ref_email};
    static final int[] USER_NAMED_FIELDS = {R.id.user_named_input_title,
            R.id.user_named_input_details};
    static final int[] USER_NAMED_KEYS = {R.string.user_named_key_title,
            R.string.user_named_key_details};
    static final int[] EMPLOYER_FIELDS = {R.id.employer_info_company_name,
            R.id.employer_info_company_address, R.id.employer_info_recipient_name,
            R.id.employer_info_recipient_job_title};
    static final int[] EMPLOYER_KEYS = {R.string.employer_info_key_company_name,
            R.string.employer_info_key_company_address, R.string.employer_info_key_recipient_name,
            R.string.employer_info_key_recipient_job_title};

    private final Context context;
    private final Window window;
    private final SharedPreferences prefs;

    public CvSectionWriter(Context context) {
        this(context, null);
    }

    public CvSectionWriter(Context context, Window window) {
        this.context = context;
        this.window = window;
        this.prefs = context.getSharedPreferences(context.getString(R.string.shared_pref_key),
                Context.MODE_PRIVATE);
    }

    private String key(int keyId) {
        return context.getString(keyId);
    }

    private void putInt(int keyId, int value) {
        // Each single value is applied on its own through a fresh editor, asynchronously.
        prefs.edit().putInt(key(keyId), value).apply();
    }

    private void putBoolean(int keyId, boolean value) {
        prefs.edit().putBoolean(key(keyId), value).apply();
    }

    // Stores the text of each window field under the key of the same position
    void saveFields(int[] fieldIds, int[] keyIds) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < fieldIds.length; i++) {
            EditText field = window.findViewById(fieldIds[i]);
            // Stored as typed, spaces included; the pdf writers trim values when they read them.
            editor.putString(key(keyIds[i]), field.getText().toString());
        }
        editor.apply();
    }

    // Exchanges the stored rows one and two (0-based) of a section table
    private void swapRows(int[][] keys, int one, int two) {
        SharedPreferences.Editor editor = prefs.edit();
        for (int field = 0; field < keys[one].length; field++) {
            // Reads see the stored values, which the editor's pending puts leave untouched until
            // apply, so every field of the two rows is exchanged in one write.
            String first = prefs.getString(key(keys[one][field]), "");
            editor.putString(key(keys[one][field]), prefs.getString(key(keys[two][field]), ""));
            editor.putString(key(keys[two][field]), first);
        }
        editor.apply();
    }

    // Moves the rows after the 1-based section down by one, blanks the last of count rows and
    // lowers the stored count, which never goes below 1
    private void deleteRow(int[][] keys, int count, int section, int countKeyId) {
        SharedPreferences.Editor editor = prefs.edit();
        // Reads likewise ignore pending puts. Section must lie in 1 to count: count 3 and section
        // 1 copy row 1 into row 0 and row 2 into row 1, blank row 2 and store a count of 2.
        for (int row = section - 1; row < count - 1; row++) {
            for (int field = 0; field < keys[row].length; field++) {
                editor.putString(key(keys[row][field]), prefs.getString(key(keys[row + 1][field]), ""));
            }
        }
        for (int field = 0; field < keys[count - 1].length; field++) {
            editor.putString(key(keys[count - 1][field]), "");
        }
        // With count 1 nothing shifts, row 0 is blanked and the count stays 1.
        editor.putInt(key(countKeyId), Math.max(1, count - 1));
        editor.apply();
    }

    public void saveContactDetails() {
        saveFields(CONTACT_FIELDS, CONTACT_KEYS);
    }

    public void swapCareerSections(int one, int two) {
        swapRows(new SectionData().getCareer(), one, two);
    }

    public void deleteCareerSection(int count, int section) {
        deleteRow(new SectionData().getCareer(), count, section, R.string.career_save_sections);
    }

    public void saveCareerSectionCount(int count) {
        putInt(R.string.career_save_sections, count);
    }

    public void saveSelectedCareerSection(int section) {
        // Stored 1-based, since CareerInfoFragment subtracts one when picking the row.
        putInt(R.string.career_key_chosen_section, section);
    }

    public void swapEducationSections(int one, int two) {
        swapRows(new SectionData().getEducation(), one, two);
    }

    public void deleteEducationSection(int count, int section) {
        deleteRow(new SectionData().getEducation(), count, section, R.string.education_save_sections);
    }

    public void saveEducationCount(int count) {
        putInt(R.string.education_save_sections, count);
    }

    public void setCurrentEducation(int section) {
        putInt(R.string.education_key_chosen_section, section);
    }

    // Saves the reference chosen on the references screen
    public void saveData() {
        // Same 1-based chosen section and default as AppPreferences.loadData, so saving and
        // loading use one row.
        int section = prefs.getInt(key(R.string.references_key_chosen_section), 1);
        saveFields(REFERENCE_FIELDS, new SectionData().getReferenceKeys()[section - 1]);
    }

    /** Saves the user-named section's title and details */
    public void t() {
        saveFields(USER_NAMED_FIELDS, USER_NAMED_KEYS);
    }

    public void saveEmployerInfo() {
        saveFields(EMPLOYER_FIELDS, EMPLOYER_KEYS);
    }

    public void markHonorSystemShown() {
        // From then on, AppPreferences.shouldShowHonorSystem returns false.
        putBoolean(R.string.honor_system_shown_key, true);
    }

    /** Records the CV scan purchase */
    public void save() {
        // AppPreferences.isPurchased reads this flag, and nothing here clears it.
        putBoolean(R.string.cv_scan_purchased_key, true);
    }

    /** Saves a font or margin size under its setting key */
    public void c(int keyId, int value) {
        putInt(keyId, value);
    }

    /** Saves the CV template, 0 to 7 */
    public void d(int template) {
        // Stored unclamped; forTemplate clamps it when the pdf is written.
        putInt(R.string.cv_template_index_key, template);
    }

    /** Saves the paper size in points */
    public void d(int width, int height) {
        // One apply covers both sides and the selected flag, so they are stored together.
        prefs.edit().putInt(key(R.string.view_cv_key_page_width), width)
                .putInt(key(R.string.view_cv_key_page_height), height)
                .putBoolean(key(R.string.view_cv_key_paper_size_selected), true)
                .apply();
    }

    /** Writes the CV pdf, in the saved template, to the cache directory */
    public void a() {
        // Reads the template at call time; with none stored, index 1 selects CvPdfGenerator.
        CvPdfWriter.forTemplate(context, new AppPreferences(context).getTemplateIndex()).write(
                new java.io.File(context.getCacheDir(), context.getString(R.string.pdf_file_name)));
    }
}
