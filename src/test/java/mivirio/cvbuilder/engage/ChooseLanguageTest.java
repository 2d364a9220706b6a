package mivirio.cvbuilder.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.selectlanguage.ChooseLanguageActivity;
import unnamed.AppLanguage;
import unnamed.CvSectionLoader;
import unnamed.Language;

@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageTest {

    // Job 23: choosing a CV language marks it on the screen and saves it as the CV language, the PDF's language
    @Test
    public void chosenLanguageIsMarkedAndSaved() {
        Map<String, ?> kept = new HashMap<>(AppServices.getCrashReporter().prefs.getAll());
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        Language chosen = Language.German;

        ViewText.find(activity.getWindow().getDecorView(), chosen.name()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ViewText.find(activity.getWindow().getDecorView(), "✓ " + chosen.name()));
        assertEquals(chosen.ordinal(), AppServices.fetchRequest.getSavedLayoutIndex());
        assertEquals(AppLanguage.GERMAN, new CvSectionLoader().createProfileInfo(true, true, true).language);
        PrefsBackup.putBack(AppServices.getCrashReporter().prefs, kept);
    }
}
