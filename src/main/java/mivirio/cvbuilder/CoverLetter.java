package mivirio.cvbuilder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.drive.CreateFileActivityOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The cover letter builder activity
 */

@SuppressWarnings({"CodeBlock2Expr", "deprecation"})

public class CoverLetter extends AppCompatActivity {

    // An instance from the point of view of the current Google account
    private DriveClient driveClient;


    // Instance from the point of view of the resources API, which is needed for editing files on
    // Google Drive
    private DriveResourceClient driveResourceClient;

    private CvDatabase analytics;


    /**
     * Saves the PDF cover letter document to the user's Google Drive account
     *
     * @param contents The new Drive contents that receive the document
     * @param file The local cover letter PDF
     * @return Task<Void>
     */

    private Task<Void> uploadToDrive (final DriveContents contents, final File file) {

        // MIME type for the resume document
        final String MIME_TYPE = "application/pdf";

        // try-with-resources closes both the file stream and the Drive output stream, even when
        // the copy throws.
        try (FileInputStream stream = new FileInputStream(file);
             OutputStream output = contents.getOutputStream())
        {
            byte[] buffer = new byte[1024];
            int count;

            // The file is copied in chunks of up to 1024 bytes; the loop ends when read returns
            // -1. A 2500-byte file is written as 1024, 1024 and 452 bytes.
            while ((count = stream.read(buffer)) > 0) {
                output.write(buffer, 0, count);
            }
        }

        // A failed copy is ignored and the file creator is opened anyway
        catch (IOException e) { }

        MetadataChangeSet.Builder mdBuilder = new MetadataChangeSet.Builder();
        mdBuilder.setMimeType(MIME_TYPE);
        mdBuilder.setTitle(getString(R.string.your_cover_letter_file_name));
        MetadataChangeSet md = mdBuilder.build();

        CreateFileActivityOptions.Builder changeSetBuilder = new CreateFileActivityOptions.Builder();
        changeSetBuilder.setInitialMetadata(md);
        changeSetBuilder.setInitialDriveContents(contents);
        CreateFileActivityOptions changeSet = changeSetBuilder.build();

        return driveClient.newCreateFileActivityIntentSender(changeSet).continueWith((Continuation<IntentSender, Void>) (task) -> {

            // Must equal SAVE_CV_REQUEST in onActivityResult, or a finished Drive save will not be
            // logged.
            final int REQUEST_CODE_CREATOR = 2;
            startIntentSenderForResult(task.getResult(), REQUEST_CODE_CREATOR, null,
                    0, 0,
                    0);

            // A Void continuation has nothing to return.
            return null;
        });
    }


    /**
     * Gets contact details from storage, such as a user's name
     */

    private String getContactValue(int keyId) {
        AppPreferences prefs = new AppPreferences(this);
        return prefs.loadContactValue(keyId);
    }


    /**
     * Gets an implicit Google sign-in client for saving the cover letter to Google Drive
     */

    private GoogleSignInClient buildSignInClient() {

        GoogleSignInOptions.Builder signInOptionsBuilder =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);

        signInOptionsBuilder.requestScopes(Drive.SCOPE_FILE);
        GoogleSignInOptions signInOptions = signInOptionsBuilder.build();
        return GoogleSignIn.getClient(this, signInOptions);
    }


    /**
     * Sends a cover letter by email using an email app
     */

    private void emailCoverLetter() {

        // The request code used to identify the result from this intent
        final int REQUEST_CODE = 101;

        CoverLetterWriter writer = new CoverLetterWriter(this);
        // The letter must be written before getCoverLetterFile runs, because the rename only
        // happens when the default file exists.
        writer.writeCoverLetter();
        File coverLetter = getCoverLetterFile();
        String address = getContactValue(R.string.contact_key_email);
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType(getString(R.string.email_type));
        // EXTRA_EMAIL takes an array. The address is the user's own stored email, so the letter is
        // sent to the user.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.cover_letter_email_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.cover_letter_email_message));
        // The authority string must match the FileProvider declared for the app, and the cache
        // directory must be one of its shared paths.
        emailIntent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, getString(R.string.mivirio_file_provider), coverLetter));
        // Without this grant, the receiving app cannot open the content URI.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        final String EMAIL_INTENT_TITLE = getString(R.string.email_intent_title);
        try {
            // REQUEST_CODE (101) must equal EMAIL_REQUEST in onActivityResult.
            startActivityForResult(Intent.createChooser(emailIntent, EMAIL_INTENT_TITLE),
                    REQUEST_CODE);
        } catch (ActivityNotFoundException ex) {
            final String ERROR_MESSAGE = getString(R.string.email_fail_message);
            Toast.makeText(this, ERROR_MESSAGE, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Opens the Honor System activity when the user saves a file successfully
     *
     * <p>This method is called for all supported methods of saving the cover letter, e.g. by email
     * or uploading to Google Drive</p>
     */

    private void openHonorSystem() {

        CvSectionWriter writer = new CvSectionWriter(this);
        writer.markHonorSystemShown();
        Intent goHonorSystem = new Intent(this, HonorSystem.class);
        startActivity(goHonorSystem);
    }


    /**
     * Gets the file path of the user's cover letter document
     */

    private File getCoverLetterFile() {

        // The default file object, using the developer's base file name
        File defaultCl = new File(getCacheDir(), getString(R.string.cover_letter_file_name));

        // The user's name from the contact details section
        String userName = getContactValue(R.string.contact_key_name);

        // The file's display name, e.g. "John Doe - Cover Letter.pdf"
        String fileName;

        // If the user's name is non-empty, make the file name using it
        if (!userName.equals("")) {
            // For example, "Jane Smith" gives "Jane Smith - Cover Letter.pdf".
            fileName = userName + " - Cover Letter.pdf";

            // Otherwise, use a default name
        } else {
            fileName = getString(R.string.your_cover_letter_file_name);
        }

        // The potentially renamed file, using the user's custom name
        File newFile = new File(getCacheDir(), fileName);

        // Set to either the default file (on a failed rename) or the potentially renamed file
        File coverLetter = defaultCl;

        // A rename is attempted only when the default file exists. If the file is missing or the
        // rename fails, the default file object is returned unchanged.
        if (defaultCl.exists()) {
            if (defaultCl.renameTo(newFile)) {
                coverLetter = newFile;
            }
        }

        return coverLetter;
    }


    /**
    * Saves the cover letter to Google drive
    */

    private void saveToDrive() {

        CoverLetterWriter writer = new CoverLetterWriter(this);
        writer.writeCoverLetter();
        File coverLetter = getCoverLetterFile();

        // driveResourceClient is assigned only in the SIGN_IN_REQUEST branch of onActivityResult,
        // which is where this method is called.
        driveResourceClient.createContents()
                .continueWithTask((Task<DriveContents> task) -> uploadToDrive(task.getResult(), coverLetter));
    }


    /**
     * Signs a user in, or shows a list of accounts (if there are more than one)
     */

    private void startSignIn() {

        //The request code used to identify the result from this intent
        final int REQUEST_CODE = 0;

        GoogleSignInClient client = buildSignInClient();
        // REQUEST_CODE (0) must equal SIGN_IN_REQUEST in onActivityResult.
        startActivityForResult(client.getSignInIntent(), REQUEST_CODE);
    }


    /**
     * Sets up the activity's custom toolbar
     */

    private void setupToolbar() {

        // Set the custom back button
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Get a reference to the custom toolbar's title
        TextView title = findViewById(R.id.toolbar_cvbuilder_title);
        title.setText(getString(R.string.cover_letter_title));

        // Hide the 'view CV' button in the cover letter activity
        findViewById(R.id.toolbar_view_cv_button).setVisibility(View.GONE);
    }


    /**
     * Opens the contact details activity
     */

    public void coverLetterContactDetails (View view) {
        analytics.logCoverLetterAction("contact_details");
        Intent intent = new Intent(this, ContactDetails.class);
        // The true flag makes ContactDetails show the view-cover-letter button instead of the
        // view-CV button.
        intent.putExtra(getString(R.string.view_cv_key), true);
        startActivity(intent);
    }


    /**
     * Opens the employer info activity
     */

    public void coverLetterEmployerInfo (View view) {
        analytics.logCoverLetterAction("employer_info");
        startActivity(new Intent(this, EmployerInfo.class));
    }


    /**
     * Opens the completed cover letter document
     */

    public void coverLetterViewLetter(View view) {
        analytics.logCoverLetterAction("view_letter");

        Intent openLetter = new Intent(this, ViewCv.class);
        openLetter.putExtra(getString(R.string.view_cv_key), true);
        startActivity(openLetter);
    }


    // The request codes here must match those used at launch: 0 for sign-in, 2 for the Drive file
    // creator and 101 for the email chooser.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Called from the Google Drive file creator used to save a cover letter
        final int SAVE_CV_REQUEST = 2;

        // Called from the implicit intent used to email a cover letter
        final int EMAIL_REQUEST = 101;

        // Called from the implicit intent used to sign into a user account and save a cover letter
        final int SIGN_IN_REQUEST = 0;

        super.onActivityResult(requestCode, resultCode, data);

        AppPreferences prefs = new AppPreferences(this);

        switch (requestCode) {

            case SIGN_IN_REQUEST:

                // A cancelled sign-in, or one that returns no account, saves nothing.
                if (resultCode != RESULT_OK) {
                    return;
                }

                if (GoogleSignIn.getLastSignedInAccount(this) == null) {
                    return;
                }

                // Use the sign-in account to create the Drive clients
                driveClient = Drive.getDriveClient(this,
                        Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)));
                driveResourceClient = Drive.getDriveResourceClient(this,
                        Objects.requireNonNull(GoogleSignIn.getLastSignedInAccount(this)));

                // Saves the cover letter to Google Drive
                saveToDrive();
                break;

            case EMAIL_REQUEST:
                // resultCode is not checked here, so closing the email chooser also counts as a
                // save.
                analytics.logCoverLetterSaved("email");

                    // The honor system takes precedence, so the rating prompt is shown only when
                    // it is skipped.
                    if (prefs.shouldShowHonorSystem()) {
                        openHonorSystem();
                        break;
                    }

                    AppRater.showRatingPrompt(this);
                    break;

            case SAVE_CV_REQUEST:
                // A Drive save is counted only when the file creator returns RESULT_OK.
                if (resultCode != RESULT_OK) {
                    return;
                }

                    analytics.logCoverLetterSaved("google_drive");

                    if (prefs.shouldShowHonorSystem()) {
                        openHonorSystem();

                        break;
                    }

                    AppRater.showRatingPrompt(this);
                    break;
        }
    }


    /**
     * Called when the activity is first created, responsible for all one-time setup tasks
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
        setContentView(R.layout.activity_cover_letter);
        setupToolbar();
        // analytics is assigned only here, and every click handler depends on it.
        analytics = new CvDatabase(this);
    }


    /**
     * Opens the cover letter activity for the fourth paragraph
     */

    public void paragraphFour(View view) {
        analytics.logCoverLetterAction("paragraph_4");

        Intent paragraphFour = new Intent(this, TabViewPager.class);
        // The extra's value is the resource ID itself, which the pager receives as an int.
        paragraphFour.putExtra(getString(R.string.tab_view_pager_key), R.string.cover_letter_paragraph_4);
        startActivity(paragraphFour);
    }


    /**
     * Opens the cover letter activity for the first paragraph
     */

    public void paragraphOne(View view) {
        analytics.logCoverLetterAction("paragraph_1");

        Intent paragraphOne = new Intent(this, TabViewPager.class);
        paragraphOne.putExtra(getString(R.string.tab_view_pager_key), R.string.cover_letter_paragraph_1);
        startActivity(paragraphOne);
    }


    /**
     * Opens the cover letter activity for the third paragraph
     */

    public void paragraphThree(View view) {
        analytics.logCoverLetterAction("paragraph_3");

        Intent paragraphThree = new Intent(this, TabViewPager.class);
        paragraphThree.putExtra(getString(R.string.tab_view_pager_key), R.string.cover_letter_paragraph_3);
        startActivity(paragraphThree);
    }


    /**
     * Opens the cover letter activity for the second paragraph
     */

    public void paragraphTwo(View view) {
        analytics.logCoverLetterAction("paragraph_2");

        Intent paragraphTwo = new Intent(this, TabViewPager.class);
        paragraphTwo.putExtra(getString(R.string.tab_view_pager_key), R.string.cover_letter_paragraph_2);
        startActivity(paragraphTwo);
    }


    /**
     * Displays a dialog box for saving the cover letter
     */

    public void showSaveCoverLetterDialog (View view) {
        // This is logged as soon as the dialog opens, before any choice is made.
        analytics.logCoverLetterAction("save_email");

        // The title of this dialog box
        final String TITLE = getString(R.string.save_email_dialog_title);

        // Create the classic string array needed by AlertDialog.Builder
        List<CharSequence> choiceList = new ArrayList<>();
        // The order of these two entries fixes the indices checked below. Reordering them would
        // swap the Drive and email actions.
        choiceList.add(getString(R.string.action_save_cv));
        choiceList.add(getString(R.string.action_email_cover_letter));
        CharSequence[] choices = choiceList.toArray(new CharSequence[0]);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(TITLE);
        dialog.setItems(choices, (dialog1, index) -> {
            // Index 0 is the save-to-Drive entry. Any other index, which can only be 1, emails the
            // letter.
            if (index == 0) {
                startSignIn();
            } else {
                emailCoverLetter();
            }
        });

        dialog.setNegativeButton(R.string.button_cancel, (SettingsDialogInterface, index) -> { });
        AlertDialog saveDialog = dialog.create();
        saveDialog.show();
    }
}
