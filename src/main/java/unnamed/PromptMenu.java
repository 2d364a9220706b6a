package unnamed;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;

public interface PromptMenu {
    MenuType getMenuType();

    CvMenuController getLocaleInfo();

    String getString2(int resId);

    String getText();

    default String getAssistantPrompt() {
        MenuType type = getMenuType();
        switch (WhenMappings.$SwitchMap$mivirio$cvbuilder$enums$MenuType[type.ordinal()]) {
            case 1:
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
                    default:
                        Failures.fail();
                        return null;
                }
            case 2:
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
                        Failures.fail();
                        return null;
                }
            case 3:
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
                        Failures.fail();
                        return null;
                }
            case 4:
            case 5:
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
                        Failures.fail();
                        return null;
                }
            case 6:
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
                        Failures.fail();
                        return null;
                }
            case 7:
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
                        Failures.fail();
                        return null;
                }
            default:
                return "";
        }
    }

    default AppLanguage getLanguage() {
        int layoutIndex = getLocaleInfo().getSavedLayoutIndex();
        return AppLanguage.Companion.fromOrdinalOrEnglish(layoutIndex);
    }

    default String getTrimmedText() {
        String str = getText();
        if (str == null) {
            str = "";
        }
        MenuType type = getMenuType();
        switch (WhenMappings.$SwitchMap$mivirio$cvbuilder$enums$MenuType[type.ordinal()]) {
            case 1:
                return StringUtils2.trim(str).toString();
            default:
                return CollectionUtils.join((Iterable) StringUtils2.split(str, new char[]{}, 6), "\n", null, null, 0, new LineMapper(7), 30);
        }
    }

    default String cleanRevisedText(String rawResult) {
        String string = StringUtils2.trim(rawResult).toString();
        if (getMenuType() == MenuType.INTRO) {
            return StringUtils2.trim(StringUtils2.substringAfter(string, "Original text:")).toString();
        }
        return CollectionUtils.join((Iterable) StringUtils2.split(StringUtils2.trim(StringUtils2.substringAfter(StringUtils2.trim(StringUtils2.substringAfter(string, "Revised Bullet Points:")).toString(), "Original bullets:")).toString(), new char[]{}, 6), "\n", null, null, 0, new LineMapper(6), 30);
    }
}
