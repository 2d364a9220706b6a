package mivirio.cvbuilder.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.cvsettings.CvSettingsComposeActivity;
import mivirio.cvbuilder.ui.reorder.ReorderSectionsActivity;
import mivirio.cvbuilder.ui.selectlanguage.ChooseLanguageActivity;
import unnamed.ContactInfoDetails;
import unnamed.CvSettingsViewModel;
import unnamed.Language;
import unnamed.PageSize;
import unnamed.SectionIndexProvider;
import unnamed.SharedPreferencesCvStore;

/** Job 22: the CV's layout settings, saved under their prefs keys (jobs 21 and 23: engage/ReorderSectionsTest, ChooseLanguageTest). */
@RunWith(RobolectricTestRunner.class)
public class CvLayoutScreensTest {
    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0);
    }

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

    // Job 22: edited sizes and page size stay unsaved until saved, then land in whole points
    @Test
    public void cvSettingsSaveTheChosenSizes() throws Exception {
        CvSettingsComposeActivity activity = Robolectric.buildActivity(CvSettingsComposeActivity.class).setup().get();
        CvSettingsViewModel viewModel = activity.viewModel.getValue();
        viewModel.updateNameFontSize(30.6f);
        viewModel.updateCvPageSize(PageSize.LETTER);
        assertTrue(viewModel.uiState.getValue().isDirty);

        viewModel.onTapSaveChosenCvSettings();
        settle();

        assertEquals(30, prefs.getInt(app.getString(R.string.cv_setting_key_name_font), 0));
        assertEquals("LETTER", prefs.getString(app.getString(R.string.cv_template_page_size_key), null));
        assertEquals(Boolean.TRUE, viewModel.uiState.getValue().savedEvent);
    }
}
