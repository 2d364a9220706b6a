/*
 * Builds localized assistant prompts and tidies section text for a CV menu, relying on
 * implementers for the menu type, locale source, string lookup and raw text. getAssistantPrompt
 * picks a string resource first by the section's MenuType and then by the ordinal of the language
 * from getLanguage, which reads the saved layout index from getLocaleInfo. getTrimmedText prepares
 * the section's own text, trimming intro text and passing other sections line by line through a
 * LineMapper. cleanRevisedText takes a returned result, drops leading text up to known headings,
 * and applies the same line treatment with a different LineMapper argument.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;

public interface PromptMenu {
    /**
     * Section kind that selects both the prompt family in getAssistantPrompt and the text
     * treatment in getTrimmedText and cleanRevisedText.
     */
    MenuType getMenuType();

    /**
     * Source of the saved layout index that getLanguage turns into an AppLanguage.
     */
    CvMenuController getLocaleInfo();

    /**
     * Resolves an R.string resource id into text; every prompt returned by getAssistantPrompt
     * comes through this call.
     */
    String getString2(int resId);

    /**
     * Raw section text; it may be null, which getTrimmedText treats as an empty string.
     */
    String getText();

    /**
     * Two-level lookup: the MenuType chooses one of six language switches, and the language
     * ordinal chooses the resource inside it. Each inner switch maps ordinals 0 to 24 to the same
     * resource-name prefixes in the same order, so adding a language needs a new case in all six
     * switches plus matching string resources. An ordinal outside 0 to 24 throws
     * NoWhenBranchMatchedException, while a menu type with no case returns an empty string instead
     * of a prompt.
     */
    default String getAssistantPrompt() {
        MenuType type = getMenuType();
        // A null MenuType makes this Java enum switch throw NullPointerException before any case
        // runs.
        switch (type) {
            case INTRO:
                // getLanguage is called only inside the chosen branch, so each call resolves the
                // language once; ordinal 0 picks the en_ resource, 1 the de_ one, and so on down
                // the list.
                switch (getLanguage().ordinal()) {
                    case 0:
                        return getString2(R.string.en_ai_assistant_prompt_intro);
                    case 1:
                        return getString2(R.string.de_ai_assistant_prompt_intro);
                    case 2:
                        return getString2(R.string.fr_ai_assistant_prompt_intro);
                    case 3:
                        return getString2(R.string.es_ai_assistant_prompt_intro);
                    case 4:
                        return getString2(R.string.pt_ai_assistant_prompt_intro);
                    case 5:
                        return getString2(R.string.it_ai_assistant_prompt_intro);
                    case 6:
                        return getString2(R.string.pl_ai_assistant_prompt_intro);
                    case 7:
                        return getString2(R.string.tr_ai_assistant_prompt_intro);
                    case 8:
                        return getString2(R.string.nl_ai_assistant_prompt_intro);
                    case 9:
                        return getString2(R.string.in_ai_assistant_prompt_intro);
                    case 10:
                        return getString2(R.string.no_ai_assistant_prompt_intro);
                    case 11:
                        // Ordinals 11 and 12 pick the es_rmx_ and pt_rbr_ resources, which are
                        // separate from the es_ and pt_ resources at ordinals 3 and 4.
                        return getString2(R.string.es_rmx_ai_assistant_prompt_intro);
                    case 12:
                        return getString2(R.string.pt_rbr_ai_assistant_prompt_intro);
                    case 13:
                        return getString2(R.string.vi_ai_assistant_prompt_intro);
                    case 14:
                        return getString2(R.string.ro_ai_assistant_prompt_intro);
                    case 15:
                        return getString2(R.string.cs_ai_assistant_prompt_intro);
                    case 16:
                        return getString2(R.string.el_ai_assistant_prompt_intro);
                    case 17:
                        return getString2(R.string.hu_ai_assistant_prompt_intro);
                    case 18:
                        return getString2(R.string.zh_hant_ai_assistant_prompt_intro);
                    case 19:
                        return getString2(R.string.sv_ai_assistant_prompt_intro);
                    case 20:
                        return getString2(R.string.fi_ai_assistant_prompt_intro);
                    case 21:
                        return getString2(R.string.da_ai_assistant_prompt_intro);
                    case 22:
                        return getString2(R.string.sk_ai_assistant_prompt_intro);
                    case 23:
                        return getString2(R.string.bg_ai_assistant_prompt_intro);
                    case 24:
                        return getString2(R.string.th_ai_assistant_prompt_intro);
                    // Reached only when the ordinal falls outside 0 to 24, the range the cases
                    // above cover one by one.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            // Career sections use the _career resource for each language, in the same ordinal
            // order as the intro switch.
            case CAREER:
                switch (getLanguage().ordinal()) {
                    case 0:
                        return getString2(R.string.en_ai_assistant_prompt_career);
                    case 1:
                        return getString2(R.string.de_ai_assistant_prompt_career);
                    case 2:
                        return getString2(R.string.fr_ai_assistant_prompt_career);
                    case 3:
                        return getString2(R.string.es_ai_assistant_prompt_career);
                    case 4:
                        return getString2(R.string.pt_ai_assistant_prompt_career);
                    case 5:
                        return getString2(R.string.it_ai_assistant_prompt_career);
                    case 6:
                        return getString2(R.string.pl_ai_assistant_prompt_career);
                    case 7:
                        return getString2(R.string.tr_ai_assistant_prompt_career);
                    case 8:
                        return getString2(R.string.nl_ai_assistant_prompt_career);
                    case 9:
                        return getString2(R.string.in_ai_assistant_prompt_career);
                    case 10:
                        return getString2(R.string.no_ai_assistant_prompt_career);
                    case 11:
                        return getString2(R.string.es_rmx_ai_assistant_prompt_career);
                    case 12:
                        return getString2(R.string.pt_rbr_ai_assistant_prompt_career);
                    case 13:
                        return getString2(R.string.vi_ai_assistant_prompt_career);
                    case 14:
                        return getString2(R.string.ro_ai_assistant_prompt_career);
                    case 15:
                        return getString2(R.string.cs_ai_assistant_prompt_career);
                    case 16:
                        return getString2(R.string.el_ai_assistant_prompt_career);
                    case 17:
                        return getString2(R.string.hu_ai_assistant_prompt_career);
                    case 18:
                        return getString2(R.string.zh_hant_ai_assistant_prompt_career);
                    case 19:
                        return getString2(R.string.sv_ai_assistant_prompt_career);
                    case 20:
                        return getString2(R.string.fi_ai_assistant_prompt_career);
                    case 21:
                        return getString2(R.string.da_ai_assistant_prompt_career);
                    case 22:
                        return getString2(R.string.sk_ai_assistant_prompt_career);
                    case 23:
                        return getString2(R.string.bg_ai_assistant_prompt_career);
                    case 24:
                        return getString2(R.string.th_ai_assistant_prompt_career);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            // Education sections follow the same ordinal order with the _education resources.
            case EDUCATION:
                switch (getLanguage().ordinal()) {
                    case 0:
                        return getString2(R.string.en_ai_assistant_prompt_education);
                    case 1:
                        return getString2(R.string.de_ai_assistant_prompt_education);
                    case 2:
                        return getString2(R.string.fr_ai_assistant_prompt_education);
                    case 3:
                        return getString2(R.string.es_ai_assistant_prompt_education);
                    case 4:
                        return getString2(R.string.pt_ai_assistant_prompt_education);
                    case 5:
                        return getString2(R.string.it_ai_assistant_prompt_education);
                    case 6:
                        return getString2(R.string.pl_ai_assistant_prompt_education);
                    case 7:
                        return getString2(R.string.tr_ai_assistant_prompt_education);
                    case 8:
                        return getString2(R.string.nl_ai_assistant_prompt_education);
                    case 9:
                        return getString2(R.string.in_ai_assistant_prompt_education);
                    case 10:
                        return getString2(R.string.no_ai_assistant_prompt_education);
                    case 11:
                        return getString2(R.string.es_rmx_ai_assistant_prompt_education);
                    case 12:
                        return getString2(R.string.pt_rbr_ai_assistant_prompt_education);
                    case 13:
                        return getString2(R.string.vi_ai_assistant_prompt_education);
                    case 14:
                        return getString2(R.string.ro_ai_assistant_prompt_education);
                    case 15:
                        return getString2(R.string.cs_ai_assistant_prompt_education);
                    case 16:
                        return getString2(R.string.el_ai_assistant_prompt_education);
                    case 17:
                        return getString2(R.string.hu_ai_assistant_prompt_education);
                    case 18:
                        return getString2(R.string.zh_hant_ai_assistant_prompt_education);
                    case 19:
                        return getString2(R.string.sv_ai_assistant_prompt_education);
                    case 20:
                        return getString2(R.string.fi_ai_assistant_prompt_education);
                    case 21:
                        return getString2(R.string.da_ai_assistant_prompt_education);
                    case 22:
                        return getString2(R.string.sk_ai_assistant_prompt_education);
                    case 23:
                        return getString2(R.string.bg_ai_assistant_prompt_education);
                    case 24:
                        return getString2(R.string.th_ai_assistant_prompt_education);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            // PROJECTS and USER_NAMED share one case, so a user-named section gets the projects
            // prompt in every language.
            case PROJECTS:
            case USER_NAMED:
                switch (getLanguage().ordinal()) {
                    case 0:
                        return getString2(R.string.en_ai_assistant_prompt_projects);
                    case 1:
                        return getString2(R.string.de_ai_assistant_prompt_projects);
                    case 2:
                        return getString2(R.string.fr_ai_assistant_prompt_projects);
                    case 3:
                        return getString2(R.string.es_ai_assistant_prompt_projects);
                    case 4:
                        return getString2(R.string.pt_ai_assistant_prompt_projects);
                    case 5:
                        return getString2(R.string.it_ai_assistant_prompt_projects);
                    case 6:
                        return getString2(R.string.pl_ai_assistant_prompt_projects);
                    case 7:
                        return getString2(R.string.tr_ai_assistant_prompt_projects);
                    case 8:
                        return getString2(R.string.nl_ai_assistant_prompt_projects);
                    case 9:
                        return getString2(R.string.in_ai_assistant_prompt_projects);
                    case 10:
                        return getString2(R.string.no_ai_assistant_prompt_projects);
                    case 11:
                        return getString2(R.string.es_rmx_ai_assistant_prompt_projects);
                    case 12:
                        return getString2(R.string.pt_rbr_ai_assistant_prompt_projects);
                    case 13:
                        return getString2(R.string.vi_ai_assistant_prompt_projects);
                    case 14:
                        return getString2(R.string.ro_ai_assistant_prompt_projects);
                    case 15:
                        return getString2(R.string.cs_ai_assistant_prompt_projects);
                    case 16:
                        return getString2(R.string.el_ai_assistant_prompt_projects);
                    case 17:
                        return getString2(R.string.hu_ai_assistant_prompt_projects);
                    case 18:
                        return getString2(R.string.zh_hant_ai_assistant_prompt_projects);
                    case 19:
                        return getString2(R.string.sv_ai_assistant_prompt_projects);
                    case 20:
                        return getString2(R.string.fi_ai_assistant_prompt_projects);
                    case 21:
                        return getString2(R.string.da_ai_assistant_prompt_projects);
                    case 22:
                        return getString2(R.string.sk_ai_assistant_prompt_projects);
                    case 23:
                        return getString2(R.string.bg_ai_assistant_prompt_projects);
                    case 24:
                        return getString2(R.string.th_ai_assistant_prompt_projects);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            // SKILLS maps to the _key_skills resources, whose names differ from the enum constant.
            case SKILLS:
                switch (getLanguage().ordinal()) {
                    case 0:
                        return getString2(R.string.en_ai_assistant_prompt_key_skills);
                    case 1:
                        return getString2(R.string.de_ai_assistant_prompt_key_skills);
                    case 2:
                        return getString2(R.string.fr_ai_assistant_prompt_key_skills);
                    case 3:
                        return getString2(R.string.es_ai_assistant_prompt_key_skills);
                    case 4:
                        return getString2(R.string.pt_ai_assistant_prompt_key_skills);
                    case 5:
                        return getString2(R.string.it_ai_assistant_prompt_key_skills);
                    case 6:
                        return getString2(R.string.pl_ai_assistant_prompt_key_skills);
                    case 7:
                        return getString2(R.string.tr_ai_assistant_prompt_key_skills);
                    case 8:
                        return getString2(R.string.nl_ai_assistant_prompt_key_skills);
                    case 9:
                        return getString2(R.string.in_ai_assistant_prompt_key_skills);
                    case 10:
                        return getString2(R.string.no_ai_assistant_prompt_key_skills);
                    case 11:
                        return getString2(R.string.es_rmx_ai_assistant_prompt_key_skills);
                    case 12:
                        return getString2(R.string.pt_rbr_ai_assistant_prompt_key_skills);
                    case 13:
                        return getString2(R.string.vi_ai_assistant_prompt_key_skills);
                    case 14:
                        return getString2(R.string.ro_ai_assistant_prompt_key_skills);
                    case 15:
                        return getString2(R.string.cs_ai_assistant_prompt_key_skills);
                    case 16:
                        return getString2(R.string.el_ai_assistant_prompt_key_skills);
                    case 17:
                        return getString2(R.string.hu_ai_assistant_prompt_key_skills);
                    case 18:
                        return getString2(R.string.zh_hant_ai_assistant_prompt_key_skills);
                    case 19:
                        return getString2(R.string.sv_ai_assistant_prompt_key_skills);
                    case 20:
                        return getString2(R.string.fi_ai_assistant_prompt_key_skills);
                    case 21:
                        return getString2(R.string.da_ai_assistant_prompt_key_skills);
                    case 22:
                        return getString2(R.string.sk_ai_assistant_prompt_key_skills);
                    case 23:
                        return getString2(R.string.bg_ai_assistant_prompt_key_skills);
                    case 24:
                        return getString2(R.string.th_ai_assistant_prompt_key_skills);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            // Interests sections use the _interests resources in the same ordinal order.
            case INTERESTS:
                switch (getLanguage().ordinal()) {
                    case 0:
                        return getString2(R.string.en_ai_assistant_prompt_interests);
                    case 1:
                        return getString2(R.string.de_ai_assistant_prompt_interests);
                    case 2:
                        return getString2(R.string.fr_ai_assistant_prompt_interests);
                    case 3:
                        return getString2(R.string.es_ai_assistant_prompt_interests);
                    case 4:
                        return getString2(R.string.pt_ai_assistant_prompt_interests);
                    case 5:
                        return getString2(R.string.it_ai_assistant_prompt_interests);
                    case 6:
                        return getString2(R.string.pl_ai_assistant_prompt_interests);
                    case 7:
                        return getString2(R.string.tr_ai_assistant_prompt_interests);
                    case 8:
                        return getString2(R.string.nl_ai_assistant_prompt_interests);
                    case 9:
                        return getString2(R.string.in_ai_assistant_prompt_interests);
                    case 10:
                        return getString2(R.string.no_ai_assistant_prompt_interests);
                    case 11:
                        return getString2(R.string.es_rmx_ai_assistant_prompt_interests);
                    case 12:
                        return getString2(R.string.pt_rbr_ai_assistant_prompt_interests);
                    case 13:
                        return getString2(R.string.vi_ai_assistant_prompt_interests);
                    case 14:
                        return getString2(R.string.ro_ai_assistant_prompt_interests);
                    case 15:
                        return getString2(R.string.cs_ai_assistant_prompt_interests);
                    case 16:
                        return getString2(R.string.el_ai_assistant_prompt_interests);
                    case 17:
                        return getString2(R.string.hu_ai_assistant_prompt_interests);
                    case 18:
                        return getString2(R.string.zh_hant_ai_assistant_prompt_interests);
                    case 19:
                        return getString2(R.string.sv_ai_assistant_prompt_interests);
                    case 20:
                        return getString2(R.string.fi_ai_assistant_prompt_interests);
                    case 21:
                        return getString2(R.string.da_ai_assistant_prompt_interests);
                    case 22:
                        return getString2(R.string.sk_ai_assistant_prompt_interests);
                    case 23:
                        return getString2(R.string.bg_ai_assistant_prompt_interests);
                    case 24:
                        return getString2(R.string.th_ai_assistant_prompt_interests);
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            // Every other menu type yields an empty prompt, so callers can detect this case by the
            // empty string.
            default:
                return "";
        }
    }

    /**
     * Converts the saved layout index into an AppLanguage through fromOrdinalOrEnglish; the
     * resulting ordinal drives every inner switch in getAssistantPrompt, so the layout index, the
     * AppLanguage order and the resource prefixes listed there must stay aligned.
     */
    default AppLanguage getLanguage() {
        int layoutIndex = getLocaleInfo().getSavedLayoutIndex();
        return AppLanguage.Companion.fromOrdinalOrEnglish(layoutIndex);
    }

    /**
     * Prepares the section text: null becomes empty, intro text is trimmed as a whole, and other
     * sections are split into lines and rejoined with newlines after each line passes through
     * LineMapper(7).
     */
    default String getTrimmedText() {
        String str = getText();
        // Null guard so the trim and lines calls below always receive a string.
        if (str == null) {
            str = "";
        }
        MenuType type = getMenuType();
        switch (type) {
            case INTRO:
                // Only outer whitespace is removed; line breaks inside intro text stay as they
                // are.
                return StringsKt.trim((CharSequence) str).toString();
            default:
                // joinToString with limit -1 never truncates, so the "..." marker is never
                // appended. lines splits on \n, \r\n and \r, so "a\r\nb" becomes two lines that
                // are rejoined as "a\nb" after mapping, and a trailing newline yields one extra
                // empty line that is mapped too.
                return CollectionsKt.joinToString(StringsKt.lines(str), "\n", "", "", -1, "...", new LineMapper(7));
        }
    }

    /**
     * Cuts a returned result down to the revised content: the whole result is trimmed, then text
     * up to a known heading is dropped, each heading being optional because substringAfter returns
     * the whole string when the heading is absent. rawResult is trimmed directly with no null
     * guard, unlike the text in getTrimmedText.
     */
    default String cleanRevisedText(String rawResult) {
        String string = StringsKt.trim((CharSequence) rawResult).toString();
        if (getMenuType() == MenuType.INTRO) {
            // Keeps what follows the first "Original text:"; for "Intro Original text: Hello" the
            // result is "Hello", and input without that heading comes back trimmed but otherwise
            // unchanged.
            return StringsKt.trim((CharSequence) StringsKt.substringAfter(string, "Original text:", string)).toString();
        }
        // First drops everything up to and including the first "Revised Bullet Points:" heading,
        // if present.
        String revised = StringsKt.trim((CharSequence) StringsKt.substringAfter(string, "Revised Bullet Points:", string)).toString();
        // Then drops everything through "Original bullets:" within what remains, so this heading
        // is searched only after the first cut. For "Revised Bullet Points:\n- a\n- b" the first
        // cut leaves "- a\n- b" and this one leaves it unchanged.
        String bullets = StringsKt.trim((CharSequence) StringsKt.substringAfter(revised, "Original bullets:", revised)).toString();
        // Same line splitting and rejoining as getTrimmedText, but each line passes through
        // LineMapper(6) instead of LineMapper(7), and limit -1 again turns off truncation.
        return CollectionsKt.joinToString(StringsKt.lines(bullets), "\n", "", "", -1, "...", new LineMapper(6));
    }
}
