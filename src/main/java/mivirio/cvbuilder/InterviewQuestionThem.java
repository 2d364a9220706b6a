/*
 * Shows suggested questions to ask an interviewer. After the layout is set, one TextView and a
 * string resource are passed to Highlighter.
 */
package mivirio.cvbuilder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class InterviewQuestionThem extends AppCompatActivity {

    /**
     * A single Highlighter per activity instance is used for the one text view it handles.
     */
    private final Highlighter questionBinder = new Highlighter();

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.toolbar_cvbuilder_title);
        title.setText(getString(R.string.title_questions_for_them));
    }

    private void loadQuestions() {
        questionBinder.highlight(findViewById(R.id.interview_questions_them_2),
                getString(R.string.interview_questions_for_them_2));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_question_them);
        setupToolbar();
        // Must run after setContentView, otherwise findViewById returns null for the question
        // view.
        loadQuestions();
    }

    public void viewCv(View view) {
        Intent intent = new Intent(InterviewQuestionThem.this, ViewCv.class);
        startActivity(intent);
    }

}
