package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.enums.MenuType;
import unnamed.ContactInfoDetails;
import unnamed.CvMenuController;

/** Waits for AppServices and its CV data suite (DefaultSink), MyApplication and Analytics. */
@RunWith(RobolectricTestRunner.class)
public class IntroSaveTest {

    // Job 15: the introduction written on the Intro page reaches the CV store and reads back
    @Test
    public void introReachesTheStore() {
        CvMenuController menu = AppServices.fetchRequest;
        menu.onSectionStarted(MenuType.INTRO, new ContactInfoDetails("I design bridges and lead site teams.", "", "", "", "", "", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("I design bridges and lead site teams.", menu.getRepositories().getPreferences().getIntro().getTitle());
    }
}
