package unnamed;

import android.content.SharedPreferences;

import java.util.Date;
import java.util.List;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;

/**
 * Persists CV editor state into one SharedPreferences instance; every key is a string resource id
 * passed to the ProfileSettingsSink helpers or key().
 */
public final class SharedPreferencesCvStore implements ProfileSettingsSink {
    public final SharedPreferences prefs;
    /**
     * Supplies one row of key resources per numbered section slot; the save*Entries methods index
     * it from slot 1.
     */
    public final SectionIndexProvider sectionIndexTable;

    public SharedPreferencesCvStore(SharedPreferences prefs, SectionIndexProvider sectionIndexTable) {
        this.prefs = prefs;
        this.sectionIndexTable = sectionIndexTable;
    }

    @Override
    public void markTooltipViewed() {
        ProfileSettingsSink.putBoolean(this, R.string.tooltip_view_cv_key, true);
    }

    @Override
    public void saveIntro(ContactInfoDetails contactInfoDetails) {
        ProfileSettingsSink.putString(this, R.string.intro_key, contactInfoDetails.getTitle());
    }

    @Override
    public void saveKeySkills(ContactInfoDetails contactInfoDetails) {
        ProfileSettingsSink.putString(this, R.string.key_skills_key, contactInfoDetails.getTitle());
    }

    @Override
    public void saveInterests(ContactInfoDetails contactInfoDetails) {
        ProfileSettingsSink.putString(this, R.string.interests_key, contactInfoDetails.getTitle());
    }

    @Override
    public void saveContact(ContactInfoDetails contactInfoDetails) {
        // All fields go through one editor, so they are applied together; apply() writes to disk
        // asynchronously.
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_name), contactInfoDetails.getTitle());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_email), contactInfoDetails.getEmail());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_mobile), contactInfoDetails.getMobile());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_address), contactInfoDetails.getAddress());
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_dob), contactInfoDetails.getDateOfBirth());
        edit.apply();
    }

    @Override
    public void saveCustomContacts(ContactDetails contactDetails) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_linkedin), contactDetails.getLinkedin());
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
    public void markInitialInputSaved() {
        ProfileSettingsSink.putBoolean(this, R.string.init_first_input_saved, true);
    }

    @Override
    public void saveInitCvTemplate() {
        // Always writes false; the method takes no value.
        ProfileSettingsSink.putBoolean(this, R.string.init_cv_template_save, false);
    }

    @Override
    public void saveEmploymentStatus(EmploymentStatus level) {
        ProfileSettingsSink.putString(this, R.string.onboarding_employment_status_key, level.getKey());
    }

    @Override
    public void saveCvTemplate(Palette palette, int i) {
        // The palette is stored as its toString() text, so anything reading it back must parse
        // that same form.
        ProfileSettingsSink.putString(this, R.string.cv_template_key, palette.toString());
        ProfileSettingsSink.putInt(this, R.string.cv_template_color_index_key, i);
    }

    @Override
    public void savePaywallsViewedCount(int i) {
        ProfileSettingsSink.putInt(this, R.string.paywallsViewedCount, i);
    }

    @Override
    public void handleEvent(String type, EventData page, EventData attributes) {
    }

    @Override
    public void saveCareerSections(int i, Invokable callback) {
        ProfileSettingsSink.putInt(this, R.string.career_save_sections, i);
        // The callback runs synchronously on the caller's thread, after the count is stored.
        callback.invoke();
    }

    public final void saveCareerEntries(ContactInfoDetails contactInfoDetails, int i) {
        // The slot is 1-based: slot 1 uses row 0, while slot 0 or a slot past the table throws
        // ArrayIndexOutOfBoundsException. A row needs six keys, used in order for title, email,
        // mobile, address, description and notes.
        int[] iArr = this.sectionIndexTable.careerIndexes()[i - 1];
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, iArr[0]), contactInfoDetails.getTitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[1]), contactInfoDetails.getEmail());
        edit.putString(ProfileSettingsSink.key(this, iArr[2]), contactInfoDetails.getMobile());
        edit.putString(ProfileSettingsSink.key(this, iArr[3]), contactInfoDetails.getAddress());
        edit.putString(ProfileSettingsSink.key(this, iArr[4]), contactInfoDetails.getDescription());
        edit.putString(ProfileSettingsSink.key(this, iArr[5]), contactInfoDetails.getNotes());
        edit.apply();
    }

    @Override
    public void restoreCareerSection(ContactInfoDetails contactInfoDetails) {
        // Writes the details into the currently chosen career slot, or into slot 1 when no choice
        // is stored.
        saveCareerEntries(contactInfoDetails, this.prefs.getInt(ProfileSettingsSink.key(this, R.string.career_key_chosen_section), 1));
    }

    @Override
    public void saveCareerSectionList(List list, Invokable invokable, Integer num) {
        // Each pair holds the details in a and the 1-based slot in b; other element types throw
        // ClassCastException. An empty list writes no entries but still updates the count and runs
        // the callback.
        for (Pair pair : (List<Pair>) list) {
            saveCareerEntries((ContactInfoDetails) pair.a, ((Number) pair.b).intValue());
        }
        // A null count leaves the stored section count unchanged.
        if (num != null) {
            ProfileSettingsSink.putInt(this, R.string.career_save_sections, num.intValue());
        }
        invokable.invoke();
    }

    @Override
    public void markRatingProvided() {
        ProfileSettingsSink.putBoolean(this, R.string.provided_rating_key, true);
    }

    @Override
    public void saveUserNamedSections(int i, Invokable callback) {
        ProfileSettingsSink.putInt(this, R.string.user_named_save_sections, i);
        callback.invoke();
    }

    public final void saveUserNamedEntries(ContactInfoDetails contactInfoDetails, int i) {
        // Same 1-based slot rule; user-named rows need only two keys, for title and email.
        int[] iArr = this.sectionIndexTable.userNamedIndexes()[i - 1];
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, iArr[0]), contactInfoDetails.getTitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[1]), contactInfoDetails.getEmail());
        edit.apply();
    }

    @Override
    public void restoreUserNamedSection(ContactInfoDetails contactInfoDetails) {
        saveUserNamedEntries(contactInfoDetails, this.prefs.getInt(ProfileSettingsSink.key(this, R.string.user_named_key_chosen_section), 1));
    }

    @Override
    public void saveUserNamedSectionList(List sections, Invokable callback, Integer highestId) {
        for (Pair pair : (List<Pair>) sections) {
            saveUserNamedEntries((ContactInfoDetails) pair.a, ((Number) pair.b).intValue());
        }
        if (highestId != null) {
            ProfileSettingsSink.putInt(this, R.string.user_named_save_sections, highestId.intValue());
        }
        callback.invoke();
    }

    @Override
    public void markFirstSessionDone() {
        ProfileSettingsSink.putBoolean(this, R.string.first_session_key, false);
    }

    @Override
    public void saveFirstSeenDate() {
        // Stored as epoch milliseconds taken from the device clock.
        ProfileSettingsSink.putLong(this, R.string.date_key_first_seen, new Date().getTime());
    }

    @Override
    public void savePaywallCount(int count) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(ProfileSettingsSink.key(this, R.string.paymentWallCount), count);
        // The same edit also resets init_resume_save to false, so both values are applied
        // together.
        edit.putBoolean(ProfileSettingsSink.key(this, R.string.init_resume_save), false);
        edit.apply();
    }

    @Override
    public void saveUserPaid(boolean hasPaid) {
        ProfileSettingsSink.putBoolean(this, R.string.userHasPaidForApp, hasPaid);
    }

    @Override
    public void markFirstStartDone() {
        ProfileSettingsSink.putBoolean(this, R.string.first_start_key, false);
    }

    @Override
    public void saveEmploymentLevel(EmploymentLevel level) {
        ProfileSettingsSink.putString(this, R.string.onboarding_employment_level_key, level.getKey());
    }

    @Override
    public void saveCvLanguage(AppLanguage language) {
        // The ordinal is stored, so reordering or inserting AppLanguage constants changes what
        // saved values mean.
        ProfileSettingsSink.putInt(this, R.string.cv_language_selected_key, language.ordinal());
    }

    @Override
    public void saveContactName(String str, LazyValueFactory callback) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, R.string.contact_key_name), str);
        edit.apply();
    }

    @Override
    public void saveRewriteAcceptance(int i) {
        ProfileSettingsSink.putInt(this, R.string.cv_assistant_key_accepted_rewrites, i);
    }

    @Override
    public void checkArguments(String eventName, LayoutOptions params, boolean z, Invokable invokable, Invokable invokable2) {
    }

    @Override
    public void ignoreString(String s) {
    }

    @Override
    public void ignoreCallback(Invokable invokable, boolean z) {
    }

    @Override
    public void savePageSize(PageSize size) {
        ProfileSettingsSink.putString(this, R.string.cv_template_page_size_key, size.toString());
        ProfileSettingsSink.putBoolean(this, R.string.view_cv_key_paper_size_selected, true);
    }

    @Override
    public void saveFontSettings(FontSizeSettings newSettings, PageSize pageSize) {
        // The casts truncate toward zero, so a size of 11.7 is stored as 11.
        ProfileSettingsSink.putInt(this, R.string.cv_setting_key_name_font, (int) newSettings.getNameFont());
        ProfileSettingsSink.putInt(this, R.string.cv_setting_key_title_font, (int) newSettings.getTitleFont());
        ProfileSettingsSink.putInt(this, R.string.cv_setting_key_normal_font, (int) newSettings.getNormalFont());
        ProfileSettingsSink.putInt(this, R.string.cv_setting_key_margin, (int) newSettings.getMargin());
        // Uses the same page-size key as savePageSize, but does not set the paper-size-selected
        // flag.
        ProfileSettingsSink.putString(this, R.string.cv_template_page_size_key, pageSize.toString());
    }

    @Override
    public void saveHostedCvScreenType(String screenType) {
        ProfileSettingsSink.putString(this, R.string.hosted_cv_screen_type_key, screenType);
    }

    public final void saveEducationEntries(ContactInfoDetails contactInfoDetails, int i) {
        int[] iArr = this.sectionIndexTable.educationIndexes()[i - 1];
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, iArr[0]), contactInfoDetails.getTitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[1]), contactInfoDetails.getEmail());
        edit.putString(ProfileSettingsSink.key(this, iArr[2]), contactInfoDetails.getMobile());
        edit.putString(ProfileSettingsSink.key(this, iArr[3]), contactInfoDetails.getAddress());
        edit.putString(ProfileSettingsSink.key(this, iArr[4]), contactInfoDetails.getDescription());
        edit.putString(ProfileSettingsSink.key(this, iArr[5]), contactInfoDetails.getNotes());
        edit.apply();
    }

    @Override
    public void restoreEducationSection(ContactInfoDetails contactInfoDetails) {
        saveEducationEntries(contactInfoDetails, this.prefs.getInt(ProfileSettingsSink.key(this, R.string.education_key_chosen_section), 1));
    }

    @Override
    public void saveEducationSections(int i, Invokable callback) {
        ProfileSettingsSink.putInt(this, R.string.education_save_sections, i);
        callback.invoke();
    }

    @Override
    public void saveEducationSectionList(List list, Invokable invokable, Integer num) {
        for (Pair pair : (List<Pair>) list) {
            saveEducationEntries((ContactInfoDetails) pair.a, ((Number) pair.b).intValue());
        }
        if (num != null) {
            ProfileSettingsSink.putInt(this, R.string.education_save_sections, num.intValue());
        }
        invokable.invoke();
    }

    public final void saveProjectEntries(ContactInfoDetails contactInfoDetails, int i) {
        // Project rows need four keys, for title, email, description and notes.
        int[] iArr = this.sectionIndexTable.projectIndexes()[i - 1];
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, iArr[0]), contactInfoDetails.getTitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[1]), contactInfoDetails.getEmail());
        edit.putString(ProfileSettingsSink.key(this, iArr[2]), contactInfoDetails.getDescription());
        edit.putString(ProfileSettingsSink.key(this, iArr[3]), contactInfoDetails.getNotes());
        edit.apply();
    }

    @Override
    public void restoreProjectsSection(ContactInfoDetails contactInfoDetails) {
        saveProjectEntries(contactInfoDetails, this.prefs.getInt(ProfileSettingsSink.key(this, R.string.projects_key_chosen_section), 1));
    }

    @Override
    public void saveProjectsSectionList(List list, Invokable invokable, Integer num) {
        for (Pair pair : (List<Pair>) list) {
            saveProjectEntries((ContactInfoDetails) pair.a, ((Number) pair.b).intValue());
        }
        if (num != null) {
            ProfileSettingsSink.putInt(this, R.string.projects_save_sections, num.intValue());
        }
        invokable.invoke();
    }

    @Override
    public void saveProjectSections(int i, Invokable callback) {
        ProfileSettingsSink.putInt(this, R.string.projects_save_sections, i);
        callback.invoke();
    }

    public final void saveReferencesEntries(ContactInfoDetails contactInfoDetails, int i) {
        // Reference rows need five keys; the fifth holds getDateOfBirth().
        int[] iArr = this.sectionIndexTable.referencesIndexes()[i - 1];
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(ProfileSettingsSink.key(this, iArr[0]), contactInfoDetails.getTitle());
        edit.putString(ProfileSettingsSink.key(this, iArr[1]), contactInfoDetails.getEmail());
        edit.putString(ProfileSettingsSink.key(this, iArr[2]), contactInfoDetails.getMobile());
        edit.putString(ProfileSettingsSink.key(this, iArr[3]), contactInfoDetails.getAddress());
        edit.putString(ProfileSettingsSink.key(this, iArr[4]), contactInfoDetails.getDateOfBirth());
        edit.apply();
    }

    @Override
    public void restoreReferencesSection(ContactInfoDetails contactInfoDetails) {
        saveReferencesEntries(contactInfoDetails, this.prefs.getInt(ProfileSettingsSink.key(this, R.string.references_key_chosen_section), 1));
    }

    @Override
    public void saveReferencesSections(int i, Invokable callback) {
        ProfileSettingsSink.putInt(this, R.string.references_save_sections, i);
        callback.invoke();
    }

    @Override
    public void saveReferencesSectionList(List list, Invokable invokable, Integer num) {
        for (Pair pair : (List<Pair>) list) {
            saveReferencesEntries((ContactInfoDetails) pair.a, ((Number) pair.b).intValue());
        }
        if (num != null) {
            ProfileSettingsSink.putInt(this, R.string.references_save_sections, num.intValue());
        }
        invokable.invoke();
    }

    @Override
    public void saveResignationLetter(ResignationLetter letter, ActionInvoker2 callback) {
        // The callback is never invoked; getTone() must be non-null or getKey() throws before
        // anything is applied.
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
    public Object saveSectionOrder(List list, BackgroundTaskContinuation backgroundTaskContinuation) {
        // The order is kept as one joined string; TRUE is returned at once, with no suspension on
        // the continuation.
        ProfileSettingsSink.putString(this, R.string.cv_section_order_key, ListUtils.join((Iterable) list));
        return Boolean.TRUE;
    }

    @Override
    public void saveJobSearchTitle(String str) {
        ProfileSettingsSink.putString(this, R.string.key_job_search_job_title, str);
    }

    @Override
    public void saveJobSearchRadius(Integer num) {
        ProfileSettingsSink.putInt(this, R.string.key_job_search_job_radius, num);
    }

    @Override
    public void saveJobSearchCity(String str) {
        ProfileSettingsSink.putString(this, R.string.key_job_search_job_city, str);
    }

    @Override
    public void saveJobSearchCountry(JobCountry country) {
        // Stores the constant name, so renaming a JobCountry constant leaves earlier saved values
        // unmatched.
        ProfileSettingsSink.putString(this, R.string.key_job_search_job_country, country.name());
    }

    // Writes both values of the entry; a key whose value is missing is removed instead.
    public static void saveMenuEntry(SharedPreferences.Editor editor, MenuType menuType, Integer num, MenuEntry menuEntry) {
        String value;
        String extra;
        String str = null;
        // Both key names come from menuType and num, so loading must pass the same pair. Nothing
        // is applied here; the caller owns the editor and must apply or commit it.
        String examplesAssistantName = SharedHelpers.examplesAssistantName(menuType, num);
        String examplesContextName = SharedHelpers.examplesContextName(menuType, num);
        // putString returns the editor itself, so the null test never holds; the key is removed
        // only when the entry or its value is null.
        if (menuEntry == null || (value = menuEntry.getValue()) == null || editor.putString(examplesAssistantName, value) == null) {
            editor.remove(examplesAssistantName);
        }
        // str stays null unless the extra was written, and a null str triggers the removal below.
        if (!(menuEntry == null || (extra = menuEntry.getExtra()) == null || editor.putString(examplesContextName, extra) == null)) {
            str = examplesContextName;
        }
        if (str == null) {
            editor.remove(examplesContextName);
        }
    }

    public final MenuEntry loadMenuEntry(MenuType category, Integer menuId) {
        String examplesAssistantName = SharedHelpers.examplesAssistantName(category, menuId);
        String examplesContextName = SharedHelpers.examplesContextName(category, menuId);
        SharedPreferences prefs2 = this.prefs;
        String string = prefs2.getString(examplesAssistantName, null);
        String string2 = prefs2.getString(examplesContextName, null);
        // Returns null only when both keys are absent; otherwise either field of the entry may be
        // null.
        if (string == null && string2 == null) {
            return null;
        }
        return new MenuEntry(string, string2);
    }
}
