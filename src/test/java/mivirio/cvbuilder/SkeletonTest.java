package mivirio.cvbuilder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SkeletonTest {
    @Test
    public void appName() {
        assertEquals("CV Builder", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
