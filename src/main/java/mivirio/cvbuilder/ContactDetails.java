package mivirio.cvbuilder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Manages interactions with the contact details screen
 */

@SuppressWarnings("CodeBlock2Expr")

public class ContactDetails extends AppCompatActivity {

    // If true, the activity was opened from the cover letter screen
    private boolean fromViewCv = false;

     // View IDs for each contact details field
    private final int[] contactFieldIds = {
            R.id.contact_name,
            R.id.contact_email,
            R.id.contact_mobile,
            R.id.contact_address
    };


    /**
     * The view must be an EditText, otherwise the cast throws.
     */
    private void moveCursorToEnd(View view) {
        EditText name = (EditText) view;

        // Place the cursor after the last character of the user's name
        int length = name.getText().length();
        name.setSelection(length);
    }


    /**
     * Clears the name, email, mobile number and address fields
     */

    private void clearFields() {

        // Only the views are cleared here. The empty values reach storage at the next save, for
        // example in onPause or onStop.
        for (int fieldId : contactFieldIds) {
            EditText field = findViewById(fieldId);
            field.setText("");
        }
    }


    /**
     * Initializes the activity's views
     */

    private void setupViews() {

        // Set custom toolbar back button
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Set title textView for the custom toolbar
        TextView title = findViewById(R.id.toolbar_cvbuilder_title);
        title.setText(getString(R.string.action_contact_details));

        // When the flag is set, the toolbar swaps the view-CV button for the view-cover-letter
        // button.
        if (fromViewCv) {
            findViewById(R.id.toolbar_view_cv_button).setVisibility(View.GONE);
            findViewById(R.id.toolbar_view_cover_letter_button).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Displays a dialog box showing warning information before clearing all contact data
     *
     * <p>Clearing the contact data deletes all values from the name, email, mobile phone number and
     * address fields.</p>
     */

    private void showClearDialog() {

        // The title of the dialog box
        final String WARNING = getString(R.string.message_clear_data);

        // The dialog message, showing the consequences of clearing the user's, data
        final String LOSE_DATA = getString(R.string.message_lose_data);

        AlertDialog.Builder clearDialog = new AlertDialog.Builder(this);
        clearDialog.setTitle(WARNING);
        clearDialog.setMessage(LOSE_DATA);

        clearDialog.setPositiveButton(R.string.action_clear, (dialog, which) -> clearFields());
        clearDialog.setNegativeButton(R.string.button_cancel, (dialog, which) -> { });

        AlertDialog message = clearDialog.create();
        message.show();
    }


    /**
     * Listener for the "Clear" button in contact details
     */

    public void clearContactDetailsButton(View view) {
        showClearDialog();
    }


    /**
     * Called when the activity is first created, responsible for all one-time setup tasks.
     *
     * <p>The following setup tasks are performed:
     * <ol>
     * <li>If applicable, get a Bundle extra from the intent rule</li>
     * <li>Initialize the activity's views, e.g. the toolbar</li>
     * <li>If applicable, show the user a "prompt" with some brief instructions</li>
     * </ol></p>
     *
     * @param savedInstanceState Any recently supplied data
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_details);

        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            // getBoolean returns false when the key is missing. CoverLetter sends this extra as
            // true when it opens this screen.
            fromViewCv = extras.getBoolean(getString(R.string.view_cv_key));
        }

        setupViews();

        // Show a prompt to user, if prompts are enabled in the remote configuration and they
        // have not previously entered contact details
        CvDatabase db = new CvDatabase(this);
        // Remote configuration is read only when this check passes, so with it disabled no prompt
        // is ever shown.
        if (db.isRemoteConfigEnabled()) {

            FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
            AppPreferences defaultNameData = new AppPreferences(this);
            // The prompt appears only while no contact details have been stored.
            boolean hasContactDetails = defaultNameData.hasContactDetails();

            if (config.getBoolean(getString(R.string.REMOTE_CONFIG_KEY_CONTACT_DETAILS_INIT_PROMPT))
                    && !hasContactDetails) {

                Toast.makeText(this,
                getString(R.string.ab_contact_details_init_prompt), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Saves all unsaved changes before the activity is temporarily sent to the background
     */

    @Override
    protected void onPause() {
        super.onPause();

        CvSectionWriter writer = new CvSectionWriter(this, getWindow());
        // Saving both here and in onStop means edits are stored even when the activity is only
        // paused.
        writer.saveContactDetails();
    }


    /**
     * Sets the UI elements to their last saved values upon restoring the activity
     */

    @Override
    protected void onStart() {
        super.onStart();
        AppPreferences prefs = new AppPreferences(this, getWindow());
        // Loading happens in onStart, so the fields show the stored values every time the screen
        // becomes visible again.
        prefs.loadContactDetails();
        // This must follow loadContactDetails, so that the length used is that of the loaded name.
        moveCursorToEnd(findViewById(R.id.contact_name));
    }


    /**
     * Saves any unsaved changes as the activity closes
     */

    @Override
    protected void onStop() {
        super.onStop();

        CvSectionWriter writer = new CvSectionWriter(this, getWindow());
        writer.saveContactDetails();
    }


    /**
     * Saves the user's contact data to persistent storage
     *
     * <p>The saved data will be retained even if the user closes the application.</p>
     */

    public void saveContactDataButton(View view) {
        AppPreferences prefs = new AppPreferences(this);

        if (prefs.hasContactDetails()) {
            // Message displayed to the user when contact details are saved
            final String DATA_SAVED = getString(R.string.data_saved);

            Toast.makeText(this, DATA_SAVED, Toast.LENGTH_SHORT).show();
        }

        CvSectionWriter writer = new CvSectionWriter(this, getWindow());
        writer.saveContactDetails();
    }


    /**
     * Saves changes and opens the user's cover letter
     */

    public void viewCoverLetter(View view) {
        CvSectionWriter writer = new CvSectionWriter(this, getWindow());
        writer.saveContactDetails(); // Save changes before closing activity
        Intent intent = new Intent(this, ViewCv.class);
        // Same key and value as CoverLetter uses when opening the letter view.
        intent.putExtra(getString(R.string.view_cv_key), true);
        startActivity(intent);
    }


    /**
     * Saves changes and opens the user's resume
     */

    public void viewCv(View view) {
        CvSectionWriter writer = new CvSectionWriter(this, getWindow());
        writer.saveContactDetails(); // Save changes before closing activity
        startActivity(new Intent(this, ViewCv.class));
    }
}
