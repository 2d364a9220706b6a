/*
 * Walks from the interview advice hub to the questions-for-them screen and checks that the screen
 * shows the expected question string.
 */
package mivirio.cvbuilder.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.InterviewQuestionThem;
import mivirio.cvbuilder.Questions;
import mivirio.cvbuilder.R;

@RunWith(RobolectricTestRunner.class)
public class InterviewAdviceTest {

    // The advice hub opens the questions-for-them screen, which highlights its tip
    @Test
    public void questionsForThemOpen() {
        Questions hub = Robolectric.buildActivity(Questions.class).setup().get();
        hub.findViewById(R.id.questions_for_them).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(InterviewQuestionThem.class.getName(), next.getComponent().getClassName());

        // Building from the intent the hub started gives the screen the same extras a real launch
        // would.
        InterviewQuestionThem screen = Robolectric.buildActivity(InterviewQuestionThem.class, next).setup().get();
        android.widget.TextView question = screen.findViewById(R.id.interview_questions_them_2);
        assertEquals(screen.getString(R.string.interview_questions_for_them_2), question.getText().toString());
    }
}
