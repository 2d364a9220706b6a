/*
 * Shows the common interview questions screen. When CvDatabase.canPlayVideos() allows it, a fixed
 * YouTube video is loaded into the layout's player fragment; otherwise the player is hidden.
 */
package mivirio.cvbuilder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.youtube.player.YouTubePlayerFragment;

public class InterviewCommonQuestions extends AppCompatActivity {

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.toolbar_cvbuilder_title);
        title.setText(getString(R.string.title_common_questions));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_common_questions);
        setupToolbar();

        CvDatabase firebaseHandler = new CvDatabase(this);
        if (firebaseHandler.canPlayVideos()) {
            // The player is looked up through the framework fragment manager, which is where this
            // layout's YouTubePlayerFragment is found.
            YouTubePlayerFragment playerFragment = (YouTubePlayerFragment)
                    getFragmentManager().findFragmentById(R.id.common_ques_youtube_player);
            YouTubeVideoPlayer videoPlayer = new YouTubeVideoPlayer(playerFragment);
            videoPlayer.loadVideo("kayOhGRcNt4");
        } else {
            // Hiding the player's view keeps an empty player area off the screen when videos are
            // not allowed.
            findViewById(R.id.common_ques_youtube_player).setVisibility(View.GONE);
        }
    }

    public void viewCv(View view) {
        Intent intent = new Intent(InterviewCommonQuestions.this, ViewCv.class);
        startActivity(intent);
    }
}
