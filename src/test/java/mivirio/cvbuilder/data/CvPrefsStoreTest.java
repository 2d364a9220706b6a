package mivirio.cvbuilder.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import kotlin.Pair;
import kotlin.Unit;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import unnamed.ContactDetails;
import unnamed.ContactInfoDetails;
import unnamed.MenuEntry;
import unnamed.SectionIndexProvider;
import unnamed.SharedPreferencesCvStore;

/** Jobs 12, 16 and 17: what the editor saves lands under the keys the CV is read from. */
@RunWith(RobolectricTestRunner.class)
public class CvPrefsStoreTest {
    private Context app;
    private SharedPreferences prefs;
    private SharedPreferencesCvStore store;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0);
        store = new SharedPreferencesCvStore(prefs, new SectionIndexProvider());
    }

    private String get(int key) {
        return prefs.getString(app.getString(key), null);
    }

    @Test
    public void contactDetailsAndCustomFieldsAreStored() {
        store.saveContactInfo(new ContactInfoDetails("Jane Smith", "jane@example.com", "0123 456", "1 High St", "1990-02-01", "", ""));
        store.saveExtraContactInfo(new ContactDetails("linkedin.com/in/jane", "Website", "", "", "", "jane.dev", "", "", ""));

        assertEquals("Jane Smith", get(R.string.contact_key_name));
        assertEquals("jane@example.com", get(R.string.contact_key_email));
        assertEquals("1990-02-01", get(R.string.contact_key_dob));
        assertEquals("linkedin.com/in/jane", get(R.string.contact_key_linkedin));
        assertEquals("jane.dev", get(R.string.contact_key_custom_value_1));
    }

    @Test
    public void sectionEntriesGoToTheirSlotsAndTheCountFollows() {
        ContactInfoDetails first = new ContactInfoDetails("Acme", "Buyer", "Bought things", "Led a team", "", "2019", "2021");
        ContactInfoDetails third = new ContactInfoDetails("Initech", "Analyst", "", "", "", "2021", "");
        boolean[] done = new boolean[1];
        store.saveCareerSections(Arrays.asList(new Pair<>(first, 1), new Pair<>(third, 3)), () -> {
            done[0] = true;
            return Unit.INSTANCE;
        }, 3);

        assertEquals("Acme", get(R.string.career1_key_company));
        assertEquals("2021", get(R.string.career1_key_end_date));
        assertEquals("Initech", get(R.string.career3_key_company));
        assertNull(get(R.string.career2_key_company));
        assertEquals(3, prefs.getInt(app.getString(R.string.career_save_sections), 0));
        assertTrue(done[0]);

        // A null count keeps the stored one.
        store.saveCareerSections(Collections.singletonList(new Pair<>(first, 2)), () -> Unit.INSTANCE, null);
        assertEquals(3, prefs.getInt(app.getString(R.string.career_save_sections), 0));
    }

    @Test
    public void oneEntryIsSavedIntoTheChosenSlot() {
        ContactInfoDetails project = new ContactInfoDetails("Shop app", "Built the checkout", "", "", "", "2020", "2022");
        store.saveProjectSection(project);
        assertEquals("Shop app", get(R.string.proj1_key_project_title));

        prefs.edit().putInt(app.getString(R.string.projects_key_chosen_section), 4).apply();
        store.saveProjectSection(project);
        assertEquals("Built the checkout", get(R.string.proj4_key_description));
        assertEquals("2022", get(R.string.proj4_key_end_date));

        prefs.edit().putInt(app.getString(R.string.references_key_chosen_section), 2).apply();
        store.saveReferenceSection(new ContactInfoDetails("Ann Lee", "Manager", "Acme", "0777", "ann@acme.com", "", ""));
        assertEquals("ann@acme.com", get(R.string.ref2_key_email));
    }

    @Test
    public void swappedExamplesMoveWithTheirSlotAndAnEmptyOneIsRemoved() {
        SharedPreferences.Editor editor = prefs.edit();
        SharedPreferencesCvStore.saveMenuEntry(editor, MenuType.CAREER, 1, new MenuEntry("five examples", "career text"));
        editor.apply();
        MenuEntry first = store.loadMenuEntry(MenuType.CAREER, 1);
        MenuEntry second = store.loadMenuEntry(MenuType.CAREER, 2);
        assertNull(second);

        editor = prefs.edit();
        SharedPreferencesCvStore.saveMenuEntry(editor, MenuType.CAREER, 1, second);
        SharedPreferencesCvStore.saveMenuEntry(editor, MenuType.CAREER, 2, first);
        editor.apply();
        assertNull(store.loadMenuEntry(MenuType.CAREER, 1));
        assertEquals(new MenuEntry("five examples", "career text"), store.loadMenuEntry(MenuType.CAREER, 2));
    }
}
