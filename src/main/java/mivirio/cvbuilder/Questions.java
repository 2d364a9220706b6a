package mivirio.cvbuilder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.youtube.player.YouTubePlayerFragment;

// Activity to display a series of questions that could be asked during an interview

public class Questions extends AppCompatActivity {

    // onCreate method to display the layout
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);

        setupToolbar();

        CvDatabase db = new CvDatabase(this);

        // The video is only loaded when the device is online.
        if (db.isOnline()) {

            YouTubePlayerFragment youTubePlayerFragment = (YouTubePlayerFragment)
                    getFragmentManager().findFragmentById(R.id.youtube_player_fragment);
            YouTubeVideoPlayer youTubeVideoPlayer = new YouTubeVideoPlayer(youTubePlayerFragment);
            // The id string is passed to YouTubeVideoPlayer unchanged.
            youTubeVideoPlayer.loadVideo("1mHjMNZZvFo");

        } else {

            // When offline, the player view is removed from the layout, so the question buttons
            // fill the screen.
            View fragmentLayout = findViewById(R.id.youtube_player_fragment);
            fragmentLayout.setVisibility(View.GONE);

        }

    }


    // Method to display the option to view CV
    public void viewCv(View view) {

        startActivity(new Intent(this, ViewCv.class));

    }


    // Allow user to view common questions
    public void commonQuestions (View view) {

        startActivity(new Intent(this, InterviewCommonQuestions.class));

    }


    // Allow user to view common competency questions
    public void competencyQuestions (View view) {

        startActivity(new Intent(this, InterviewCompetencyQuestions.class));

    }


    // Allow user to view questions they could ask the interviewer
    public void questionsForThem (View view) {

        Intent intent = new Intent(this, InterviewQuestionThem.class);
        startActivity(intent);

    }


    // Method to display what the user should wear
    public void whatToWear (View view) {

        startActivity(new Intent(this, InterviewWhatWear.class));

    }


    // Set up the activity navigation toolbar
    private void setupToolbar( ) {

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener( (navView) -> onBackPressed() );

        TextView toolbar_title = findViewById(R.id.toolbar_cvbuilder_title);
        String title = getString(R.string.action_faqs);
        toolbar_title.setText(title);
    }

}
