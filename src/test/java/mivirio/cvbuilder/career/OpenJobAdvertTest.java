/*
 * Checks that when no activity can show the job's web page, the action shows a toast and still
 * reports the job's id to its opened callback. The ContextWrapper makes every launch fail, and the
 * callback collects each id it receives into a list.
 */
package mivirio.cvbuilder.career;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.OpenJobUrlAction;
import unnamed.TalentJob;

/** A job advert (also the job banner's) opens in the browser and is marked as opened. */
@RunWith(RobolectricTestRunner.class)
public class OpenJobAdvertTest {
    private final TalentJob job = new TalentJob("j-17", "Nurse", "Leeds Clinic", "Leeds", null, null, "https://jobs.example/j-17");

    @Test
    public void withoutABrowserItSaysSoAndStillMarksTheAdvert() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> opened = new ArrayList<>();
        // Every startActivity through this wrapper throws, so the failure path runs whatever the
        // Robolectric activity could resolve.
        ContextWrapper noBrowser = new ContextWrapper(activity) {
            @Override
            public void startActivity(Intent intent) {
                throw new android.content.ActivityNotFoundException();
            }
        };
        // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        new OpenJobUrlAction(noBrowser, job, id -> { opened.add(id); return Unit.INSTANCE; }, 0).invoke();

        assertEquals("The web page could not be opened.", ShadowToast.getTextOfLatestToast());
        // The id is recorded even though the launch failed, so marking the advert does not depend
        // on the page opening.
        assertEquals(List.of("j-17"), opened);
    }
}
