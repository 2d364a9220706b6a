package mivirio.cvbuilder.engage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.plus.SuperUserActivity;

@RunWith(RobolectricTestRunner.class)
public class PlusMemberPageTest {

    // Job 39: the Plus member page shows its header, and the Plus benefits stay hidden for a user without Plus
    @Test
    public void benefitsStayHiddenWithoutPlus() {
        SuperUserActivity page = Robolectric.buildActivity(SuperUserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ViewText.find(page.getWindow().getDecorView(), page.getString(R.string.nav_header_plus)));
        assertNull(ViewText.find(page.getWindow().getDecorView(), page.getString(R.string.plus_benefit_unlimited_downloads)));
    }
}
