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

// Activity to allow user to add reference data

public class References extends AppCompatActivity {

    // Move cursor position to end of textview entry
    private void moveCursorToEnd(View v) {
        // The caller must pass an EditText. Any other view throws ClassCastException.
        EditText et = (EditText) v;
        et.setSelection(et.getText().length());
    }


    // Method called to load the saved data when the references layout is displayed
    @Override
    public void onStart() {

        super.onStart();

// Create a new instance of the AppPreferences class with the current activity and window layout
        AppPreferences appPreferences = new AppPreferences(this, getWindow());
        // Saved values are reloaded into this window's fields each time the activity becomes
        // visible.
        appPreferences.loadData();

// Move the cursor to point to end of the name field
        View view = findViewById(R.id.ref_name);

        // Places the cursor after any loaded name, so typing continues the text.
        moveCursorToEnd(view);

    }


    // Method called before the references layout is no longer displayed to save the data
    @Override
    public void onStop() {

        super.onStop();

// Create a new instance of the CvSectionWriter class with the current activity and window layout
        CvSectionWriter sectionWriter = new CvSectionWriter(this, getWindow());
        // Saving also happens in onPause, on the save button and before viewing the CV. The same
        // data may be written more than once.
        sectionWriter.saveData();

    }


    // Reset the fields
    private void clearFields() {

        // These are the five reference fields that are emptied together.
        int[] fieldIds = {R.id.ref_name, R.id.ref_job_title, R.id.ref_company,
                R.id.ref_mobile, R.id.ref_email};

        for (int id : fieldIds) {

            EditText editText = findViewById(id);
            // Only the widgets are emptied here. Stored data is overwritten when the next
            // CvSectionWriter save runs, such as in onPause.
            editText.setText("");

        }

    }


    // Show a dialog to confirm clearing the reference entry fields
    private void showClearDataDialog() {

        final String title = getString(R.string.message_clear_data);
        final String message = getString(R.string.message_lose_data);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(R.string.action_clear, (dialogInterface, i) ->
                clearFields());

        builder.setNegativeButton(R.string.button_cancel,
                (dialogInterface, i) -> {
                });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


    // Method called when the save button is clicked to save all entry fields
    public void saveRefDataButton(View view) {
// Save the references data
        CvSectionWriter sectionWriter = new CvSectionWriter(this, getWindow());
        sectionWriter.saveData();

// Notify the user that the data has been saved
        String text = getString(R.string.data_saved);
        int length = Toast.LENGTH_SHORT;

        Toast.makeText(this, text, length).show();

    }


    // Method to clear the data and the fields
    public void clearReferencesButton(View view) {

        showClearDataDialog();

    }


    // Method to allow the user to view the current CV at any time
    public void viewCv(View view) {

        Intent intent = new Intent( this, ViewCv.class);

// First save the data so that it is included in the CV displayed in ViewCV
        CvSectionWriter sectionWriter = new CvSectionWriter(this, getWindow());
        // Saved before starting ViewCv so the CV shows the current entries.
        sectionWriter.saveData();

        startActivity(intent);

    }


    // Inflate layout and set up the toolbar
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_references);

        setupToolbar();
    }


    // Method called before the references layout is no longer displayed to save the data
    @Override
    public void onPause() {

        super.onPause();

// Create a new instance of the CvSectionWriter class with the current activity and window layout
        CvSectionWriter sectionWriter = new CvSectionWriter(this, getWindow());
        // onPause runs before onStop, so entries are written as soon as the activity starts
        // leaving the foreground.
        sectionWriter.saveData();

    }


    // Method to setup the custom toolbar and return to the previous activity
    private void setupToolbar( ) {

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener( (navView) -> onBackPressed() );

        TextView toolbar_title = findViewById(R.id.toolbar_cvbuilder_title);
        String title = getString(R.string.action_references);
        toolbar_title.setText(title);
    }

}
