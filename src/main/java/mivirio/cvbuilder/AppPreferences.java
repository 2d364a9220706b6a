/*
 * Gives typed read access to the shared-preferences file that CvSectionWriter writes, using the
 * same string-resource keys and the same field-to-key arrays, so a value saved from a field comes
 * back into the field at the same index. Strings read as empty when unset, and numbers and flags
 * fall back to the defaults passed in or fixed here. The field loaders need the two-argument
 * constructor, because they look views up in its window.
 */
package mivirio.cvbuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.EditText;

/**
 * Reads the CV data and settings that CvSectionWriter stores in the app's shared preferences.
 * The load methods fill the input fields of the window given to the constructor.
 */
public class AppPreferences {

    private final Context context;
    private final Window window;
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this(context, null);
    }

    public AppPreferences(Context context, Window window) {
        this.context = context;
        this.window = window;
        // Same file name and private mode as CvSectionWriter, so both classes see one store.
        this.prefs = context.getSharedPreferences(context.getString(R.string.shared_pref_key),
                Context.MODE_PRIVATE);
    }

    private String read(int keyId) {
        return prefs.getString(context.getString(keyId), "");
    }

    private int readInt(int keyId, int defaultValue) {
        return prefs.getInt(context.getString(keyId), defaultValue);
    }

    // Puts each stored value into the window's field of the same position
    void loadFields(int[] fieldIds, int[] keyIds) {
        // fieldIds sets the count, and keyIds must hold at least as many keys, pairing index i
        // with index i.
        for (int i = 0; i < fieldIds.length; i++) {
            EditText field = window.findViewById(fieldIds[i]);
            field.setText(read(keyIds[i]));
        }
    }

    public String loadContactValue(int keyId) {
        return read(keyId);
    }

    public String loadSectionValue(int keyId) {
        return read(keyId);
    }

    public String readValue(int keyId) {
        return read(keyId);
    }

    public String getPreference(int keyId) {
        return read(keyId);
    }

    public void loadContactDetails() {
        loadFields(CvSectionWriter.CONTACT_FIELDS, CvSectionWriter.CONTACT_KEYS);
    }

    // True once any of the name, email, mobile or address has been stored
    public boolean hasContactDetails() {
        // Whitespace-only values count as unset, so a name of spaces alone still gives false.
        for (int keyId : CvSectionWriter.CONTACT_KEYS) {
            if (!read(keyId).trim().isEmpty()) return true;
        }
        return false;
    }

    public int loadCareerSectionCount() {
        // Defaults to 1 when nothing is stored, as readEducationCount does.
        return readInt(R.string.career_save_sections, 1);
    }

    public int readEducationCount() {
        return readInt(R.string.education_save_sections, 1);
    }

    // Loads the reference chosen on the references screen
    public void loadData() {
        // The chosen section is 1-based and defaults to 1, so section 2 loads key row index 1.
        int section = readInt(R.string.references_key_chosen_section, 1);
        loadFields(CvSectionWriter.REFERENCE_FIELDS, new SectionData().getReferenceKeys()[section - 1]);
    }

    public void loadEmployerInfo() {
        loadFields(CvSectionWriter.EMPLOYER_FIELDS, CvSectionWriter.EMPLOYER_KEYS);
    }

    /** Loads the user-named section's title and details */
    public void y() {
        loadFields(CvSectionWriter.USER_NAMED_FIELDS, CvSectionWriter.USER_NAMED_KEYS);
    }

    /** The user-named section's title */
    public String z() {
        return read(R.string.user_named_key_title);
    }

    /** Whether the save message has been seen */
    public boolean c() {
        return prefs.getBoolean(context.getString(R.string.save_message_seen_key), false);
    }

    public boolean shouldShowHonorSystem() {
        // Inverted flag: true until CvSectionWriter.markHonorSystemShown stores true.
        return !prefs.getBoolean(context.getString(R.string.honor_system_shown_key), false);
    }

    public boolean isPurchased() {
        return prefs.getBoolean(context.getString(R.string.cv_scan_purchased_key), false);
    }

    /** The name font size */
    public int d(int defaultValue) {
        // Returns defaultValue until a size is stored; CvPdfWriter.x stores values under this key
        // and the next three.
        return readInt(R.string.cv_setting_key_name_font, defaultValue);
    }

    /** The title font size */
    public int i(int defaultValue) {
        return readInt(R.string.cv_setting_key_title_font, defaultValue);
    }

    /** The normal font size */
    public int e(int defaultValue) {
        return readInt(R.string.cv_setting_key_normal_font, defaultValue);
    }

    /** The margin size */
    public int g(int defaultValue) {
        return readInt(R.string.cv_setting_key_margin, defaultValue);
    }

    /** The CV template, 0 to 7 */
    public int l() {
        return getTemplateIndex();
    }

    public int getTemplateIndex() {
        // Defaults to 1, which CvPdfWriter.forTemplate maps to CvPdfGenerator.
        return readInt(R.string.cv_template_index_key, 1);
    }

    /** Whether a paper size has been chosen */
    public boolean s() {
        return prefs.getBoolean(context.getString(R.string.view_cv_key_paper_size_selected), false);
    }

    /** The page width in points */
    public int f(int defaultValue) {
        // The CV and cover letter writers pass 842 here and 595 to h, and take the smaller of the
        // two results as the width.
        return readInt(R.string.view_cv_key_page_width, defaultValue);
    }

    /** The page height in points */
    public int h(int defaultValue) {
        return readInt(R.string.view_cv_key_page_height, defaultValue);
    }
}
