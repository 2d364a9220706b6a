/*
 * Saves contact details, one career section, a template and a job-search title through
 * SharedPreferencesCvStore. It then gathers them with UserPropertiesCollector over the same
 * preferences file and checks the resulting map. Both share one SectionIndexProvider, so the
 * section numbers the store writes are the ones the collector reads. Blank fields and sections
 * that were never saved are left out, while the job-search radius is sent as a Firestore
 * FieldValue.
 */
package mivirio.cvbuilder.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.firestore.FieldValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import mivirio.cvbuilder.R;
import unnamed.ContactInfoDetails;
import unnamed.Palette;
import unnamed.SectionIndexProvider;
import unnamed.SharedPrefStorage;
import unnamed.SharedPreferencesCvStore;
import unnamed.UserPropertiesCollector;

/** What the user saved on this device is gathered into the account's user properties. */
@RunWith(RobolectricTestRunner.class)
public class UserPropertiesTest {
    @Test
    public void savedCvValuesBecomeUserPropertiesAndUnsavedOnesStayOut() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0);
        SectionIndexProvider sections = new SectionIndexProvider();
        SharedPreferencesCvStore store = new SharedPreferencesCvStore(prefs, sections);
        // Only the name and e-mail are filled in; the five empty strings are expected to leave
        // their keys, such as mobile, out of contact_info.
        store.saveContactInfo(new ContactInfoDetails("Jane Smith", "jane@example.com", "", "", "", "", ""));
        ContactInfoDetails career = new ContactInfoDetails("Acme", "Buyer", "", "Led a team", "", "2019", "");
        // The pair places this career entry at index 2 and the last argument sets the count to 2,
        // so career_section_2 exists, career_section_1 does not, and num_career_sections is 2.
        store.saveCareerSections(Arrays.asList(new Pair<>(career, 2)), () -> Unit.INSTANCE, 2);
        store.setCvTemplate(Palette.Fernando, 3);
        store.setJobSearchTitle("Buyer");

        // The collector reads through SharedPrefStorage rather than the store that wrote the
        // values, so only what reached the preferences file counts.
        Map<?, ?> properties = new UserPropertiesCollector(new SharedPrefStorage(prefs, sections), sections).collectUserProperties();

        Map<?, ?> contact = (Map<?, ?>) properties.get("contact_info");
        assertEquals("Jane Smith", contact.get("name"));
        assertFalse(contact.containsKey("mobile"));
        Map<?, ?> second = (Map<?, ?>) properties.get("career_section_2");
        assertEquals("Acme", second.get("company"));
        assertEquals("2019", second.get("start_date"));
        // The entry's end date was saved blank, so it has no key, while the filled start date
        // does.
        assertFalse(second.containsKey("end_date"));
        assertFalse(properties.containsKey("career_section_1"));
        assertEquals(2, properties.get("num_career_sections"));
        assertEquals("Fernando", properties.get("cv_template_name"));
        assertEquals("Buyer", properties.get("job_search_job_title"));
        // A job search without a radius still carries the radius field, as a deletion.
        assertTrue(properties.get("job_search_radius") instanceof FieldValue);
        assertFalse(properties.containsKey("resignation_letter"));
        assertFalse(properties.containsKey("num_education_sections"));
    }
}
