package mivirio.cvbuilder.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.reorder.ReorderSectionsActivity;
import unnamed.ContactInfoDetails;
import unnamed.ProfileSettingsSink;

@RunWith(RobolectricTestRunner.class)
public class ReorderSectionsTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static Button button(Activity activity, String label) {
        List<View> views = new ArrayList<>();
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof Button && ((Button) view).getText().toString().equals(label)) return (Button) view;
            if (view instanceof ViewGroup) for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) views.add(((ViewGroup) view).getChildAt(j));
        }
        throw new AssertionError("no button " + label);
    }

    // Job 21: the sections with content are listed, moved and saved in the new order; the screen closes
    @Test
    public void reorderSavesTheNewOrder() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ProfileSettingsSink store = AppServices.fetchRequest.getRepositories().getPreferenceWriter();
        store.setKeySkills(new ContactInfoDetails("Kotlin, Java", "", "", "", "", "", ""));
        store.setInterests(new ContactInfoDetails("Chess", "", "", "", "", "", ""));
        ReorderSectionsActivity activity = Robolectric.buildActivity(ReorderSectionsActivity.class).setup().get();
        settle();

        button(activity, app.getString(R.string.reorder_sections_move_down)).performClick();
        button(activity, app.getString(R.string.reorder_sections_save)).performClick();
        settle();

        assertEquals(Arrays.asList("INTERESTS", "KEY_SKILLS"), AppServices.fetchRequest.getRepositories().getPreferences().getCvSectionOrder());
        assertTrue(activity.isFinishing());
    }
}
