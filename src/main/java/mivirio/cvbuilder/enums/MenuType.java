/*
 * Lists the nine CV editor sections in a fixed order and maps each one to the string resource used
 * as its page title. getEntries returns a list built once from values(), so iteration follows
 * declaration order.
 */
package mivirio.cvbuilder.enums;

import mivirio.cvbuilder.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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
     * Built once at class initialisation and shared by every getEntries call.
     */
    private static final EnumEntries<MenuType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MenuType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Every constant needs a case here. The default throws.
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
                // Unreachable while every constant has a case; a constant added without one fails
                // here at runtime, not at compile time.
                throw new NoWhenBranchMatchedException();
        }
    }
}
