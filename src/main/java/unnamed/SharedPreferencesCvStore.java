/*
 * Persists a CV builder's profile text, repeated section entries, onboarding flags and paywall
 * counters into one SharedPreferences instance, as the ProfileSettingsSink implementation. Single
 * values go through the interface's static putString, putInt, putBoolean and putLong helpers.
 * Writes with several fields open one editor here, put every field and call apply once. Repeated
 * sections (career, education, projects, references, user-named) use numbered slots whose key ids
 * come from sectionIndexTable; the slot is read from a chosen-section preference or given per
 * entry. Batch methods write all entries first, then the optional count, then run the callback on
 * the calling thread.
 */
package unnamed;

import android.content.SharedPreferences;

import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class SharedPreferencesCvStore implements ProfileSettingsSink {
    /**
     * Editors opened in this class come from this instance, and getPreferences returns it
     * unchanged.
     */
    public final SharedPreferences prefs;
    /**
     * Supplies one table of preference key resource ids per section type. Each table is indexed by
     * slot minus one, and each row lists that slot's keys in field order.
     */
    public final SectionIndexProvider sectionIndexTable;

    public SharedPreferencesCvStore(SharedPreferences prefs, SectionIndexProvider sectionIndexTable) {
        this.prefs = prefs;
        this.sectionIndexTable = sectionIndexTable;
    }

    @Override
    public void markTooltipSeen() {
        ProfileSettingsSink.putBoolean(this, R.string.tooltip_view_cv_key, true);
    }

    @Override
    public void setPersonalStatement(ContactInfoDetails contactInfoDetails) {
        // The statement text arrives in the title field of ContactInfoDetails; all other fields of
        // the argument are ignored.
        ProfileSettingsSink.putString(this, R.string.intro_key, contactInfoDetails.getTitle());
    }

    @Override
    public void setKeySkills(ContactInfoDetails contactInfoDetails) {
        // Only the title field is stored, as with the personal statement.
        ProfileSettingsSink.putString(this, R.string.key_skills_key, contactInfoDetails.getTitle());
    }

    @Override
    public void setInterests(ContactInfoDetails contactInfoDetails) {
        // Only the title field is stored, under the interests key.
        ProfileSettingsSink.putString(this, R.string.interests_key, contactInfoDetails.getTitle());
    }

    @Override
    public void saveContactInfo(ContactInfoDetails contactInfoDetails) {
        // One editor and one apply for all five fields, so readers of this SharedPreferences see
        // the new values together. apply updates memory at once and writes to disk in the
        // background.
        SharedPreferences.Editor edit = this.prefs.edit();
        // Field mapping: title is the name, subtitle the email, detail the mobile number, body the
        // address and extra the date of birth. Putting a null string is treated by
        // SharedPreferences as removing that key.
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_name), contactInfoDetails.getTitle());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_email), contactInfoDetails.getSubtitle());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_mobile), contactInfoDetails.getDetail());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_address), contactInfoDetails.getBody());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_dob), contactInfoDetails.getExtra());
        edit.apply();
    }

    @Override
    public void saveExtraContactInfo(ContactDetails contactDetails) {
        // Nine values are written as one batch. Custom title 1 is stored beside custom value 1,
        // and so on up to 4, so the getters must stay paired by number.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_linkedin), contactDetails.getLinkedIn());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_custom_title_1), contactDetails.getCustomTitle1());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_custom_title_2), contactDetails.getCustomTitle2());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_custom_title_3), contactDetails.getCustomTitle3());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_custom_title_4), contactDetails.getCustomTitle4());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_custom_value_1), contactDetails.getCustomValue1());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_custom_value_2), contactDetails.getCustomValue2());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_custom_value_3), contactDetails.getCustomValue3());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_custom_value_4), contactDetails.getCustomValue4());
        edit.apply();
    }

    @Override
    public SharedPreferences getPreferences() {
        return this.prefs;
    }

    @Override
    public void markUserJourneyFirstInputSaved() {
        ProfileSettingsSink.putBoolean(this, R.string.init_first_input_saved, true);
    }

    @Override
    public void clearTemplateChoiceInit() {
        // Stores false, clearing the template-choice init flag rather than setting it.
        ProfileSettingsSink.putBoolean(this, R.string.init_cv_template_save, false);
    }

    @Override
    public void setEmploymentStatus(EmploymentStatus level) {
        // Stores the enum constant's name(), so renaming an EmploymentStatus constant leaves
        // earlier saved values without a match.
        ProfileSettingsSink.putString(this, R.string.onboarding_employment_status_key, level.name());
    }

    @Override
    public void setCvTemplate(Palette palette, int i) {
        // Palette text and colour index are two separate writes, not one batch. For example,
        // setCvTemplate(p, 2) stores p.toString() under the template key and 2 under the
        // colour-index key.
        ProfileSettingsSink.putString(this, R.string.cv_template_key, palette.toString());
        ProfileSettingsSink.putInt(this, R.string.cv_template_color_index_key, i);
    }

    @Override
    public void setPaywallsViewedCount(int i) {
        // Overwrites the stored count with the value given; callers pass the new total, not an
        // increment.
        ProfileSettingsSink.putInt(this, R.string.paywallsViewedCount, i);
    }

    @Override
    public void fetchPublicResumeUrl(String type, Function0<Unit> page, Function0<Unit> attributes) {
    }

    @Override
    public void setNumCareerSections(int i, Function0<Unit> callback) {
        // The count is handed to putInt before the callback runs, so the callback comes after the
        // write has been requested.
        ProfileSettingsSink.putInt(this, R.string.career_save_sections, i);
        callback.invoke();
    }

    public final void saveCareerEntries(ContactInfoDetails contactInfoDetails, int i) {
        // The slot is 1-based: slot 1 uses row 0, while slot 0 or a slot past the table throws
        // ArrayIndexOutOfBoundsException. A row needs six keys, used in order for title, subtitle,
        // detail, body, start date and end date.
        int[] iArr = this.sectionIndexTable.getCareerIndexes()[i - 1];
        // Example: slot 2 reads row 1 of the career table, and that row's six keys receive this
        // entry's title through end date. Keys of other slots are left untouched.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, iArr[0]), contactInfoDetails.getTitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[1]), contactInfoDetails.getSubtitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[2]), contactInfoDetails.getDetail());
        edit.putString(ProfileSettingsSink.key(this, iArr[3]), contactInfoDetails.getBody());
        edit.putString(ProfileSettingsSink.key(this, iArr[4]), contactInfoDetails.getStartDate());
        edit.putString(ProfileSettingsSink.key(this, iArr[5]), contactInfoDetails.getEndDate());
        edit.apply();
    }

    @Override
    public void saveCareerSection(ContactInfoDetails contactInfoDetails) {
        // The slot comes from the career chosen-section preference and defaults to 1 when that key
        // was never set, so a store without that key writes into the first career row.
        saveCareerEntries(contactInfoDetails, this.prefs.getInt(ProfileSettingsSink.key(this, R.string.career_key_chosen_section), 1));
    }

    @Override
    public void saveCareerSections(List<Pair<ContactInfoDetails, Integer>> list, Function0<Unit> invokable, Integer num) {
        // Each pair holds the details first and the 1-based slot second; other element types throw
        // ClassCastException. An empty list writes no entries but still updates the count and runs
        // the callback.
        for (Pair<ContactInfoDetails, Integer> pair : list) {
            // Each entry opens and applies its own editor, so three pairs give three separate
            // batches. A bad slot midway leaves the earlier entries written and skips both the
            // count and the callback.
            saveCareerEntries((ContactInfoDetails) pair.getFirst(), ((Number) pair.getSecond()).intValue());
        }
        // A null count leaves the stored number of career sections as it was. A non-null count is
        // written as given and is not checked against the slots saved above.
        if (num != null) {
            ProfileSettingsSink.putInt(this, R.string.career_save_sections, num.intValue());
        }
        invokable.invoke();
    }

    @Override
    public void markRatingPromptSeen() {
        ProfileSettingsSink.putBoolean(this, R.string.provided_rating_key, true);
    }

    @Override
    public void setNumUserNamedSections(int i, Function0<Unit> callback) {
        // Same order as the career count setter: the count is written, then the callback runs.
        ProfileSettingsSink.putInt(this, R.string.user_named_save_sections, i);
        callback.invoke();
    }

    public final void saveUserNamedEntries(ContactInfoDetails contactInfoDetails, int i) {
        // Same 1-based slot rule; user-named rows need only two keys, for title and subtitle.
        int[] iArr = this.sectionIndexTable.getUserNamedIndexes()[i - 1];
        // Example: slot 1 reads row 0, whose two keys take the title and the subtitle.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, iArr[0]), contactInfoDetails.getTitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[1]), contactInfoDetails.getSubtitle());
        edit.apply();
    }

    @Override
    public void saveUserNamedSection(ContactInfoDetails contactInfoDetails) {
        // Default slot 1, read from the user-named chosen-section key, as for careers.
        saveUserNamedEntries(contactInfoDetails, this.prefs.getInt(ProfileSettingsSink.key(this, R.string.user_named_key_chosen_section), 1));
    }

    @Override
    public void saveUserNamedSections(List<Pair<ContactInfoDetails, Integer>> sections, Function0<Unit> callback, Integer highestId) {
        // Same sequence as the career batch: entries one by one, then highestId when it is
        // non-null, then the callback.
        for (Pair<ContactInfoDetails, Integer> pair : sections) {
            saveUserNamedEntries((ContactInfoDetails) pair.getFirst(), ((Number) pair.getSecond()).intValue());
        }
        if (highestId != null) {
            ProfileSettingsSink.putInt(this, R.string.user_named_save_sections, highestId.intValue());
        }
        callback.invoke();
    }

    @Override
    public void markFirstSessionOver() {
        ProfileSettingsSink.putBoolean(this, R.string.first_session_key, false);
    }

    @Override
    public void markFirstSeen() {
        // Each call overwrites the stored value with the current time in epoch milliseconds, so
        // only the latest call's time is kept.
        ProfileSettingsSink.putLong(this, R.string.date_key_first_seen, new Date().getTime());
    }

    @Override
    public void setPaywallDownloadCount(int count) {
        // The download count and the reset of the resume-save init flag to false share one apply,
        // so they are published together.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(ProfileSettingsSink.key(this, R.string.paymentWallCount), count);
        edit.putBoolean(ProfileSettingsSink.key(this, R.string.init_resume_save), false);
        edit.apply();
    }

    @Override
    public void setPaywallPaidLifetime(boolean hasPaid) {
        ProfileSettingsSink.putBoolean(this, R.string.userHasPaidForApp, hasPaid);
    }

    @Override
    public void markFirstStart() {
        ProfileSettingsSink.putBoolean(this, R.string.first_start_key, false);
    }

    @Override
    public void setEmploymentLevel(EmploymentLevel level) {
        ProfileSettingsSink.putString(this, R.string.onboarding_employment_level_key, level.name());
    }

    @Override
    public void setCvLanguage(Language language) {
        // The ordinal is stored, so reordering or inserting Language constants changes what
        // saved values mean.
        ProfileSettingsSink.putInt(this, R.string.cv_language_selected_key, language.ordinal());
    }

    @Override
    public void saveContactName(String str, Function0<Unit> callback) {
        SharedPreferences.Editor edit = this.prefs.edit();
        // Uses the same name key as saveContactInfo, so whichever of the two applies last sets the
        // stored name.
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_name), str);
        edit.apply();
        // Here the callback may be null, unlike in the section-count setters. When present it runs
        // right after apply.
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void setAssistantRewriteCount(int i) {
        ProfileSettingsSink.putInt(this, R.string.cv_assistant_key_accepted_rewrites, i);
    }

    @Override
    public void uploadCvForHosting(String eventName, LayoutOptions params, boolean z, Function0<Unit> invokable, Function0<Unit> invokable2) {
    }

    @Override
    public void setCountryCode(String s) {
    }

    @Override
    public void saveCvPhoto(Function0<Unit> invokable, boolean z) {
    }

    @Override
    public void setCvPageSizeSelected(PageSize size) {
        // The page size is stored by its toString() text, and the paper-size-selected flag is set
        // to true in a separate write.
        ProfileSettingsSink.putString(this, R.string.cv_template_page_size_key, size.toString());
        ProfileSettingsSink.putBoolean(this, R.string.view_cv_key_paper_size_selected, true);
    }

    @Override
    public void setCvSettings(FontSizeSettings newSettings, PageSize pageSize) {
        // When the getters return fractional values, the (int) casts truncate them. For example, a
        // name font size of 18.6 is stored as 18.
        ProfileSettingsSink.putInt(this, R.string.cv_setting_key_name_font, (int) newSettings.getNameFontSize());
        ProfileSettingsSink.putInt(this, R.string.cv_setting_key_title_font, (int) newSettings.getTitleFontSize());
        ProfileSettingsSink.putInt(this, R.string.cv_setting_key_normal_font, (int) newSettings.getNormalFontSize());
        ProfileSettingsSink.putInt(this, R.string.cv_setting_key_margin, (int) newSettings.getMarginSize());
        // Uses the same page-size key as setCvPageSizeSelected, but does not set the paper-size-selected
        // flag.
        ProfileSettingsSink.putString(this, R.string.cv_template_page_size_key, pageSize.toString());
    }

    @Override
    public void setHostedCvScreenType(String screenType) {
        ProfileSettingsSink.putString(this, R.string.hosted_cv_screen_type_key, screenType);
    }

    public final void saveEducationEntries(ContactInfoDetails contactInfoDetails, int i) {
        // Education rows follow the career layout: six keys for title, subtitle, detail, body,
        // start date and end date, with the same 1-based slot rule.
        int[] iArr = this.sectionIndexTable.getEducationIndexes()[i - 1];
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, iArr[0]), contactInfoDetails.getTitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[1]), contactInfoDetails.getSubtitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[2]), contactInfoDetails.getDetail());
        edit.putString(ProfileSettingsSink.key(this, iArr[3]), contactInfoDetails.getBody());
        edit.putString(ProfileSettingsSink.key(this, iArr[4]), contactInfoDetails.getStartDate());
        edit.putString(ProfileSettingsSink.key(this, iArr[5]), contactInfoDetails.getEndDate());
        edit.apply();
    }

    @Override
    public void saveEducationSection(ContactInfoDetails contactInfoDetails) {
        // The slot is read from the education chosen-section key, defaulting to 1.
        saveEducationEntries(contactInfoDetails, this.prefs.getInt(ProfileSettingsSink.key(this, R.string.education_key_chosen_section), 1));
    }

    @Override
    public void setNumEducationSections(int i, Function0<Unit> callback) {
        ProfileSettingsSink.putInt(this, R.string.education_save_sections, i);
        callback.invoke();
    }

    @Override
    public void saveEducationSections(List<Pair<ContactInfoDetails, Integer>> list, Function0<Unit> invokable, Integer num) {
        for (Pair<ContactInfoDetails, Integer> pair : list) {
            // Entries are written one apply each, then the education count if num is non-null,
            // then the callback.
            saveEducationEntries((ContactInfoDetails) pair.getFirst(), ((Number) pair.getSecond()).intValue());
        }
        if (num != null) {
            ProfileSettingsSink.putInt(this, R.string.education_save_sections, num.intValue());
        }
        invokable.invoke();
    }

    public final void saveProjectEntries(ContactInfoDetails contactInfoDetails, int i) {
        // Project rows need four keys, for title, subtitle, start date and end date.
        int[] iArr = this.sectionIndexTable.getProjectIndexes()[i - 1];
        // Example: slot 3 reads row 2 and fills its four keys. Detail, body and extra are not
        // stored for projects.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, iArr[0]), contactInfoDetails.getTitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[1]), contactInfoDetails.getSubtitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[2]), contactInfoDetails.getStartDate());
        edit.putString(ProfileSettingsSink.key(this, iArr[3]), contactInfoDetails.getEndDate());
        edit.apply();
    }

    @Override
    public void saveProjectSection(ContactInfoDetails contactInfoDetails) {
        // The slot is read from the projects chosen-section key, defaulting to 1.
        saveProjectEntries(contactInfoDetails, this.prefs.getInt(ProfileSettingsSink.key(this, R.string.projects_key_chosen_section), 1));
    }

    @Override
    public void saveProjectSections(List<Pair<ContactInfoDetails, Integer>> list, Function0<Unit> invokable, Integer num) {
        for (Pair<ContactInfoDetails, Integer> pair : list) {
            // Same sequence as the other batch savers, with the count going to the projects key.
            saveProjectEntries((ContactInfoDetails) pair.getFirst(), ((Number) pair.getSecond()).intValue());
        }
        if (num != null) {
            ProfileSettingsSink.putInt(this, R.string.projects_save_sections, num.intValue());
        }
        invokable.invoke();
    }

    @Override
    public void setNumProjectSections(int i, Function0<Unit> callback) {
        ProfileSettingsSink.putInt(this, R.string.projects_save_sections, i);
        callback.invoke();
    }

    public final void saveReferencesEntries(ContactInfoDetails contactInfoDetails, int i) {
        // Reference rows need five keys; the fifth holds getExtra().
        int[] iArr = this.sectionIndexTable.getReferenceIndexes()[i - 1];
        // Unlike career and education rows, no start or end date is stored.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, iArr[0]), contactInfoDetails.getTitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[1]), contactInfoDetails.getSubtitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[2]), contactInfoDetails.getDetail());
        edit.putString(ProfileSettingsSink.key(this, iArr[3]), contactInfoDetails.getBody());
        edit.putString(ProfileSettingsSink.key(this, iArr[4]), contactInfoDetails.getExtra());
        edit.apply();
    }

    @Override
    public void saveReferenceSection(ContactInfoDetails contactInfoDetails) {
        // The slot is read from the references chosen-section key, defaulting to 1.
        saveReferencesEntries(contactInfoDetails, this.prefs.getInt(ProfileSettingsSink.key(this, R.string.references_key_chosen_section), 1));
    }

    @Override
    public void setNumReferenceSections(int i, Function0<Unit> callback) {
        ProfileSettingsSink.putInt(this, R.string.references_save_sections, i);
        callback.invoke();
    }

    @Override
    public void saveReferenceSections(List<Pair<ContactInfoDetails, Integer>> list, Function0<Unit> invokable, Integer num) {
        for (Pair<ContactInfoDetails, Integer> pair : list) {
            // Same sequence as the other batch savers, with the count going to the references key.
            saveReferencesEntries((ContactInfoDetails) pair.getFirst(), ((Number) pair.getSecond()).intValue());
        }
        if (num != null) {
            ProfileSettingsSink.putInt(this, R.string.references_save_sections, num.intValue());
        }
        invokable.invoke();
    }

    @Override
    public void saveResignationLetter(ResignationLetter letter, Function0<Unit> callback) {
        // Six letter fields are written in one batch. The tone is stored by its getKey() value,
        // not by the object.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, R.string.resignation_letter_key_company), letter.getCompany());
        edit.putString(ProfileSettingsSink.key(this, R.string.resignation_letter_key_job_title), letter.getJobTitle());
        edit.putString(ProfileSettingsSink.key(this, R.string.resignation_letter_key_manager_name), letter.getManagerName());
        edit.putString(ProfileSettingsSink.key(this, R.string.resignation_letter_key_user_name), letter.getUserName());
        edit.putString(ProfileSettingsSink.key(this, R.string.resignation_letter_key_last_day), letter.getLastDay());
        edit.putString(ProfileSettingsSink.key(this, R.string.resignation_letter_key_tone), letter.getTone().getKey());
        edit.apply();
    }

    @Override
    public Object saveSectionOrder(List<?> list, Continuation<? super Object> backgroundTaskContinuation) {
        // TextUtils.join calls toString on each element and separates the results with commas, so
        // a list holding SUMMARY and SKILLS is stored as "SUMMARY,SKILLS".
        ProfileSettingsSink.putString(this, R.string.cv_section_order_key, TextUtils.join(",", list));
        // Returns a value instead of suspending, so the call completes at once and the
        // continuation is never used.
        return Boolean.TRUE;
    }

    @Override
    public void setJobSearchTitle(String str) {
        ProfileSettingsSink.putString(this, R.string.key_job_search_job_title, str);
    }

    @Override
    public void setJobSearchRadius(Integer num) {
        ProfileSettingsSink.putInt(this, R.string.key_job_search_job_radius, num);
    }

    @Override
    public void setJobSearchCity(String str) {
        ProfileSettingsSink.putString(this, R.string.key_job_search_job_city, str);
    }

    @Override
    public void setJobSearchCountry(JobCountry country) {
        // Stores the enum constant's name(), with the same renaming caveat as the employment
        // enums.
        ProfileSettingsSink.putString(this, R.string.key_job_search_job_country, country.name());
    }

    // Writes both values of the entry; a key whose value is missing is removed instead.
    public static void saveMenuEntry(SharedPreferences.Editor editor, MenuType menuType, Integer num, MenuEntry menuEntry) {
        String value;
        String extra;
        String str = null;
        // Both key names come from the menu type and id through SharedHelpers, and loadMenuEntry
        // builds the same pair. Nothing is applied here: the caller owns the editor and must call
        // apply or commit.
        String examplesAssistantName = SharedHelpers.examplesAssistantName(menuType, num);
        String examplesContextName = SharedHelpers.examplesContextName(menuType, num);
        if (menuEntry == null || (value = menuEntry.getValue()) == null || editor.putString(examplesAssistantName, value) == null) {
            editor.remove(examplesAssistantName);
        }
        // str stays null unless the extra was put, and a null str triggers the removal below.
        if (!(menuEntry == null || (extra = menuEntry.getExtra()) == null || editor.putString(examplesContextName, extra) == null)) {
            str = examplesContextName;
        }
        if (str == null) {
            editor.remove(examplesContextName);
        }
    }

    /**
     * Reads the two keys written by saveMenuEntry. It returns null only when both are absent, so
     * an entry with only a value comes back as MenuEntry(value, null).
     */
    public final MenuEntry loadMenuEntry(MenuType category, Integer menuId) {
        String examplesAssistantName = SharedHelpers.examplesAssistantName(category, menuId);
        String examplesContextName = SharedHelpers.examplesContextName(category, menuId);
        SharedPreferences prefs2 = this.prefs;
        String string = prefs2.getString(examplesAssistantName, null);
        String string2 = prefs2.getString(examplesContextName, null);
        if (string == null && string2 == null) {
            return null;
        }
        return new MenuEntry(string, string2);
    }
}
