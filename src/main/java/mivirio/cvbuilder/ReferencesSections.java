package mivirio.cvbuilder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Activity to show 3 different buttons representing 3 different references

public class ReferencesSections extends AppCompatActivity {

    /**
     * Number of visible reference sections, 1 to 3. addNewRefSection stops at 3 and
     * removeReferenceSection never goes below 1.
     */
    private int sectionCount;
    /**
     * Assigned in onStart, so every method that reads prefs must only run after onStart.
     */
    private SharedPreferences prefs;


    // Remove button and data from References
    public void deleteNewRefSection(View view) {

        showDeleteSectionDialog();

    }


    // Hide the button of a section that is not required
    private void hideReferenceButton(int buttonId) {

        View button = findViewById(buttonId);
        button.setVisibility(View.GONE);

    }


    // Display a toast message
    private void showToast(String text) {

        int length = Toast.LENGTH_LONG;
        Toast.makeText(this, text, length).show();

    }


    // Set the text on the reference choice buttons
    private void setReferenceButtonText( int buttonId, int keyId, int buttonNumber ) {

        // Missing keys read as the empty default. Trimming lets a whitespace-only name fall back
        // to the numbered label below.
        String title = Objects.requireNonNull(prefs.getString(getString(keyId), "")).trim();
        // Names longer than 22 characters are cut to 22 plus "...", so a 30-character name shows
        // as 25 characters.
        if (title.length() > 22) title = title.substring(0, 22) + "...";

        // A blank name becomes the reference label plus the 1-based button number.
        if (title.equals("")) title = getString(R.string.reference_title)
                + " " + buttonNumber;

        Button button = findViewById(buttonId);
        button.setText(title);

    }


    // Remove a Reference section
    private void removeReferenceSection(int sectionToDelete) {

        SectionData sectionData = new SectionData();
        // Row n holds the field keys for reference n + 1. Every row is assumed to be as long as
        // row 0.
        int[][] referenceKeys = sectionData.getReferenceKeys();

        SharedPreferences.Editor editor = prefs.edit();

        // Shifts each later reference down one row. Deleting reference 1 of 3 copies 2 to 1 and 3
        // to 2. Reads come from stored prefs, so pending writes do not affect them.
        for (int sectionNumber = (sectionToDelete - 1); sectionNumber < (sectionCount - 1); sectionNumber++) {

            for (int key = 0; key < referenceKeys[0].length; key++) {

                String value = prefs.getString(getString(referenceKeys[sectionNumber + 1][key]), "");
                editor.putString(getString(referenceKeys[sectionNumber][key]), value);

            }

        }

        // The last occupied row is duplicated one row lower, so it is blanked. This is the only
        // clearing step when the last reference is deleted.
        for (int i = 0; i < referenceKeys[0].length; i++) {

            editor.putString(getString(referenceKeys[sectionCount - 1][i]), "");

        }

        // The count never drops below 1. Deleting the only reference just empties its fields.
        if (sectionCount > 1) {

            sectionCount -= 1;
            editor.putInt(getString(R.string.references_save_sections), sectionCount);

        }

        editor.apply();
        updateSectionVisibility();
        refreshReferenceButtons();
    }


    // Show a dialog to choose the section to delete
    private void showDeleteSectionDialog() {

        final String message = getString(R.string.choose_section_delete);
        final CharSequence[] sectionItems;
        List<CharSequence> sectionList = new ArrayList<>();

// Create a list of CharSequences to be shown as the list of section titles
        for (int sectionNumber = 0; sectionNumber < sectionCount; sectionNumber++) {

            // Labels are 1-based to match the numbered buttons.
            sectionList.add(sectionNumber, getString(R.string.action_references)
                    + " " + (sectionNumber + 1));

        }

// Move the list and save as array to sectionItems
        sectionItems = sectionList.toArray(new CharSequence[0]);

// Display the dialog with the title and list
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(message);
        // which is the 0-based list position. Adding 1 gives the reference number expected by
        // removeReferenceSection.
        alertDialogBuilder.setItems(sectionItems,
                (dialog, which) -> confirmDeleteReference(which + 1));

// Add the cancel button to dialog
        alertDialogBuilder.setNegativeButton(R.string.button_cancel, (dialog, which) -> {
        });

// Show the dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }


    // Add a new reference
    public void addNewRefSection(View view) {

        // The cap of 3 matches the three select buttons in the layout.
        if (sectionCount < 3) {

            sectionCount++;
            SharedPreferences.Editor editor = prefs.edit();
            // Stored at once so the next onStart reload shows the same sections.
            editor.putInt(getString(R.string.references_save_sections), sectionCount);
            editor.apply();

            updateSectionVisibility();

        } else {
            showToast(getString(R.string.ref_section_warning));
        }

    }


    // Display a confirmation dialog to make sure user wants to delete section
    private void confirmDeleteReference(int referenceToDelete) {

        final String title = getString(R.string.ref_delete_reference)
                + " " + referenceToDelete + "?";
        final String message = getString(R.string.message_lose_data);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(R.string.button_delete, (dialogInterface, i) ->
                removeReferenceSection(referenceToDelete));

        builder.setNegativeButton(R.string.button_cancel, (dialogInterface, i) -> {
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


    // Reset button text from the saved reference names
    private void refreshReferenceButtons() {

        setReferenceButtonText(R.id.ref1_select_button, R.string.ref1_key_name, 1);
        setReferenceButtonText(R.id.ref2_select_button, R.string.ref2_key_name, 2);
        setReferenceButtonText(R.id.ref3_select_button, R.string.ref3_key_name, 3);
}


    // Show the layout and set up the toolbar
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_references_sections);

    setupToolbar();
    }


    @Override
    protected void onStart() {

        super.onStart();

        // Loaded before the buttons and section count, which both read it.
        prefs = getSharedPreferences(getString(R.string.shared_pref_key), Context.MODE_PRIVATE);
        refreshReferenceButtons();

        loadSectionCount();

    }


    // Set the number of sections required
    private void loadSectionCount( ) {

        // Defaults to 1 when nothing is saved, so the first reference is always shown.
        sectionCount = prefs.getInt(getString(R.string.references_save_sections), 1);
        updateSectionVisibility();

    }


    // Depending on number of sections, change button visibility
    private void updateSectionVisibility( ) {

// Make the optional buttons visible in case previously hidden
        int[] buttons = {R.id.ref2_select_button, R.id.ref3_select_button};

        // Both optional buttons are shown first, so that a raised count reveals any buttons hidden
        // earlier.
        for (int ref_but : buttons) {

            View button = findViewById(ref_but);
            button.setVisibility(View.VISIBLE);

        }

        // With sectionCount 2 only button 3 is hidden. With sectionCount 1 buttons 2 and 3 are
        // hidden.
        if (sectionCount < 3) hideReferenceButton(R.id.ref3_select_button);
        if (sectionCount < 2) hideReferenceButton(R.id.ref2_select_button);
    }


    // Maintain the References data and open the Reference entry fields
    public void refSectionButton( View view ) {

        // The default of 1 covers ref1_select_button and any view not listed below.
        int sectionNumber = 1;

        switch (view.getId()) {
            case R.id.ref2_select_button:
                sectionNumber = 2;
                break;
            case R.id.ref3_select_button:
                sectionNumber = 3;
                break;
        }

        // Stored before References starts, so the chosen number is already in prefs when it opens.
        saveChosenSection(sectionNumber);
        startActivity(new Intent(this, References.class));

    }


    // Method to switch to View CV activity
    public void viewCv(View view) {

        startActivity(new Intent(this, ViewCv.class));

    }


    // Save the chosen section
    private void saveChosenSection(int sectionNumber) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(getString(R.string.references_key_chosen_section), sectionNumber);
        editor.apply();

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
