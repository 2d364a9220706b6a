/*
 * Validates resume library names and builds the contact-visibility entry of a resume's data map.
 * For kind 8, first holds SharedPreferences and second a Function1 that turns a string resource id
 * into text. getPreferenceBoolean uses both to read a flag whose preference key is a resource
 * string, and titleOrDefault uses second for fallback names. mergeContactVisibility reads eight
 * such flags, or the fixed defaults, then overlays the Boolean entries the stored map already
 * holds.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mivirio.cvbuilder.R;

/**
 * Multi-purpose holder whose behaviour is selected by {@code kind}. Only kind 8 is in the build:
 * the resume library's names and contact visibility (ResumeLibraryRepository, ResumeLibraryMerger),
 * on the CV preferences (first) and the string provider (second); the other kinds' constructors
 * and members, which nothing in the build reaches, wait in src/unbuilt (TaggedHolderUncalledParts).
 */
public final class TaggedHolder {

    /**
     * Chooses which casts apply; the methods below assume first is SharedPreferences and second a
     * Function1 from resource id to String.
     */
    public final int kind;
    public Object first;
    public Object second;

    public TaggedHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixed defaults used when preferences are not consulted: only "address" starts visible and
     * the other seven keys start hidden.
     */
    public static Map defaultContactVisibility() {
        kotlin.Pair[] pairArr = new kotlin.Pair[8];
        Boolean bool = Boolean.FALSE;
        pairArr[0] = new kotlin.Pair("photo", bool);
        pairArr[1] = new kotlin.Pair("address", Boolean.TRUE);
        pairArr[2] = new kotlin.Pair("date_of_birth", bool);
        pairArr[3] = new kotlin.Pair("linked_in", bool);
        pairArr[4] = new kotlin.Pair("custom_1", bool);
        pairArr[5] = new kotlin.Pair("custom_2", bool);
        pairArr[6] = new kotlin.Pair("custom_3", bool);
        pairArr[7] = new kotlin.Pair("custom_4", bool);
        return MapsKt.mapOf(pairArr);
    }

    /**
     * Returns the trimmed name, or throws for a blank name, more than 60 characters after
     * trimming, or a case-insensitive clash with an existing display name; "  My CV " becomes "My
     * CV" and is rejected if an entry is named "my cv".
     */
    public static String validateName(String name, List existing) {
        // getClass() on a null argument throws NullPointerException before any other check.
        name.getClass();
        existing.getClass();
        String trim = StringsKt.trim((CharSequence) name).toString();
        if (StringsKt.isBlank(trim)) {
            throw EmptyNameException.INSTANCE;
        }
        if (trim.length() > 60) {
            throw NameTooLongException.INSTANCE;
        }
        Iterator<LibraryEntry> it = ((List<LibraryEntry>) existing).iterator();
        while (it.hasNext()) {
            if (StringsKt.equals(it.next().getDisplayName(), trim, true)) {
                throw DuplicateNameError.DUPLICATE_NAME;
            }
        }
        return trim;
    }

    /**
     * The resource id is first turned into the preference key by second, and z is returned when
     * that key has no stored value.
     */
    public boolean getPreferenceBoolean(int n, boolean z) {
        String s = (String) ((Function1) second).invoke(n);
        SharedPreferences p = (SharedPreferences) first;
        return p.getBoolean(s, z);
    }

    /**
     * A null or blank title gives a resource string instead: the default name when bl is true, the
     * untitled name when false.
     */
    public String titleOrDefault(String string, boolean bl) {
        String extra;
        if (string != null && !StringsKt.isBlank(string)) {
            extra = string;
        } else {
            extra = null;
        }
        if (extra != null) {
            return extra;
        }
        return (String) ((Function1) second).invoke(bl ? R.string.resume_library_default_name : R.string.resume_library_untitled_name);
    }

    /**
     * Works on a copy of map, so the caller's map is not changed. z picks the base values: the
     * stored preferences, with the same defaults as defaultContactVisibility, or the fixed
     * defaults.
     */
    public LinkedHashMap mergeContactVisibility(Map map, boolean z) {
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(map);
        Map mapOf;
        if (z) {
            kotlin.Pair[] pairArr2 = new kotlin.Pair[8];
            pairArr2[0] = new kotlin.Pair("photo", Boolean.valueOf(getPreferenceBoolean(R.string.contact_info_vis_photo, false)));
            pairArr2[1] = new kotlin.Pair("address", Boolean.valueOf(getPreferenceBoolean(R.string.contact_info_vis_address, true)));
            pairArr2[2] = new kotlin.Pair("date_of_birth", Boolean.valueOf(getPreferenceBoolean(R.string.contact_info_vis_dob, false)));
            pairArr2[3] = new kotlin.Pair("linked_in", Boolean.valueOf(getPreferenceBoolean(R.string.contact_info_vis_linkedin, false)));
            pairArr2[4] = new kotlin.Pair("custom_1", Boolean.valueOf(getPreferenceBoolean(R.string.contact_info_vis_custom1, false)));
            pairArr2[5] = new kotlin.Pair("custom_2", Boolean.valueOf(getPreferenceBoolean(R.string.contact_info_vis_custom2, false)));
            pairArr2[6] = new kotlin.Pair("custom_3", Boolean.valueOf(getPreferenceBoolean(R.string.contact_info_vis_custom3, false)));
            pairArr2[7] = new kotlin.Pair("custom_4", Boolean.valueOf(getPreferenceBoolean(R.string.contact_info_vis_custom4, false)));
            mapOf = MapsKt.mapOf(pairArr2);
        } else {
            mapOf = TaggedHolder.defaultContactVisibility();
        }
        // Anything other than a Map under this key counts as absent. Entries whose key is not a
        // String or whose value is not a Boolean are dropped, so {"photo"=true, "address"="yes"}
        // keeps only photo.
        Object categories = map.get("contact_info_visibility");
        Map stored = (categories instanceof Map) ? (Map) categories : null;
        Map fetchedMap = null;
        if (stored != null) {
            ArrayList pairs = new ArrayList();
            Iterator iterator = ((Set) stored.entrySet()).iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                kotlin.Pair nestedValue = null;
                Object key = entry.getKey();
                Object value = entry.getValue();
                String elementText = (key instanceof String) ? (String) key : null;
                if (elementText != null) {
                    Boolean nestedType = (value instanceof Boolean) ? (Boolean) value : null;
                    if (nestedType != null) {
                        nestedValue = new kotlin.Pair(elementText, nestedType);
                    }
                }
                if (nestedValue != null) {
                    pairs.add(nestedValue);
                }
            }
            fetchedMap = MapsKt.toMap(pairs);
        }
        if (fetchedMap == null) {
            fetchedMap = MapsKt.emptyMap();
        }
        // In plus the stored values win: base photo=false with stored photo=true gives true, and
        // stored keys missing from the base are kept as well.
        linkedHashMap.put("contact_info_visibility", MapsKt.plus(mapOf, fetchedMap));
        return linkedHashMap;
    }
}
