/*
 * Gathers the user's saved settings, journey flags and CV content from SharedPrefStorage into one
 * flat map of named properties. It uses Firestore FieldValue sentinels for server time and for
 * removing a field. collectUserProperties is the entry point: most preferences are read only when
 * their key exists, and the static helpers build nested maps for contact details and for each
 * numbered career, education, project, user-named and reference section. Section positions come
 * from SectionIndexProvider, which gives one int array of field ids per section. Results build up
 * in the instance's properties map, and each call returns a copy of it.
 */
package unnamed;

import android.text.TextUtils;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FieldValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import mivirio.cvbuilder.R;

public final class UserPropertiesCollector {
    public static final PortableChecker Companion = new PortableChecker(null);
    /**
     * Twenty-two property names, each of which collectUserProperties can write; cv_language,
     * time_first_seen and the numbered section maps are not in this set.
     */
    public static final Set userPropertyKeys = SetsKt.setOf(new String[]{"employment_status", "employment_level", "user_journey_is_first_cv_save", "user_journey_first_input_saved", "user_journey_has_imported_resume", "user_journey_is_init_template_choice", "lifecycle_is_first_start", "lifecycle_is_first_session", "paywall_cv_download_count", "paywall_has_seen_rating_prompt", "paywall_has_paid_for_app_lifetime", "paywalls_viewed_count", "tooltip_view_cv_seen", "tooltip_cv_settings_seen", "cv_assistant_usage", "cv_assistant_accepted_rewrites", "resignation_letter", "job_search_job_title", "job_search_city", "job_search_country", "job_search_radius", "country_code"});
    /**
     * For each section type, gives a list of int arrays; each array holds the field ids passed to
     * the repository's load methods for one section.
     */
    public final SectionIndexProvider sectionIndexes;
    public final SharedPrefStorage repository;
    /**
     * Shared across calls and never cleared, so a key written by an earlier collectUserProperties
     * call stays in later results even after its preference is removed.
     */
    public final HashMap properties;

    public UserPropertiesCollector(SharedPrefStorage sharedPrefStorage, SectionIndexProvider sectionIndexProvider) {
        this.repository = sharedPrefStorage;
        this.sectionIndexes = sectionIndexProvider;
        this.properties = new HashMap();
    }

    /**
     * Reads each group in a fixed order into properties, overwriting entries that have the same
     * name, and returns a copy so a map already handed out does not change on later calls.
     */
    public final Map collectUserProperties() {
        // Look up the language whose ordinal was stored; fall back to English when none matches
        int languageOrdinal = this.repository.getCvLanguageSelected();
        // The loop stops at the first constant whose ordinal equals the stored int; a stored 2
        // picks the third declared Language, and a value outside the constant range leaves
        // language null.
        Iterator languages = Arrays.asList(Language.values()).iterator();
        Object language;
        do {
            if (!languages.hasNext()) {
                language = null;
                break;
            }
            language = languages.next();
        } while (((Language) language).ordinal() != languageOrdinal);
        Language cvLanguage = (Language) language;
        this.properties.put("cv_language", (cvLanguage == null ? Language.English : cvLanguage).name());
        String country = Locale.getDefault().getCountry();
        // An empty country, as with a locale that has only a language, writes no country_code and
        // leaves any value from an earlier call in place.
        String countryCode = country.isEmpty() ? null : country;
        if (countryCode != null) {
            this.properties.put("country_code", countryCode);
        }
        // time_first_seen uses the same server timestamp as time_last_seen when no
        // first-seen date is stored.
        Date dateFirstSeen = this.repository.getDateFirstSeen();
        // Both keys share one sentinel instance; Firestore replaces it with the server's write
        // time, so time_last_seen records when the write lands, not when this map was built.
        FieldValue future2Timestamp = FieldValue.serverTimestamp();
        this.properties.put("time_first_seen", dateFirstSeen != null ? new Timestamp(dateFirstSeen) : future2Timestamp);
        this.properties.put("time_last_seen", future2Timestamp);
        // Each guarded block below reports a value only once its preference key has been stored,
        // so the defaults these getters give for unset keys are not sent.
        if (this.repository.hasKey(R.string.init_cv_template_save)) {
            this.properties.put("user_journey_is_init_template_choice", Boolean.valueOf(this.repository.isInitCvTemplateSaved()));
        }
        if (this.repository.hasKey(R.string.cv_template_key)) {
            this.properties.put("cv_template_name", this.repository.getCvTemplate().name());
        }
        if (this.repository.hasKey(R.string.cv_template_color_index_key)) {
            this.properties.put("cv_template_color", Integer.valueOf(this.repository.getCvTemplateColorIndex()));
        }
        if (this.repository.hasKey(R.string.onboarding_employment_status_key)) {
            this.properties.put("employment_status", this.repository.getStringByKey(R.string.onboarding_employment_status_key));
        }
        if (this.repository.hasKey(R.string.onboarding_employment_level_key)) {
            this.properties.put("employment_level", this.repository.getStringByKey(R.string.onboarding_employment_level_key));
        }
        if (this.repository.hasKey(R.string.init_resume_save)) {
            this.properties.put("user_journey_is_first_cv_save", Boolean.valueOf(this.repository.isInitResumeSaved()));
        }
        if (this.repository.hasKey(R.string.init_first_input_saved)) {
            this.properties.put("user_journey_first_input_saved", Boolean.valueOf(this.repository.isInitFirstInputSaved()));
        }
        if (this.repository.hasKey(R.string.resume_imported_key)) {
            this.properties.put("user_journey_has_imported_resume", Boolean.valueOf(this.repository.isResumeImported()));
        }
        if (this.repository.hasKey(R.string.first_start_key)) {
            this.properties.put("lifecycle_is_first_start", Boolean.valueOf(this.repository.isFirstStart()));
        }
        if (this.repository.hasKey(R.string.first_session_key)) {
            this.properties.put("lifecycle_is_first_session", Boolean.valueOf(this.repository.isFirstSession()));
        }
        if (this.repository.hasKey(R.string.paymentWallCount)) {
            this.properties.put("paywall_cv_download_count", Integer.valueOf(this.repository.getPaymentWallCount()));
        }
        if (this.repository.hasKey(R.string.provided_rating_key)) {
            this.properties.put("paywall_has_seen_rating_prompt", Boolean.valueOf(this.repository.isProvidedRating()));
        }
        if (this.repository.hasKey(R.string.userHasPaidForApp)) {
            this.properties.put("paywall_has_paid_for_app_lifetime", Boolean.valueOf(this.repository.hasPaidForApp()));
        }
        if (this.repository.hasKey(R.string.paywallsViewedCount)) {
            this.properties.put("paywalls_viewed_count", Integer.valueOf(this.repository.getPaywallsViewedCount()));
        }
        if (this.repository.hasKey(R.string.cv_template_page_size_key)) {
            this.properties.put("cv_page_size", this.repository.getCvPageSize().name());
        }
        if (this.repository.hasKey(R.string.view_cv_key_paper_size_selected)) {
            this.properties.put("cv_page_size_has_been_selected", Boolean.valueOf(this.repository.isViewCvPaperSizeSelected()));
        }
        // Any one of the four font or margin keys is enough; the whole object from
        // getNameFontSettings is then written as a four-entry nested map.
        if (this.repository.hasKey(R.string.cv_setting_key_name_font) || this.repository.hasKey(R.string.cv_setting_key_title_font) || this.repository.hasKey(R.string.cv_setting_key_normal_font) || this.repository.hasKey(R.string.cv_setting_key_margin)) {
            this.properties.put("cv_settings", fontSizeSettingsMap(this.repository.getNameFontSettings()));
        }
        if (this.repository.hasKey(R.string.cv_section_order_key)) {
            // Elements are joined through their string form with commas, giving one string for the
            // whole order.
            this.properties.put("cv_section_order", TextUtils.join(",", this.repository.getCvSectionOrder()));
        }
        ContactInfoDetails personalInfoDetails = this.repository.getContactInfo();
        // Contact details have no key guard, and isEmpty decides instead; values that are null or
        // only whitespace are dropped, so a mobile of "  " does not appear in contact_info.
        if (!personalInfoDetails.isEmpty()) {
            Map contactFields = fieldsMap(personalInfoDetails, "name", "email", "mobile", "address", "date_of_birth");
            LinkedHashMap filledContactFields = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) contactFields.entrySet()) {
                if (!(entry.getValue() == null || StringsKt.isBlank((String) entry.getValue()))) {
                    filledContactFields.put(entry.getKey(), entry.getValue());
                }
            }
            this.properties.put("contact_info", filledContactFields);
        }
        ContactDetails contactDetails = this.repository.getContactCustomFields();
        // The custom contact fields follow the same pattern, gated by isEmptyExtraInfo, and the
        // nine-entry map from extraContactInfoMap is filtered of null and blank values.
        if (!contactDetails.isEmptyExtraInfo()) {
            Map extraFields = extraContactInfoMap(contactDetails);
            LinkedHashMap filledExtraFields = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) extraFields.entrySet()) {
                if (!(entry.getValue() == null || StringsKt.isBlank((String) entry.getValue()))) {
                    filledExtraFields.put(entry.getKey(), entry.getValue());
                }
            }
            this.properties.put("extra_contact_info", filledExtraFields);
        }
        // All eight visibility getters run here whichever keys exist; the next loop keeps only
        // entries whose resource-id key is stored in the repository.
        Map mapContactVisibilityFlags = contactVisibilityFlags();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) mapContactVisibilityFlags.entrySet()) {
            if (this.repository.hasKey(((Number) entry.getKey()).intValue())) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // The stored flags are (name, visible) pairs keyed by preference key
        Map visibility = MapsKt.toMap((Iterable<Pair<Object, Object>>) (Iterable) linkedHashMap.values());
        // The kept pairs become name-to-flag entries, so stored photo and address keys give a
        // two-entry map; when no visibility key is stored, the map is empty and nothing is
        // written.
        if (!visibility.isEmpty()) {
            this.properties.put("contact_info_visibility", visibility);
        }
        if (this.repository.hasKey(R.string.intro_key)) {
            this.properties.put("personal_statement", this.repository.getIntro().getTitle());
        }
        // Section numbers start at 1 and go up before the emptiness check, so they follow index
        // position: if the first career index is empty and the second is filled, only
        // career_section_2 is written.
        int i = 0;
        for (int[] iArr : this.sectionIndexes.getCareerIndexes()) {
            i++;
            ContactInfoDetails contactInfoDetailsLoadFieldsByIds = this.repository.loadFieldsByIds(iArr);
            if (!contactInfoDetailsLoadFieldsByIds.isEmpty()) {
                String strBuildIndexedKey = "career_section_" + i;
                // Four keys take the first four values, and start_date and end_date are appended
                // after them; the filter below then removes any of the six that are null or blank.
                LinkedHashMap linkedHashMapBuildDatedMap = buildDatedMap(contactInfoDetailsLoadFieldsByIds, "company", "job_title", "intro", "description");
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMapBuildDatedMap.entrySet()) {
                    if (!(entry.getValue() == null || StringsKt.isBlank((String) entry.getValue()))) {
                        linkedHashMap2.put(entry.getKey(), entry.getValue());
                    }
                }
                this.properties.put(strBuildIndexedKey, linkedHashMap2);
            }
        }
        // The stored count is written separately from how many career sections produced a map
        // above.
        if (this.repository.hasKey(R.string.career_save_sections)) {
            this.properties.put("num_career_sections", Integer.valueOf(this.repository.getCareerSaveSections()));
        }
        int i2 = 0;
        for (int[] iArr2 : this.sectionIndexes.getEducationIndexes()) {
            i2++;
            // Education loads through loadFieldsWithKeys instead of loadFieldsByIds; the map built
            // from the result is handled exactly like a career section.
            ContactInfoDetails contactInfoDetailsLoadFieldsWithKeys = this.repository.loadFieldsWithKeys(iArr2);
            if (!contactInfoDetailsLoadFieldsWithKeys.isEmpty()) {
                String strBuildIndexedKey2 = "education_section_" + i2;
                LinkedHashMap linkedHashMapBuildDatedMap2 = buildDatedMap(contactInfoDetailsLoadFieldsWithKeys, "institution", "qualification", "grade", "description");
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMapBuildDatedMap2.entrySet()) {
                    if (!(entry.getValue() == null || StringsKt.isBlank((String) entry.getValue()))) {
                        linkedHashMap3.put(entry.getKey(), entry.getValue());
                    }
                }
                this.properties.put(strBuildIndexedKey2, linkedHashMap3);
            }
        }
        if (this.repository.hasKey(R.string.education_save_sections)) {
            this.properties.put("num_education_sections", Integer.valueOf(this.repository.getEducationSaveSections()));
        }
        if (this.repository.hasKey(R.string.key_skills_key)) {
            this.properties.put("key_skills", this.repository.getSkills().getTitle());
        }
        int i3 = 0;
        for (int[] iArr3 : this.sectionIndexes.getProjectIndexes()) {
            i3++;
            ContactInfoDetails contactInfoDetailsLoadContactFields = this.repository.loadContactFields(iArr3);
            if (!contactInfoDetailsLoadContactFields.isEmpty()) {
                String strBuildIndexedKey3 = "project_section_" + i3;
                // Projects take only the first two values, as title and description, plus the two
                // dates.
                LinkedHashMap linkedHashMapBuildDatedMap3 = buildDatedMap(contactInfoDetailsLoadContactFields, "title", "description");
                LinkedHashMap linkedHashMap4 = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMapBuildDatedMap3.entrySet()) {
                    if (!(entry.getValue() == null || StringsKt.isBlank((String) entry.getValue()))) {
                        linkedHashMap4.put(entry.getKey(), entry.getValue());
                    }
                }
                this.properties.put(strBuildIndexedKey3, linkedHashMap4);
            }
        }
        if (this.repository.hasKey(R.string.projects_save_sections)) {
            this.properties.put("num_project_sections", Integer.valueOf(this.repository.getProjectsSaveSections()));
        }
        int i4 = 0;
        for (int[] iArr4 : this.sectionIndexes.getUserNamedIndexes()) {
            i4++;
            ContactInfoDetails contactInfoDetailsLoadTwoFields = this.repository.loadTwoFields(iArr4);
            if (!contactInfoDetailsLoadTwoFields.isEmpty()) {
                // Unlike the other section loops, these values are not filtered, so null or blank
                // title and description entries stay in the nested map.
                this.properties.put("user_named_section_" + i4, fieldsMap(contactInfoDetailsLoadTwoFields, "title", "description"));
            }
        }
        if (this.repository.hasKey(R.string.user_named_save_sections)) {
            this.properties.put("num_user_named_sections", Integer.valueOf(this.repository.getUserNamedSaveSections()));
        }
        if (this.repository.hasKey(R.string.interests_key)) {
            this.properties.put("interests", this.repository.getInterests().getTitle());
        }
        int i5 = 0;
        for (int[] iArr5 : this.sectionIndexes.getReferenceIndexes()) {
            i5++;
            ContactInfoDetails contactInfoDetailsLoadFiveFields = this.repository.loadFiveFields(iArr5);
            if (!contactInfoDetailsLoadFiveFields.isEmpty()) {
                String strBuildIndexedKey4 = "reference_section_" + i5;
                // References use fieldsMap without dates, so the five values go to the five keys
                // in order.
                Map referenceFieldsMap = fieldsMap(contactInfoDetailsLoadFiveFields, "name", "job_title", "company", "mobile", "email");
                LinkedHashMap linkedHashMap5 = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) referenceFieldsMap.entrySet()) {
                    if (!(entry.getValue() == null || StringsKt.isBlank((String) entry.getValue()))) {
                        linkedHashMap5.put(entry.getKey(), entry.getValue());
                    }
                }
                this.properties.put(strBuildIndexedKey4, linkedHashMap5);
            }
        }
        if (this.repository.hasKey(R.string.references_save_sections)) {
            this.properties.put("num_reference_sections", Integer.valueOf(this.repository.getReferencesSaveSections()));
        }
        if (this.repository.hasKey(R.string.tooltip_view_cv_key)) {
            this.properties.put("tooltip_view_cv_seen", Boolean.valueOf(this.repository.isTooltipViewCvShown()));
        }
        if (this.repository.hasKey(R.string.tooltip_cv_settings_key)) {
            // This flag, like cv_assistant_usage below, is read directly from prefs under the name
            // that CvDataProvider.resolveKey produces for the resource id, not through a dedicated
            // getter.
            this.properties.put("tooltip_cv_settings_seen", Boolean.valueOf(this.repository.prefs.getBoolean(CvDataProvider.resolveKey(this.repository, R.string.tooltip_cv_settings_key), false)));
        }
        // The hosted screen type has no key guard; it is written whenever the getter returns
        // non-null.
        String hostedCvScreenType = this.repository.getHostedCvScreenType();
        if (hostedCvScreenType != null) {
            this.properties.put("hosted_cv_screen_type", hostedCvScreenType);
        }
        if (this.repository.hasKey(R.string.cv_assistant_usage_key)) {
            this.properties.put("cv_assistant_usage", Integer.valueOf(this.repository.prefs.getInt(CvDataProvider.resolveKey(this.repository, R.string.cv_assistant_usage_key), 0)));
        }
        if (this.repository.hasKey(R.string.cv_assistant_key_accepted_rewrites)) {
            this.properties.put("cv_assistant_accepted_rewrites", Integer.valueOf(this.repository.getAssistantAcceptedRewrites()));
        }
        // The resignation letter is reported when any of its fields has been saved
        Iterable resignationKeys = (Iterable) ArraysKt.filterNotNull(new Integer[]{R.string.resignation_letter_key_company, R.string.resignation_letter_key_job_title, R.string.resignation_letter_key_manager_name, R.string.resignation_letter_key_user_name, R.string.resignation_letter_key_last_day, R.string.resignation_letter_key_tone});
        boolean z = false;
        for (Object key : resignationKeys) {
            if (this.repository.hasKey(((Number) key).intValue())) {
                z = true;
                break;
            }
        }
        // All six letter fields are written together, even ones never saved, and none are filtered
        // for null or blank; the tone is reported by its key.
        if (z) {
            ResignationLetter resignationLetter = this.repository.getResignationLetter();
            this.properties.put("resignation_letter", MapsKt.mapOf(new Pair[]{new Pair("resignation_letter_company", resignationLetter.getCompany()), new Pair("resignation_letter_job_title", resignationLetter.getJobTitle()), new Pair("resignation_letter_manager_name", resignationLetter.getManagerName()), new Pair("resignation_letter_user_name", resignationLetter.getUserName()), new Pair("resignation_letter_last_day", resignationLetter.getLastDay()), new Pair("resignation_letter_tone", resignationLetter.getTone().getKey())}));
        }
        // The three job search presence flags are kept in locals because the radius rule below
        // depends on them.
        boolean zHasKey = this.repository.hasKey(R.string.key_job_search_job_title);
        if (zHasKey) {
            this.properties.put("job_search_job_title", this.repository.getJobSearchTitle());
        }
        boolean zHasKey2 = this.repository.hasKey(R.string.key_job_search_job_city);
        if (zHasKey2) {
            this.properties.put("job_search_city", this.repository.getJobSearchCity());
        }
        boolean zHasKey3 = this.repository.hasKey(R.string.key_job_search_job_country);
        if (zHasKey3) {
            // A stored country key whose country is null writes nothing for job_search_country.
            JobCountry jobSearchCountry = this.repository.getJobSearchCountry();
            if (jobSearchCountry != null) {
                String name = jobSearchCountry.name();
                if (name != null) {
                    this.properties.put("job_search_country", name);
                }
            }
        }
        boolean zHasKey4 = this.repository.hasKey(R.string.key_job_search_job_radius);
        // The condition reduces to: radius key present, or any of title, city or country present;
        // with only the city saved, job_search_radius is still written.
        if (zHasKey4 || (!zHasKey4 && (zHasKey || zHasKey2 || zHasKey3))) {
            Object obj;
            Object jobSearchRadius = this.repository.getJobSearchRadius();
            if (jobSearchRadius != null) {
                obj = jobSearchRadius;
            } else {
                // A field deletion is written instead of null, so the key is present even
                // without a radius value.
                obj = FieldValue.delete();
            }
            this.properties.put("job_search_radius", obj);
        }
        // Returns a copy of the accumulated map, so puts made on properties by later calls do not
        // show through it.
        return MapsKt.toMap(this.properties);
    }

    /**
     * Builds the four-entry nested map written under cv_settings; mapOf keeps insertion order, and
     * each size value is passed through unchanged.
     */
    public static Map fontSizeSettingsMap(FontSizeSettings fontSizeSettings) {
        return MapsKt.mapOf(new Pair[]{new Pair("cv_settings_name_font_size", fontSizeSettings.getNameFontSize()), new Pair("cv_settings_title_font_size", fontSizeSettings.getTitleFontSize()), new Pair("cv_settings_normal_font_size", fontSizeSettings.getNormalFontSize()), new Pair("cv_settings_margin_size", fontSizeSettings.getMarginSize())});
    }

    /**
     * Maps each visibility preference's resource id to a (property name, current flag) pair;
     * collectUserProperties filters by the id and then turns the pairs into the reported map. Each
     * getter is called every time this runs.
     */
    public final Map contactVisibilityFlags() {
        return MapsKt.mapOf(new Pair[]{new Pair(Integer.valueOf(R.string.contact_info_vis_photo), new Pair("photo", this.repository.isBooleanTrue())), new Pair(Integer.valueOf(R.string.contact_info_vis_address), new Pair("address", this.repository.addressVisible())), new Pair(Integer.valueOf(R.string.contact_info_vis_dob), new Pair("date_of_birth", this.repository.dateOfBirthVisible())), new Pair(Integer.valueOf(R.string.contact_info_vis_linkedin), new Pair("linked_in", this.repository.linkedInVisible())), new Pair(Integer.valueOf(R.string.contact_info_vis_custom1), new Pair("custom_1", this.repository.custom1Visible())), new Pair(Integer.valueOf(R.string.contact_info_vis_custom2), new Pair("custom_2", this.repository.custom2Visible())), new Pair(Integer.valueOf(R.string.contact_info_vis_custom3), new Pair("custom_3", this.repository.custom3Visible())), new Pair(Integer.valueOf(R.string.contact_info_vis_custom4), new Pair("custom_4", this.repository.custom4Visible()))});
    }

    /**
     * Values always come from name, email, mobile, address and dateOfBirth in that order. They are
     * paired by position with fieldKeys. A null keeps its position, so later values stay on their
     * own keys: with email null and keys (a, b, c), a gets name, b gets null and c gets mobile.
     */
    public static Map fieldsMap(ContactInfoDetails contactInfoDetails, String... fieldKeys) {
        // The values come from getTitle, getSubtitle, getDetail, getBody and getExtra in that
        // order; fieldKeys only labels positions, so callers must list their keys to match.
        Iterable values = Arrays.asList(new String[]{contactInfoDetails.getTitle(), contactInfoDetails.getSubtitle(), contactInfoDetails.getDetail(), contactInfoDetails.getBody(), contactInfoDetails.getExtra()});
        int length = fieldKeys.length;
        // The capacity is the smaller of five and the key count, matching how many pairs the loop
        // can make; with two keys only the first two values are used, and keys past the fifth get
        // no entry.
        ArrayList arrayList = new ArrayList(Math.min(values instanceof Collection ? ((Collection) values).size() : 10, length));
        // Pairs each value with the key at the same position, stopping when either runs out
        int i = 0;
        for (Object value : values) {
            if (i >= length) {
                break;
            }
            arrayList.add(new Pair(fieldKeys[i], value));
            i++;
        }
        // A key repeated in fieldKeys keeps only its later value, because toMap overwrites earlier
        // pairs with the same key.
        return MapsKt.toMap((Iterable<Pair<Object, Object>>) arrayList);
    }

    /**
     * Pairs linked_in and the four custom title and value slots with their getters; null and blank
     * values are left for the caller to filter.
     */
    public static Map extraContactInfoMap(ContactDetails contactDetails) {
        return MapsKt.mapOf(new Pair[]{new Pair("linked_in", contactDetails.getLinkedIn()), new Pair("custom_contact_info_title_1", contactDetails.getCustomTitle1()), new Pair("custom_contact_info_title_2", contactDetails.getCustomTitle2()), new Pair("custom_contact_info_title_3", contactDetails.getCustomTitle3()), new Pair("custom_contact_info_title_4", contactDetails.getCustomTitle4()), new Pair("custom_contact_info_value_1", contactDetails.getCustomValue1()), new Pair("custom_contact_info_value_2", contactDetails.getCustomValue2()), new Pair("custom_contact_info_value_3", contactDetails.getCustomValue3()), new Pair("custom_contact_info_value_4", contactDetails.getCustomValue4())});
    }

    /**
     * Copies fieldKeys before passing it on, then appends start_date and end_date; because plus
     * lets the right-hand map win, a field key named start_date or end_date is replaced by the
     * date. The result is a LinkedHashMap, so field order is kept.
     */
    public static LinkedHashMap buildDatedMap(ContactInfoDetails details, String... fieldKeys) {
        return (LinkedHashMap) MapsKt.plus(fieldsMap(details, Arrays.copyOf(fieldKeys, fieldKeys.length)), MapsKt.mapOf(new Pair[]{new Pair("start_date", details.getStartDate()), new Pair("end_date", details.getEndDate())}));
    }
}
