/*
 * Wraps a SharedPreferences store for resume settings: it reads which resume is active and marks a
 * fixed set of resume sections as chosen, using keys looked up through getResourceString.
 */
package unnamed;

import android.content.SharedPreferences;

import mivirio.cvbuilder.R;

public final class ResumePreferences {

    public final SharedPreferences preferences;

    public static String getResourceString(int id) {
        // Keys are resolved from the running application's string resources.
        return ProfileSettingsSink.appContext().getString(id);
    }

    /**
     * Returns "default" both when the key is missing and when null is stored, so callers never
     * receive null.
     */
    public final String getActiveResumeId() {
        String activeId = preferences.getString("multi_resume_active_resume_id", "default");
        if (activeId == null) {
            return "default";
        }
        return activeId;
    }

    public final void setDefaultSectionsChosen() {
        // All five section flags go through one editor and one apply, so they are written
        // together; apply updates memory at once and writes to disk in the background.
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt(getResourceString(R.string.career_key_chosen_section), 1);
        editor.putInt(getResourceString(R.string.education_key_chosen_section), 1);
        editor.putInt(getResourceString(R.string.projects_key_chosen_section), 1);
        editor.putInt(getResourceString(R.string.references_key_chosen_section), 1);
        editor.putInt(getResourceString(R.string.user_named_key_chosen_section), 1);
        editor.apply();
    }

    public ResumePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
