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
 * Screen for a user-named CV section with a title and a details input; the toolbar shows the saved
 * title.
 */
public class UserNamed extends AppCompatActivity
{
    //Used to scroll to a view
    private final ViewScroller viewScroller = new ViewScroller();

    //Checks if string has at least one letter. Return true if it does or false otherwise.
    private boolean hasLetters(String str)
    {
        // Callers must pass a non-null string, because str.equals throws on null. Strings of only
        // spaces, digits or symbols count as having no letters.
        if (str.equals(""))
            return false;

        //If at least one character is a letter, return true
        for (int i = 0; i < str.length(); i++)
            if (Character.isLetter(str.charAt(i)))
                return true;

        return false;
    }

    //Set the cursor in the EditText input fields to the end of the input line
    private void moveCursorToEnd(View v)
    {
        EditText et = (EditText) v;
        // Placing the selection at the text length puts the cursor after the last character; empty
        // text gives position 0.
        et.setSelection(et.getText().length());
    }

    //Clear input fields
    private void clearInputs()
    {
        EditText et = findViewById(R.id.user_named_input_title);
        et.setText("");
        et = findViewById(R.id.user_named_input_details);
        et.setText("");
        // Runs only after both fields are emptied, and the toolbar is refreshed after it.
        new CvSectionWriter(this, getWindow()).t();

        updateToolbarTitle();
    }

    //Update the UserNamed title if necessary
    private void updateToolbarTitle()
    {
        AppPreferences p = new AppPreferences(this, getWindow());

        //Load the saved user named title
        String user_named = p.z();

        //Put user_named into the toolbar (as a title)
        TextView t = findViewById(R.id.toolbar_cvbuilder_title);

        /*
         * Restore the toolbar to the default title
         * if the title has no letters
         */
        if (!hasLetters(user_named))
            user_named = getString(R.string.action_user_named);
        //Only show 10 characters of user_named +.. if over 12 characters long
        else if (user_named.length() > 12)
            user_named = user_named.substring(0, 10).trim() + "..";

        // Titles of up to 12 characters are shown whole. Longer ones keep their first 10, trimmed,
        // plus "..", so "Experience Summary" (18) shows as "Experience..".
        t.setText(user_named);
    }

    //Sets up the Toolbar back button to go back to the previous screen
    private void setupToolbar()
    {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        //Add a back button click action listener
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    //Shows clear user name title and details dialog
    private void showClearDialog()
    {
        String message = getString(R.string.message_clear_data);
        String message2 = getString(R.string.message_lose_data);

        //Create dialog box to confirm clearing the inputs
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(message);
        builder.setMessage(message2);

        //If ok clicked, clear inputs
        builder.setPositiveButton(R.string.action_clear, (dialog, id) -> clearInputs());

        //If cancel clicked, do nothing
        builder.setNegativeButton(R.string.button_cancel, (dialog, id) -> {});

        //Show the dialog box
        builder.create().show();
    }

    //Handles displaying a save message
    private void showSaveMessage()
    {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

        boolean remoteConfigProgressPromptsVal = remoteConfig
                .getBoolean(getString(R.string.REMOTE_CONFIG_KEY_HAS_PROGRESS_PROMPTS));

        boolean saveMsgSeen = new AppPreferences(this).c();

        EditText editText = findViewById(R.id.user_named_input_title);
        String titleVal = editText.getText().toString();

        editText = findViewById(R.id.user_named_input_details);
        String detailsVal = editText.getText().toString();

        // Whitespace-only text counts as empty, and one blank field is enough to show the message.
        boolean inputsEmpty = titleVal.trim().isEmpty() ||
                detailsVal.trim().isEmpty();

        /*
         * Show the save message if either
         *   a) Progress prompts remote config key is disabled
         *   b) Save message has previously been seen
         *   c) Either one of the inputs are empty and progress prompts enabled
         */

        if (!remoteConfigProgressPromptsVal || saveMsgSeen || inputsEmpty)
            Toast.makeText(this, getString(R.string.data_saved), Toast.LENGTH_SHORT).show();
    }

    //Scrolls to the details EditText view
    private void scrollToDetails()
    {
        viewScroller.a(findViewById(R.id.user_named_input_details));
    }

    /*
     * Functions that are called from the xml
     */

    //Clear current user name title and details
    public void clearUserNamedButton(View view)
    {
        showClearDialog();
    }

    //onCreate method
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_named);
        setupToolbar();
    }

    //onPause method
    @Override
    protected void onPause()
    {
        super.onPause();
        // Writes on pause as well as on stop, so edits are kept even if the activity is paused and
        // never stopped.
        new CvSectionWriter(this, getWindow()).t();
    }

    //onStart method
    @Override
    protected void onStart()
    {
        super.onStart();
        // Scrolls to details first, then refreshes the title and places the title cursor.
        scrollToDetails();
        new AppPreferences(this, getWindow()).y();
        updateToolbarTitle();
        //Set cursor in the title EditText input to the end of the input
        moveCursorToEnd(findViewById(R.id.user_named_input_title));
    }

    //onStop method
    @Override
    protected void onStop()
    {
        super.onStop();
        new CvSectionWriter(this, getWindow()).t();
    }

    //Save current user name title and details
    public void saveDataButton(View view)
    {
        // The message is decided from the current field text before the write below runs.
        showSaveMessage();

        new CvSectionWriter(this, getWindow()).t();

        updateToolbarTitle();
    }

    //Start new activity to view a pdf
    public void viewCv(View view)
    {
        Intent intent = new Intent(this, ViewCv.class);
        // The write runs before ViewCv starts; ViewCv regenerates its pdf in openPdf.
        new CvSectionWriter(this, getWindow()).t();
        startActivity(intent);
    }
}
