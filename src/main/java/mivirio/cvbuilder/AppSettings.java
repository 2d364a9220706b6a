package mivirio.cvbuilder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The settings activity. Provides a single place for other miscellaneous actions.
 */

public class AppSettings extends AppCompatActivity {

    // The activity's database
    private CvDatabase analytics;


    /**
     * Initializes the toolbar, including custom back navigation
     */

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }


    /**
     * Opens the cover letter activity
     */

    public void coverLetter(View view) {
        analytics.logSettingsAction("cover_letter");
        startActivity(new Intent(this, CoverLetter.class));
    }


    /**
     * Opens the interview advice activity
     */

    public void interviewAdvice(View view) {
        analytics.logSettingsAction("interview_advice");
        startActivity(new Intent(this, Questions.class));
    }


    /**
     * Records the share once the share chooser returns
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 102 must stay equal to the request code passed in shareAppFromSettings. The result code
        // is not checked, so a share that is cancelled in the chooser is also logged.
        if (requestCode == 102) {
            analytics.logAppShared();
        }
    }


    /**
     * Called when the activity is first created, responsible for all one-time setup tasks.
     *
     * <p>The following setup tasks are performed:
     * <ol>
     * <li>Initializes the layout.</li>
     * <li>Sets up the app's custom activity toolbar.</li>
     * <li>Gets an instance of the activity database.</li>
     * </ol></p>
     *
     * @param savedInstanceState Any recently supplied data
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupToolbar();
        // analytics is assigned only here. Every click handler uses it, so they depend on onCreate
        // having run first.
        analytics = new CvDatabase(this);
    }


    /**
     * Opens the privacy policy in the user's web browser
     */

    public void privacyPolicy(View view) {
        analytics.logSettingsAction("privacy_policy");

        final String PRIVACY_POLICY_URL = "https://resume-maker.example/privacy.html";

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(PRIVACY_POLICY_URL));

        startActivity(intent);
    }


    /**
     * Closes this activity, returning to the CV builder main screen
     */

    public void resumeBuilder (View view) {
        analytics.logSettingsAction("resume_builder");
        finish();
    }


    /**
     * Shares the app via email, text, etc
     */

    public void shareAppFromSettings(View v) {
        analytics.logSettingsAction("share_app");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invitation_message));
        intent.setType("text/plain");
        // Started for a result only so that onActivityResult receives code 102 and can log the
        // share.
        startActivityForResult  (intent, 102);
    }
}
