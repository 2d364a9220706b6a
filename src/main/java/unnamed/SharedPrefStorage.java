/*
 * Reads the CV builder's saved state from one SharedPreferences instance, behind CvDataProvider.
 * Each getter gets its key from a string resource through CvDataProvider.resolveKey and reads it
 * with a default, and most string reads turn null into "". Sections that repeat (career,
 * education, projects, references, user-named) are found by a 1-based index into key tables from
 * SectionIndexProvider. One of the loadXFields helpers then fills chosen slots of a seven-slot
 * ContactInfoDetails. Enums are stored by constant name; an unknown name is reported through
 * ErrorReporter2 and replaced by a default or null, and no method here writes.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;
import mivirio.cvbuilder.R;

public final class SharedPrefStorage implements CvDataProvider {
    /**
     * The one store every getter reads; getPreferences hands out this same instance.
     */
    public final SharedPreferences prefs;
    /**
     * Supplies the key tables for sections that repeat: a 1-based section number minus 1 picks an
     * int[] of string resource ids for that section's fields.
     */
    public final SectionIndexProvider sectionKeys;

    public SharedPrefStorage(SharedPreferences prefs, SectionIndexProvider sectionKeys) {
        this.prefs = prefs;
        this.sectionKeys = sectionKeys;
    }

    @Override
    public int getAssistantAcceptedRewrites() {
        String key = CvDataProvider.resolveKey(this, R.string.cv_assistant_key_accepted_rewrites);
        return this.prefs.getInt(key, 0);
    }

    /**
     * Reads five contact keys into the first five slots of ContactInfoDetails and leaves the last
     * two empty; a missing or null value becomes "".
     */
    @Override
    public ContactInfoDetails getContactInfo() {
        String string = CvDataProvider.resolveKey(this, R.string.contact_key_name);
        SharedPreferences prefs = this.prefs;
        String raw = prefs.getString(string, "");
        String nullToEmpty = raw == null ? "" : raw;
        String raw2 = prefs.getString(CvDataProvider.resolveKey(this, R.string.contact_key_email), "");
        String nullToEmpty2 = raw2 == null ? "" : raw2;
        String raw3 = prefs.getString(CvDataProvider.resolveKey(this, R.string.contact_key_mobile), "");
        String nullToEmpty3 = raw3 == null ? "" : raw3;
        String raw4 = prefs.getString(CvDataProvider.resolveKey(this, R.string.contact_key_address), "");
        String nullToEmpty4 = raw4 == null ? "" : raw4;
        String raw5 = prefs.getString(CvDataProvider.resolveKey(this, R.string.contact_key_dob), "");
        String nullToEmpty5 = raw5 != null ? raw5 : "";
        // Slot order here is name, email, mobile, address, date of birth, then two blanks;
        // loadFiveFields fills the same five slots from caller keys.
        return new ContactInfoDetails(nullToEmpty, nullToEmpty2, nullToEmpty3, nullToEmpty4, nullToEmpty5, "", "");
    }

    @Override
    public int getPaymentWallCount() {
        String key = CvDataProvider.resolveKey(this, R.string.paymentWallCount);
        return this.prefs.getInt(key, 0);
    }

    @Override
    public int getReferencesSaveSections() {
        String key = CvDataProvider.resolveKey(this, R.string.references_save_sections);
        // An absent key reads as 1, the same number the chosen-section getters use by default as
        // their 1-based index; getUserNamed, Education, Career and Projects save-section counts
        // default the same way.
        return this.prefs.getInt(key, 1);
    }

    @Override
    public String getEmptyText() {
        return "";
    }

    @Override
    public boolean isViewCvPaperSizeSelected() {
        String key = CvDataProvider.resolveKey(this, R.string.view_cv_key_paper_size_selected);
        return this.prefs.getBoolean(key, false);
    }

    @Override
    public ContactInfoDetails getCareerChosenSection() {
        String key = CvDataProvider.resolveKey(this, R.string.career_key_chosen_section);
        // The stored section number is 1-based and defaults to 1; getCareerSectionById subtracts 1
        // to index the career table, so a stored 0 or a number past the table's length throws
        // ArrayIndexOutOfBoundsException.
        return this.getCareerSectionById(this.prefs.getInt(key, 1));
    }

    @Override
    public ContactInfoDetails loadContactFields(int[] keys) {
        String string = CvDataProvider.resolveKey(this, keys[0]);
        SharedPreferences prefs = this.prefs;
        String raw = prefs.getString(string, "");
        String nullToEmpty = raw == null ? "" : raw;
        String raw2 = prefs.getString(CvDataProvider.resolveKey(this, keys[1]), "");
        String nullToEmpty2 = raw2 == null ? "" : raw2;
        String raw3 = prefs.getString(CvDataProvider.resolveKey(this, keys[2]), "");
        String nullToEmpty3 = raw3 == null ? "" : raw3;
        String raw4 = prefs.getString(CvDataProvider.resolveKey(this, keys[3]), "");
        String nullToEmpty4 = raw4 == null ? "" : raw4;
        return new ContactInfoDetails(nullToEmpty, nullToEmpty2, "", "", "", nullToEmpty3, nullToEmpty4);
    }

    @Override
    public int getCvLanguageSelected() {
        String key = CvDataProvider.resolveKey(this, R.string.cv_language_selected_key);
        return this.prefs.getInt(key, 0);
    }

    @Override
    public JobCountry getJobSearchCountry() {
        String key = CvDataProvider.resolveKey(this, R.string.key_job_search_job_country);
        String value = this.prefs.getString(key, "");
        // A missing or blank value means no country and returns null
        // without a report.
        if (value != null && !StringsKt.isBlank(value)) {
            try {
                // valueOf needs the exact constant name, so a differently cased or padded name
                // throws IllegalArgumentException and goes to the catch.
                return JobCountry.valueOf(value);
            } catch (Exception e) {
                ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
                Map details = Collections.singletonMap("value", value);
                // The stored text is sent with the report under "value"; the caller still gets
                // null, the same as when no country is saved.
                ErrorReporter2.recordUnexpectedWithDefaults(
                        "LoadSharedPrefService.loadJobSearchCountry",
                        "invalid_country_name",
                        e,
                        details,
                        16
                );
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public ContactInfoDetails loadFiveFields(int[] keys) {
        String string = CvDataProvider.resolveKey(this, keys[0]);
        SharedPreferences prefs = this.prefs;
        String raw = prefs.getString(string, "");
        String nullToEmpty = raw == null ? "" : raw;
        String raw2 = prefs.getString(CvDataProvider.resolveKey(this, keys[1]), "");
        String nullToEmpty2 = raw2 == null ? "" : raw2;
        String raw3 = prefs.getString(CvDataProvider.resolveKey(this, keys[2]), "");
        String nullToEmpty3 = raw3 == null ? "" : raw3;
        String raw4 = prefs.getString(CvDataProvider.resolveKey(this, keys[3]), "");
        String nullToEmpty4 = raw4 == null ? "" : raw4;
        String raw5 = prefs.getString(CvDataProvider.resolveKey(this, keys[4]), "");
        String nullToEmpty5 = raw5 != null ? raw5 : "";
        return new ContactInfoDetails(nullToEmpty, nullToEmpty2, nullToEmpty3, nullToEmpty4, nullToEmpty5, "", "");
    }

    @Override
    public ContactInfoDetails loadFieldsWithKeys(int[] keys) {
        // Gives the same result as loadSixFields, as loadFieldsByIds also does.
        return this.loadSixFields(keys);
    }

    @Override
    public boolean isInitResumeSaved() {
        String key = CvDataProvider.resolveKey(this, R.string.init_resume_save);
        // An absent key reads as true here, as in isInitCvTemplateSaved, isFirstSession and
        // isFirstStart; the other boolean getters default to false.
        return this.prefs.getBoolean(key, true);
    }

    @Override
    public boolean hasPaidForApp() {
        String key = CvDataProvider.resolveKey(this, R.string.userHasPaidForApp);
        return this.prefs.getBoolean(key, false);
    }

    @Override
    public ContactInfoDetails getInterests() {
        String key = CvDataProvider.resolveKey(this, R.string.interests_key);
        String raw = this.prefs.getString(key, "");
        String value = raw == null ? "" : raw;
        // The whole stored text goes in slot one of an otherwise empty ContactInfoDetails, the
        // same shape getSkills and getIntro return.
        return new ContactInfoDetails(value, "", "", "", "", "", "");
    }

    @Override
    public int getUserNamedSaveSections() {
        String key = CvDataProvider.resolveKey(this, R.string.user_named_save_sections);
        return this.prefs.getInt(key, 1);
    }

    @Override
    public ContactInfoDetails getReferencesSection(int index) {
        // index is 1-based: 1 reads row 0 of getReferenceIndexes() through loadFiveFields; 0 or a
        // value past the table throws ArrayIndexOutOfBoundsException.
        return this.loadFiveFields(this.sectionKeys.getReferenceIndexes()[index - 1]);
    }

    @Override
    public ResignationLetter getResignationLetter() {
        String key = CvDataProvider.resolveKey(this, R.string.resignation_letter_key_company);
        SharedPreferences prefs = this.prefs;
        String raw = prefs.getString(key, "");
        String nullToEmpty = raw == null ? "" : raw;
        String raw2 = prefs.getString(CvDataProvider.resolveKey(this, R.string.resignation_letter_key_job_title), "");
        String nullToEmpty2 = raw2 == null ? "" : raw2;
        String raw3 = prefs.getString(CvDataProvider.resolveKey(this, R.string.resignation_letter_key_manager_name), "");
        String nullToEmpty3 = raw3 == null ? "" : raw3;
        String raw4 = prefs.getString(CvDataProvider.resolveKey(this, R.string.resignation_letter_key_user_name), "");
        String nullToEmpty4 = raw4 == null ? "" : raw4;
        String raw5 = prefs.getString(CvDataProvider.resolveKey(this, R.string.resignation_letter_key_last_day), "");
        String nullToEmpty5 = raw5 == null ? "" : raw5;
        String raw6 = prefs.getString(CvDataProvider.resolveKey(this, R.string.resignation_letter_key_tone), "");
        String nullToEmpty6 = raw6 != null ? raw6 : "";
        // Only the tone goes through a conversion, ResignationTone.fromStorageValue, which
        // receives "" when no tone is saved; the other five values stay as read.
        return new ResignationLetter(nullToEmpty, nullToEmpty2, nullToEmpty3, nullToEmpty4, nullToEmpty5, ResignationTone.fromStorageValue(nullToEmpty6));
    }

    @Override
    public String getJobSearchCity() {
        String key = CvDataProvider.resolveKey(this, R.string.key_job_search_job_city);
        String value = this.prefs.getString(key, "");
        return value == null ? "" : value;
    }

    @Override
    public ContactDetails getContactCustomFields() {
        String string = CvDataProvider.resolveKey(this, R.string.contact_key_linkedin);
        SharedPreferences prefs = this.prefs;
        String linkedin = prefs.getString(string, "");
        if (linkedin == null) {
            linkedin = "";
        }
        String customTitle1 = prefs.getString(CvDataProvider.resolveKey(this, R.string.contact_key_custom_title_1), "");
        if (customTitle1 == null) {
            customTitle1 = "";
        }
        String customTitle2 = prefs.getString(CvDataProvider.resolveKey(this, R.string.contact_key_custom_title_2), "");
        if (customTitle2 == null) {
            customTitle2 = "";
        }
        String customTitle3 = prefs.getString(CvDataProvider.resolveKey(this, R.string.contact_key_custom_title_3), "");
        if (customTitle3 == null) {
            customTitle3 = "";
        }
        String customTitle4 = prefs.getString(CvDataProvider.resolveKey(this, R.string.contact_key_custom_title_4), "");
        if (customTitle4 == null) {
            customTitle4 = "";
        }
        String customValue1 = prefs.getString(CvDataProvider.resolveKey(this, R.string.contact_key_custom_value_1), "");
        if (customValue1 == null) {
            customValue1 = "";
        }
        String customValue2 = prefs.getString(CvDataProvider.resolveKey(this, R.string.contact_key_custom_value_2), "");
        if (customValue2 == null) {
            customValue2 = "";
        }
        String customValue3 = prefs.getString(CvDataProvider.resolveKey(this, R.string.contact_key_custom_value_3), "");
        if (customValue3 == null) {
            customValue3 = "";
        }
        String customValue4 = prefs.getString(CvDataProvider.resolveKey(this, R.string.contact_key_custom_value_4), "");
        if (customValue4 == null) {
            customValue4 = "";
        }
        return new ContactDetails(linkedin, customTitle1, customTitle2, customTitle3, customTitle4, customValue1, customValue2, customValue3, customValue4);
    }

    @Override
    public ContactInfoDetails getProjectsSection(int index) {
        // Project rows go through loadContactFields, so slots three to five of the result are
        // always "".
        return this.loadContactFields(this.sectionKeys.getProjectIndexes()[index - 1]);
    }

    @Override
    public SharedPreferences getPreferences() {
        // Returns the backing store itself, so a caller can read or write keys without going
        // through these getters.
        return this.prefs;
    }

    @Override
    public String getJobSearchTitle() {
        String key = CvDataProvider.resolveKey(this, R.string.key_job_search_job_title);
        String value = this.prefs.getString(key, "");
        return value == null ? "" : value;
    }

    @Override
    public ContactInfoDetails getEducationChosenSection() {
        String key = CvDataProvider.resolveKey(this, R.string.education_key_chosen_section);
        // Same 1-based chosen-section scheme as career, defaulting to section 1 and read with
        // loadSixFields.
        return this.getEducationSection(this.prefs.getInt(key, 1));
    }

    @Override
    public Date getDateFirstSeen() {
        String key = CvDataProvider.resolveKey(this, R.string.date_key_first_seen);
        // -1 marks an absent key; any stored value below 0 also returns null, while 0 and above
        // become a Date that many milliseconds after the epoch, e.g. 0 gives the epoch itself.
        long epochMs = this.prefs.getLong(key, -1L);
        if (epochMs >= 0L) {
            try {
                return new Date(epochMs);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String getHostedCvScreenType() {
        String key = CvDataProvider.resolveKey(this, R.string.hosted_cv_screen_type_key);
        // Unlike the other string getters, this gives null rather than "" when nothing is saved.
        return this.prefs.getString(key, null);
    }

    @Override
    public boolean isInitFirstInputSaved() {
        String key = CvDataProvider.resolveKey(this, R.string.init_first_input_saved);
        return this.prefs.getBoolean(key, false);
    }

    @Override
    public ContactInfoDetails getSkills() {
        String key = CvDataProvider.resolveKey(this, R.string.key_skills_key);
        String raw = this.prefs.getString(key, "");
        String value = raw == null ? "" : raw;
        return new ContactInfoDetails(value, "", "", "", "", "", "");
    }

    @Override
    public PageSize getCvPageSize() {
        String key = CvDataProvider.resolveKey(this, R.string.cv_template_page_size_key);
        String string = this.prefs.getString(key, "");
        // Only null or a zero-length string falls back to A4 without a report; a whitespace-only
        // value, which getJobSearchCountry treats as empty, reaches valueOf here, fails, is
        // reported and also ends as A4.
        if (string != null && string.length() != 0) {
            try {
                return PageSize.valueOf(string);
            } catch (Exception e) {
                ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
                Map details = Collections.singletonMap("value", string);
                ErrorReporter2.recordUnexpectedWithDefaults(
                        "LoadSharedPrefService.stringToCvPageSize",
                        "invalid_page_size_name",
                        e,
                        details,
                        16
                );
                return PageSize.A4;
            }
        } else {
            return PageSize.A4;
        }
    }

    @Override
    public ContactInfoDetails getCareerSectionById(int id) {
        // Career ids are 1-based: id 2 reads getCareerIndexes()[1] with loadSixFields.
        return this.loadSixFields(this.sectionKeys.getCareerIndexes()[id - 1]);
    }

    @Override
    public boolean isResumeImported() {
        String key = CvDataProvider.resolveKey(this, R.string.resume_imported_key);
        return this.prefs.getBoolean(key, false);
    }

    @Override
    public ContactInfoDetails getReferencesChosenSection() {
        String key = CvDataProvider.resolveKey(this, R.string.references_key_chosen_section);
        return this.getReferencesSection(this.prefs.getInt(key, 1));
    }

    @Override
    public FontSizeSettings getNameFontSettings() {
        String string = CvDataProvider.resolveKey(this, R.string.cv_setting_key_name_font);
        SharedPreferences prefs = this.prefs;
        // Sizes are stored as ints and widened to float; the defaults are 24 for the name, 14 for
        // titles, 11 for normal text and 30 for the margin. getInt throws ClassCastException if a
        // key holds another type, and nothing here catches it.
        float nameFont = prefs.getInt(string, 24);
        float titleFont = prefs.getInt(CvDataProvider.resolveKey(this, R.string.cv_setting_key_title_font), 14);
        float normalFont = prefs.getInt(CvDataProvider.resolveKey(this, R.string.cv_setting_key_normal_font), 11);
        float margin = prefs.getInt(CvDataProvider.resolveKey(this, R.string.cv_setting_key_margin), 30);
        return new FontSizeSettings(nameFont, titleFont, normalFont, margin);
    }

    @Override
    public boolean isTooltipViewCvShown() {
        String key = CvDataProvider.resolveKey(this, R.string.tooltip_view_cv_key);
        return this.prefs.getBoolean(key, false);
    }

    @Override
    public boolean isInitCvTemplateSaved() {
        String key = CvDataProvider.resolveKey(this, R.string.init_cv_template_save);
        return this.prefs.getBoolean(key, true);
    }

    @Override
    public boolean isFirstSession() {
        String key = CvDataProvider.resolveKey(this, R.string.first_session_key);
        return this.prefs.getBoolean(key, true);
    }

    @Override
    public ContactInfoDetails getProjectsChosenSection() {
        String key = CvDataProvider.resolveKey(this, R.string.projects_key_chosen_section);
        // A stored project number of 3 reads getProjectIndexes()[2]; the default 1 reads the first
        // row.
        return this.getProjectsSection(this.prefs.getInt(key, 1));
    }

    @Override
    public int getCvTemplateColorIndex() {
        String key = CvDataProvider.resolveKey(this, R.string.cv_template_color_index_key);
        return this.prefs.getInt(key, 0);
    }

    @Override
    public ContactInfoDetails loadFieldsByIds(int[] ids) {
        return this.loadSixFields(ids);
    }

    @Override
    public Integer getJobSearchRadius() {
        String key = CvDataProvider.resolveKey(this, R.string.key_job_search_job_radius);
        SharedPreferences prefs = this.prefs;
        // An absent key returns null at once, with no getInt call and no report.
        if (!prefs.contains(key)) {
            return null;
        }
        Integer radius;
        try {
            // getInt throws ClassCastException when the key holds a non-int value such as a
            // String; that case is reported and treated as no radius.
            radius = prefs.getInt(key, 0);
        } catch (Exception e) {
            ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
            ErrorReporter2.recordUnexpectedWithDefaults(
                    "LoadSharedPrefService.loadJobSearchRadius",
                    "invalid_radius_value",
                    e,
                    null,
                    24
            );
            radius = null;
        }
        // only a positive radius counts as set
        return radius != null && radius.intValue() > 0 ? radius : null;
    }

    @Override
    public ContactInfoDetails getEducationSection(int index) {
        // index 1 reads getEducationIndexes()[0] as six fields.
        return this.loadSixFields(this.sectionKeys.getEducationIndexes()[index - 1]);
    }

    @Override
    public int getEducationSaveSections() {
        String key = CvDataProvider.resolveKey(this, R.string.education_save_sections);
        return this.prefs.getInt(key, 1);
    }

    @Override
    public boolean isProvidedRating() {
        String key = CvDataProvider.resolveKey(this, R.string.provided_rating_key);
        return this.prefs.getBoolean(key, false);
    }

    @Override
    public ContactInfoDetails getUserNamedChosenSection() {
        String key = CvDataProvider.resolveKey(this, R.string.user_named_key_chosen_section);
        // The stored number defaults to 1 and picks a user-named row read as two fields.
        return this.getUserNamedSection(this.prefs.getInt(key, 1));
    }

    @Override
    public int getPaywallsViewedCount() {
        String key = CvDataProvider.resolveKey(this, R.string.paywallsViewedCount);
        return this.prefs.getInt(key, 0);
    }

    @Override
    public boolean isFirstStart() {
        String key = CvDataProvider.resolveKey(this, R.string.first_start_key);
        return this.prefs.getBoolean(key, true);
    }

    @Override
    public LayoutOptions getDefaultLayoutOptions() {
        // Fixed values, not read from storage.
        return new LayoutOptions(true, true, false);
    }

    @Override
    public List getCvSectionOrder() {
        String key = CvDataProvider.resolveKey(this, R.string.cv_section_order_key);
        String value = this.prefs.getString(key, null);
        // When no order is saved the parser receives null; what list comes back is up to
        // SectionOrderParser.
        return SectionOrderParser.parseOrder(value);
    }

    @Override
    public EmploymentStatus getEmploymentStatus() {
        String key = CvDataProvider.resolveKey(this, R.string.onboarding_employment_status_key);
        SharedPreferences prefs = this.prefs;
        // Matches on each constant's name, as setEmploymentStatus stores it. An absent or unmatched
        // value returns null and, unlike the valueOf-based getters, is not reported.
        String storageValue = prefs.getString(key, null);
        if (storageValue != null) {
            Iterator iterator = EmploymentStatus.getEntries().iterator();
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                if (((EmploymentStatus) entry).name().equals(storageValue)) {
                    return (EmploymentStatus) entry;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public Palette getCvTemplate() {
        String key = CvDataProvider.resolveKey(this, R.string.cv_template_key);
        String string = this.prefs.getString(key, "");
        // Same pattern as getCvPageSize: an absent or empty value gives Palette.BlueClassic with
        // no report, and an unknown name is reported with its text and also gives BlueClassic.
        if (string != null && string.length() != 0) {
            try {
                return Palette.valueOf(string);
            } catch (Exception e) {
                ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
                Map details = Collections.singletonMap("value", string);
                ErrorReporter2.recordUnexpectedWithDefaults(
                        "LoadSharedPrefService.stringToCVTemplate",
                        "invalid_template_name",
                        e,
                        details,
                        16
                );
                return Palette.BlueClassic;
            }
        } else {
            return Palette.BlueClassic;
        }
    }

    @Override
    public boolean hasCvLanguageSelected() {
        // getCvLanguageSelected returns 0 both when 0 is saved and when nothing is, so this
        // presence check is what tells the two apart.
        return this.hasKey(R.string.cv_language_selected_key);
    }

    @Override
    public ContactInfoDetails getIntro() {
        String key = CvDataProvider.resolveKey(this, R.string.intro_key);
        String value = this.prefs.getString(key, "");
        return new ContactInfoDetails(value == null ? "" : value, "", "", "", "", "", "");
    }

    /**
     * Checks presence only; a key saved with any value, including "" or 0, counts as present.
     */
    public final boolean hasKey(int keyResId) {
        return this.prefs.contains(CvDataProvider.resolveKey(this, keyResId));
    }

    @Override
    public int getCareerSaveSections() {
        String key = CvDataProvider.resolveKey(this, R.string.career_save_sections);
        return this.prefs.getInt(key, 1);
    }

    /**
     * Needs at least six key ids: keys[0] to keys[3] fill slots one to four, slot five stays "",
     * and keys[4] and keys[5] fill slots six and seven. Career and education rows use this layout,
     * and so do loadFieldsWithKeys and loadFieldsByIds.
     */
    public final ContactInfoDetails loadSixFields(int[] keys) {
        String string = CvDataProvider.resolveKey(this, keys[0]);
        SharedPreferences prefs = this.prefs;
        String raw = prefs.getString(string, "");
        String nullToEmpty = raw == null ? "" : raw;
        String raw2 = prefs.getString(CvDataProvider.resolveKey(this, keys[1]), "");
        String nullToEmpty2 = raw2 == null ? "" : raw2;
        String raw3 = prefs.getString(CvDataProvider.resolveKey(this, keys[2]), "");
        String nullToEmpty3 = raw3 == null ? "" : raw3;
        String raw4 = prefs.getString(CvDataProvider.resolveKey(this, keys[3]), "");
        String nullToEmpty4 = raw4 == null ? "" : raw4;
        String raw5 = prefs.getString(CvDataProvider.resolveKey(this, keys[4]), "");
        String nullToEmpty5 = raw5 == null ? "" : raw5;
        String raw6 = prefs.getString(CvDataProvider.resolveKey(this, keys[5]), "");
        String nullToEmpty6 = raw6 != null ? raw6 : "";
        return new ContactInfoDetails(nullToEmpty, nullToEmpty2, nullToEmpty3, nullToEmpty4, "", nullToEmpty5, nullToEmpty6);
    }

    @Override
    public ContactInfoDetails loadTwoFields(int[] keys) {
        String string = CvDataProvider.resolveKey(this, keys[0]);
        SharedPreferences prefs = this.prefs;
        String raw = prefs.getString(string, "");
        String nullToEmpty = raw == null ? "" : raw;
        String raw2 = prefs.getString(CvDataProvider.resolveKey(this, keys[1]), "");
        String nullToEmpty2 = raw2 == null ? "" : raw2;
        return new ContactInfoDetails(nullToEmpty, nullToEmpty2, "", "", "", "", "");
    }

    @Override
    public String getStringByKey(int keyResId) {
        String key = CvDataProvider.resolveKey(this, keyResId);
        String value = this.prefs.getString(key, "");
        return value == null ? "" : value;
    }

    @Override
    public EmploymentLevel getEmploymentLevel() {
        String key = CvDataProvider.resolveKey(this, R.string.onboarding_employment_level_key);
        SharedPreferences prefs = this.prefs;
        // Same name lookup as getEmploymentStatus: null when absent or unmatched, with no
        // report.
        String storageValue = prefs.getString(key, null);
        if (storageValue != null) {
            Iterator iterator = EmploymentLevel.getEntries().iterator();
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                if (((EmploymentLevel) entry).name().equals(storageValue)) {
                    return (EmploymentLevel) entry;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public int getProjectsSaveSections() {
        String key = CvDataProvider.resolveKey(this, R.string.projects_save_sections);
        return this.prefs.getInt(key, 1);
    }

    @Override
    public ContactInfoDetails getUserNamedSection(int index) {
        // index 1 reads getUserNamedIndexes()[0]; the row needs at least two key ids.
        return this.loadTwoFields(this.sectionKeys.getUserNamedIndexes()[index - 1]);
    }
}
