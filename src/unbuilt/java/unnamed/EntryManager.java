/*
 * Creates and restores EntrySession objects. start builds a fresh session with a new id and fixed
 * version values, then tracks an ENTERED event. restore rebuilds a session from a Bundle and
 * returns null when the schema version is not 1 or any field is missing, out of range or
 * unmatched. Any throwable raised during restore, such as an unknown enum name, is caught and also
 * yields null.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Bundle;

import java.util.Locale;

import mivirio.cvbuilder.enums.MenuType;

public final class EntryManager {
    private EntryManager() {
    }

    /**
     * The DefaultConstructorMarker argument is ignored.
     */
    public EntryManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Checks str through lu8 against a pattern allowing 1 to 100 characters from ASCII letters,
     * digits, '_' and '-'.
     */
    final boolean validId(String str) {
        return new lu8("[A-Za-z0-9_-]{1,100}").e(str);
    }

    public final EntrySession restore(Bundle bundle) {
        Object result;
        try {
            int i = w29.b;
            Long buildNumber = null;
            // Bundle.getLong returns 0 for an absent key, so a bundle without a version is
            // rejected like any version other than 1.
            if (bundle == null || bundle.getLong("entry_schema_version") != 1) {
                return null;
            }
            String string = bundle.getString("entry_id");
            if (string == null) {
                return null;
            }
            String id = validId(string) ? string : null;
            if (id == null) {
                return null;
            }
            mq3 sources = EntrySource.ENTRIES;
            sources.getClass();
            // The stored source is compared to each EntrySource name lowercased with Locale.ROOT,
            // so a constant FOO matches only "foo", whatever the device locale. No match returns
            // null.
            q3 sourceIterator = new q3(sources, 0);
            while (true) {
                if (!sourceIterator.hasNext()) {
                    result = null;
                    break;
                }
                Object next = sourceIterator.next();
                String name = ((EntrySource) next).name();
                Locale locale = Locale.ROOT;
                locale.getClass();
                String lowerName = name.toLowerCase(locale);
                lowerName.getClass();
                if (lowerName.equals(bundle.getString("entry_source"))) {
                    result = next;
                    break;
                }
            }
            EntrySource source = (EntrySource) result;
            if (source == null) {
                return null;
            }
            String menuTypeName = bundle.getString("menu_type");
            if (menuTypeName == null) {
                return null;
            }
            // valueOf throws IllegalArgumentException for an unknown name, and the catch below
            // turns that into a null result.
            MenuType menuType = MenuType.valueOf(menuTypeName);
            String languageName = bundle.getString("cv_language");
            if (languageName == null) {
                return null;
            }
            CvLanguage cvLanguage = CvLanguage.valueOf(languageName);
            mq3 flows = UiFlow.ENTRIES;
            flows.getClass();
            // UI flows are matched by their key field, not by enum name. No match returns null.
            q3 flowIterator = new q3(flows, 0);
            while (true) {
                if (!flowIterator.hasNext()) {
                    result = null;
                    break;
                }
                Object next = flowIterator.next();
                if (((UiFlow) next).key.equals(bundle.getString("ui_flow"))) {
                    result = next;
                    break;
                }
            }
            UiFlow uiFlow = (UiFlow) result;
            if (uiFlow == null) {
                return null;
            }
            String appVersion = bundle.getString("app_version");
            if (appVersion == null) {
                return null;
            }
            // The app version must be 1 to 100 characters long, so an empty string or a
            // 101-character one restores nothing.
            String checkedVersion = 1 <= appVersion.length() && appVersion.length() < 101 ? appVersion : null;
            if (checkedVersion == null) {
                return null;
            }
            // An absent key reads as 0 and only positive values are kept, so a build number of 0
            // or -5 makes restore return null.
            long j = bundle.getLong("build_number");
            if (j > 0) {
                buildNumber = Long.valueOf(j);
            }
            if (buildNumber == null) {
                return null;
            }
            result = new EntrySession(id, source, menuType, cvLanguage, uiFlow, checkedVersion, buildNumber.longValue());
        } catch (Throwable th) {
            int i3 = w29.b;
            result = new t29(th);
        }
        int i5 = w29.b;
        return (EntrySession) (result instanceof t29 ? null : result);
    }

    public final EntrySession start(AnalyticsLogger analytics, EntrySource source, MenuType menuType, CvLanguage cvLanguage, UiFlow uiFlow) {
        analytics.getClass();
        source.getClass();
        menuType.getClass();
        cvLanguage.getClass();
        uiFlow.getClass();
        // The version string is non-empty and 591 is positive, so a session saved with these
        // values passes restore's checks on both fields.
        EntrySession session = new EntrySession(StringConcat.newId(), source, menuType, cvLanguage, uiFlow, "18.02.07", 591L);
        session.track(analytics, EntryEvent.ENTERED, null);
        return session;
    }
}
