package mivirio.cvbuilder.enums;

import mivirio.cvbuilder.R;

import unnamed.EnumEntryList;
import unnamed.Logger2;
import unnamed.SerializerFactory;

public enum MenuType {
    CONTACT,
    INTRO,
    CAREER,
    EDUCATION,
    SKILLS,
    PROJECTS,
    USER_NAMED,
    INTERESTS,
    REFERENCES;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntryList $ENTRIES = SerializerFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    /**
     * Every constant needs a case here. The default returns 0 only after the unreachable log call.
     */
    public final int getPageTitleId() {
        switch (this) {
            case CONTACT:
                return R.string.menu_contact;
            case INTRO:
                return R.string.menu_intro;
            case CAREER:
                return R.string.menu_career;
            case EDUCATION:
                return R.string.menu_edu;
            case SKILLS:
                return R.string.menu_skills;
            case PROJECTS:
                return R.string.menu_projects;
            case USER_NAMED:
                return R.string.menu_user_named;
            case INTERESTS:
                return R.string.menu_interests;
            case REFERENCES:
                return R.string.menu_references;
            default:
                Logger2.unreachable();
                return 0;
        }
    }
}
