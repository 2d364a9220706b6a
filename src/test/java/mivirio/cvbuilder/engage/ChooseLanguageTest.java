package mivirio.cvbuilder.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.selectlanguage.ChooseLanguageActivity;
import unnamed.Language;

@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageTest {

    // Job 23: choosing a CV language marks it on the screen and saves it as the CV language
    @Test
    public void chosenLanguageIsMarkedAndSaved() {
        ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
        Language chosen = Language.values()[2];

        ViewText.find(activity.getWindow().getDecorView(), chosen.name()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ViewText.find(activity.getWindow().getDecorView(), "✓ " + chosen.name()));
        assertEquals(chosen.ordinal(), AppServices.fetchRequest.getSavedLayoutIndex());
    }
}
