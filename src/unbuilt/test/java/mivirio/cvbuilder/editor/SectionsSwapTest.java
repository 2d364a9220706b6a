package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import unnamed.MenuEntry;
import unnamed.SectionsViewModel;
import unnamed.SharedPreferencesCvStore;

/** Waits for AppServices, MyApplication and Analytics (CvMenuController, SectionsViewModel). */
@RunWith(RobolectricTestRunner.class)
public class SectionsSwapTest {

    // Job 16: "swap" on the second career entry swaps entries 1 and 2, their generated examples with them
    @Test
    public void swapMovesTheSectionsExamples() {
        SharedPreferencesCvStore store = AppServices.getCrashReporter();
        SharedPreferences.Editor editor = store.prefs.edit();
        SharedPreferencesCvStore.saveMenuEntry(editor, MenuType.CAREER, 1, new MenuEntry("Examples for the shop", "Shop assistant"));
        SharedPreferencesCvStore.saveMenuEntry(editor, MenuType.CAREER, 2, new MenuEntry("Examples for the bank", "Bank clerk"));
        editor.commit();

        SectionsViewModel sections = new SectionsViewModel(AppServices.fetchRequest, MenuType.CAREER);
        View swap = new View(RuntimeEnvironment.getApplication());
        swap.setId(R.id.section_change_button_2);
        sections.onSwitchSectionsTapped(swap);

        assertEquals("Examples for the bank", store.loadMenuEntry(MenuType.CAREER, 1).getValue());
        assertEquals("Examples for the shop", store.loadMenuEntry(MenuType.CAREER, 2).getValue());
    }
}
