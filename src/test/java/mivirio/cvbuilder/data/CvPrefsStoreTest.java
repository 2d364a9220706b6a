/*
 * Checks that values written by SharedPreferencesCvStore come back through SharedPrefStorage when
 * both wrap the same SharedPreferences file and share one SectionIndexProvider. The tests cover
 * contact details, saving one entry into the slot named by a chosen-section pref, and moving menu
 * entries between slots through one editor. The get helper reads a raw string pref by resource
 * key, to check where a value was physically stored.
 */
package mivirio.cvbuilder.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import unnamed.ContactDetails;
import unnamed.ContactInfoDetails;
import unnamed.MenuEntry;
import unnamed.SectionIndexProvider;
import unnamed.SharedPrefStorage;
import unnamed.SharedPreferencesCvStore;

/** What the editor saves to prefs reads back through the prefs reader. */
@RunWith(RobolectricTestRunner.class)
public class CvPrefsStoreTest {
    private Context app;
    private SharedPreferences prefs;
    private SharedPreferencesCvStore store;
    private SharedPrefStorage reader;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0);
        // One provider shared by writer and reader, so both resolve slot numbers the same way.
        SectionIndexProvider sections = new SectionIndexProvider();
        store = new SharedPreferencesCvStore(prefs, sections);
        reader = new SharedPrefStorage(prefs, sections);
    }

    private String get(int key) {
        // Null when the key was never written.
        return prefs.getString(app.getString(key), null);
    }

    @Test
    public void contactDetailsAndCustomFieldsReadBack() {
        ContactInfoDetails contact = new ContactInfoDetails("Jane Smith", "jane@example.com", "0123 456", "1 High St", "1990-02-01", "", "");
        // Custom fields may be partly empty; equality compares all nine.
        ContactDetails custom = new ContactDetails("linkedin.com/in/jane", "Website", "", "", "", "jane.dev", "", "", "");
        store.saveContactInfo(contact);
        store.saveExtraContactInfo(custom);

        assertEquals(contact, reader.getContactInfo());
        assertEquals(custom, reader.getContactCustomFields());
        assertEquals("Jane Smith", get(R.string.contact_key_name));
    }

    @Test
    public void oneEntryIsSavedIntoTheChosenSlot() {
        ContactInfoDetails project = new ContactInfoDetails("Shop app", "Built the checkout", "", "", "", "2020", "2022");
        // With no chosen section set, the project lands in slot 1, as the proj1 key shows.
        store.saveProjectSection(project);
        assertEquals("Shop app", get(R.string.proj1_key_project_title));

        // Setting the chosen-section pref to 4 sends the next save to slot 4, and
        // getProjectsChosenSection reads from that same pref.
        prefs.edit().putInt(app.getString(R.string.projects_key_chosen_section), 4).apply();
        store.saveProjectSection(project);
        assertEquals(project, reader.getProjectsChosenSection());

        // References follow the same rule: saved into slot 2 and read back by that number.
        prefs.edit().putInt(app.getString(R.string.references_key_chosen_section), 2).apply();
        ContactInfoDetails referee = new ContactInfoDetails("Ann Lee", "Manager", "Acme", "0777", "ann@acme.com", "", "");
        store.saveReferenceSection(referee);
        assertEquals(referee, reader.getReferencesSection(2));
    }

    @Test
    public void swappedExamplesMoveWithTheirSlotAndAnEmptyOneIsRemoved() {
        SharedPreferences.Editor editor = prefs.edit();
        // saveMenuEntry is static and writes into the caller's editor, so several moves can go
        // into one apply.
        SharedPreferencesCvStore.saveMenuEntry(editor, MenuType.CAREER, 1, new MenuEntry("five examples", "career text"));
        editor.apply();
        MenuEntry first = store.loadMenuEntry(MenuType.CAREER, 1);
        MenuEntry second = store.loadMenuEntry(MenuType.CAREER, 2);
        // Slot 2 was never written, so this null is the empty entry used in the swap.
        assertNull(second);

        editor = prefs.edit();
        // Saving null into slot 1 removes it, while the entry loaded from slot 1 moves to slot 2
        // in the same edit.
        SharedPreferencesCvStore.saveMenuEntry(editor, MenuType.CAREER, 1, second);
        SharedPreferencesCvStore.saveMenuEntry(editor, MenuType.CAREER, 2, first);
        editor.apply();
        assertNull(store.loadMenuEntry(MenuType.CAREER, 1));
        assertEquals(new MenuEntry("five examples", "career text"), store.loadMenuEntry(MenuType.CAREER, 2));
    }
}
