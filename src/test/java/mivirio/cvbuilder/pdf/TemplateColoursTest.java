package mivirio.cvbuilder.pdf;

import static org.junit.Assert.assertEquals;

import android.animation.ArgbEvaluator;
import android.graphics.Color;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ColorStops;
import unnamed.CvPageRenderer;
import unnamed.Palette;

/** The template chooser and the PDF colour each template with the first commit's colours. */
@RunWith(RobolectricTestRunner.class)
public class TemplateColoursTest {

    @Test
    public void theTemplatesOwnColoursAreTheFirstCommitsPalette() {
        Set<Object> own = new HashSet<>();
        for (Palette template : Palette.values()) own.addAll(CvPageRenderer.getThemeColors(template));
        // The fifteen colours every template shares after its own.
        own.removeAll(CvPageRenderer.withDefaultColors(Collections.emptyList()));
        Set<Object> expected = new HashSet<>();
        for (String hex : Arrays.asList("#222222", "#34BC94", "#FC840C", "#30477F", "#00695C", "#D32F2F", "#3C40FF", "#209CEE", "#69F0AE", "#0474EC", "#BC2C7C")) {
            expected.add(Color.parseColor(hex));
        }
        assertEquals(expected, own);
    }

    @Test
    public void aKeyBeforeTheLastStopBlendsTheLastTwoColours() {
        ColorStops stops = new ColorStops(new float[] {0f, 0.5f, 1f}, new int[] {Color.BLACK, Color.BLACK, Color.WHITE});
        // Halfway between the last two stops: the blend of their colours, not the last one.
        assertEquals(ArgbEvaluator.getInstance().evaluate(0.5f, Color.BLACK, Color.WHITE), stops.interpolate(new float[] {0.75f}).values[0]);
    }
}
