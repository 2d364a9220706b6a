/*
 * Plain JUnit, with no Robolectric runner, checks the static ImproveFeedbackDialog.isValidFeedback
 * rule against three answers it must reject and one it must accept.
 */
package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import unnamed.ImproveFeedbackDialog;

/** The rule that decides whether a "how can we improve" answer is sent. */
public class FeedbackRuleTest {

    // "how can we improve" sends only a real answer: not too short, not "nothing", no overlong word
    @Test
    public void throwawayAnswersAreNotSent() {
        assertFalse(ImproveFeedbackDialog.isValidFeedback("good"));
        assertFalse(ImproveFeedbackDialog.isValidFeedback("Nothing"));
        // A single long run of letters makes the whole answer fail, even with a real word after
        // it.
        assertFalse(ImproveFeedbackDialog.isValidFeedback("aaaaaaaaaaaaaaaaaaaa please"));
        assertTrue(ImproveFeedbackDialog.isValidFeedback("Please add a template with two columns"));
    }
}
