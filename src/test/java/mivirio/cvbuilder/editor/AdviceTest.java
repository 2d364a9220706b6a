package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Pair;
import mivirio.cvbuilder.enums.MenuType;
import unnamed.AdviceBlockType;
import unnamed.AdvicePromoType;
import unnamed.AdviceState;

/** Job 18: which advice and which promotion each section shows. */
@RunWith(RobolectricTestRunner.class)
public class AdviceTest {

    // Job 18: a section's advice is one markdown block under the resume-scan promotion; contact advice promotes social media
    @Test
    public void careerAdviceIsMarkdown() {
        AdviceState career = new AdviceState(MenuType.CAREER);
        Pair first = (Pair) career.content.blocks.get(0);
        assertEquals(AdviceBlockType.MARKDOWN, first.getFirst());
        assertTrue(((String) first.getSecond()).startsWith("List your jobs with the most recent first."));
        assertEquals(AdvicePromoType.RESUME_SCAN, career.content.promoType);
        assertEquals(AdvicePromoType.SOCIAL_MEDIA, new AdviceState(MenuType.CONTACT).content.promoType);
    }
}
