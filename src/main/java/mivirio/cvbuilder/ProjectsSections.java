/*
 * Lets the user manage up to ten project slots whose titles and fields live in SharedPreferences.
 * The persisted section count decides how many select and change buttons show, and each select
 * button's text comes from that slot's saved title. A select button stores the chosen slot and
 * opens Projects. A change button swaps a slot's stored fields with the slot above it. Deleting
 * goes through a pick-list dialog and a confirmation dialog, then shifts later slots down. prefs
 * is first assigned in onStart, so every handler assumes onStart has already run.
 */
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

// Activity to show 10 different buttons representing 10 different projects

public class ProjectsSections extends AppCompatActivity {

    /**
     * Number of visible slots, kept between 1 and 10. It is loaded in onStart (default 1) and
     * written back to prefs on every add or remove.
     */
    private int sectionCount;
    /**
     * Assigned in onStart rather than onCreate, so it is reloaded each time the activity returns
     * to the foreground.
     */
    private SharedPreferences prefs;


    // Display a toast message
    private void showToast(String text) {

        int length = Toast.LENGTH_LONG;
        Toast.makeText(this, text, length).show();

    }


    // Set the text on the project choice buttons
    private void setProjectButtonText( int buttonId, int keyId, int buttonNumber ) {

        // A missing key yields "", so the result is trimmed text; the Objects check throws only if
        // a null was actually stored. A 20-character title becomes its first 18 characters plus
        // "...", 21 characters in all.
        String title = Objects.requireNonNull(prefs.getString(getString(keyId), "")).trim();
        if (title.length() > 18) title = title.substring(0, 18) + "...";

        // A blank or whitespace-only title falls back to the generic project_title string plus the
        // slot number, e.g. slot 3 gets that string followed by " 3".
        if (title.equals("")) title = getString(R.string.project_title)
                + " " + buttonNumber;

        Button button = findViewById(buttonId);
        button.setText(title);

    }


    // Add a new project section
    public void addNewProjSection(View view) {

        // The cap of 10 matches the ten buttons that refreshProjectButtons fills; past it, only a
        // warning toast is shown.
        if (sectionCount < 10) {

            sectionCount++;
            SharedPreferences.Editor editor = prefs.edit();
            // The count is saved at once so loadSectionCount restores it the next time the
            // activity starts.
            editor.putInt(getString(R.string.projects_save_sections), sectionCount);
            editor.apply();

            updateSectionVisibility();

        } else {
            showToast(getString(R.string.proj_section_warning));
        }

    }


    // Set certain button visibility
    private void setButtonsVisibility(int buttonId, int changeButtonId, int visibility) {

        // The select button and its change button are always shown or hidden together.
        View button = findViewById(buttonId);
        button.setVisibility(visibility);

        button = findViewById(changeButtonId);
        button.setVisibility(visibility);

    }


    // Remove a Projects section
    private void removeProjectSection (int sectionToDelete) {

        SectionData sectionData = new SectionData();
        // Rows are indexed by zero-based slot and columns by field, as the loops below use them.
        int[][] projectKeys = sectionData.getProjectKeys();

        SharedPreferences.Editor editor = prefs.edit();

        // sectionToDelete is 1-based. With sectionCount 4, deleting slot 2 copies row 2 into row 1
        // and row 3 into row 2; row 3 is then blanked below, and the count becomes 3.
        for (int sectionNumber = (sectionToDelete - 1); sectionNumber < (sectionCount - 1);
             sectionNumber ++){

            for (int key = 0; key < projectKeys[0].length; key++) {

                // Reads go to prefs, not the editor, so they see the stored values from before
                // this edit.
                String value = prefs.getString(getString(projectKeys[sectionNumber + 1][key]), "");
                editor.putString(getString(projectKeys[sectionNumber][key]), value);

            }

        }

        // Blanks the last in-use row. When only one slot exists and it is deleted, this just
        // empties row 0.
        for (int i = 0; i < projectKeys[0].length; i++) {

            editor.putString(getString(projectKeys[sectionCount - 1][i]), "");

        }

        // The count never drops below 1, so a lone slot is emptied but stays visible.
        if (sectionCount > 1) {

            sectionCount -= 1;
            editor.putInt(getString(R.string.projects_save_sections), sectionCount);

        }

        // apply updates the in-memory preferences at once, so the refresh below already reads the
        // shifted titles.
        editor.apply();
        updateSectionVisibility();
        refreshProjectButtons();
    }


    // Swap two lists of CV data and button names
    private void swapProjectSections (int firstSectionNumber, int secondSectionNumber) {

        SectionData sectionData = new SectionData();
        int[][] projectKeys = sectionData.getProjectKeys();

        SharedPreferences.Editor editor = prefs.edit();

        for (int fieldNumber = 0; fieldNumber < projectKeys[0].length; fieldNumber++) {

            // Row one's value is kept first as the temporary. Both reads return pre-swap values
            // because the editor's writes are not visible until apply.
            String value = prefs.getString(getString(projectKeys[firstSectionNumber][fieldNumber]), "");

            editor.putString(getString(projectKeys[firstSectionNumber][fieldNumber]), prefs.
                    getString(getString(projectKeys[secondSectionNumber][fieldNumber]), ""));
            editor.putString(getString(projectKeys[secondSectionNumber][fieldNumber]), value);

        }

        editor.apply();
        // Only titles need refreshing; the swap leaves the count and button visibility unchanged.
        refreshProjectButtons();

    }


    // Show a dialog to choose the section to delete
    private void showDeleteSectionDialog() {

        final String message = getString(R.string.choose_section_delete);
        final CharSequence[] sectionItems;
        List<CharSequence> sectionList = new ArrayList<>();

// Create a list of CharSequences to be shown as the list of section titles
        for (int sectionNumber = 0; sectionNumber < sectionCount; sectionNumber++) {

            // Items are generic numbered labels, not saved titles; index 0 shows the
            // action_projects string followed by " 1".
            sectionList.add(sectionNumber, getString(R.string.action_projects)
                    + " " + (sectionNumber + 1));

        }

// Move the list and save as array to sectionItems
        sectionItems = sectionList.toArray(new CharSequence[0]);

// Display the dialog with the title and list
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(message);
        // which is zero-based, and +1 turns it into the 1-based slot number that
        // confirmDeleteProject and removeProjectSection expect.
        alertDialogBuilder.setItems(sectionItems,
                (dialog, which) -> confirmDeleteProject(which + 1));

// Add the cancel button to dialog
        alertDialogBuilder.setNegativeButton(R.string.button_cancel,
                (dialog, which) -> { });

// Show the dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }


    // Reset button text from the saved project titles
    private void refreshProjectButtons() {

        // Fixed mapping of button, title key and slot number. All ten are set, including hidden
        // ones, so a button already shows the right text when it becomes visible.
        setProjectButtonText(R.id.proj1_select_button, R.string.proj1_key_project_title, 1);
        setProjectButtonText(R.id.proj2_select_button, R.string.proj2_key_project_title, 2);
        setProjectButtonText(R.id.proj3_select_button, R.string.proj3_key_project_title, 3);
        setProjectButtonText(R.id.proj4_select_button, R.string.proj4_key_project_title, 4);
        setProjectButtonText(R.id.proj5_select_button, R.string.proj5_key_project_title, 5);
        setProjectButtonText(R.id.proj6_select_button, R.string.proj6_key_project_title, 6);
        setProjectButtonText(R.id.proj7_select_button, R.string.proj7_key_project_title, 7);
        setProjectButtonText(R.id.proj8_select_button, R.string.proj8_key_project_title, 8);
        setProjectButtonText(R.id.proj9_select_button, R.string.proj9_key_project_title, 9);
        setProjectButtonText(R.id.proj10_select_button, R.string.proj10_key_project_title, 10);

    }


    // Display a confirmation dialog to make sure user wants to delete section
    private void confirmDeleteProject(int projectToDelete) {

        // The slot number goes into the title so the user sees which slot will be emptied.
        final String title = getString(R.string.proj_delete_project)
                + " " + projectToDelete + "?";
        final String message = getString(R.string.message_lose_data);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);

        // Data changes only on the positive button; cancelling this dialog or the list dialog
        // leaves prefs untouched.
        builder.setPositiveButton(R.string.button_delete, (dialogInterface, i) ->
                removeProjectSection(projectToDelete));

        builder.setNegativeButton(R.string.button_cancel,
                (dialogInterface, i) -> { });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


    // Remove button and data from Projects
    public void deleteNewProjSection(View view) {

        showDeleteSectionDialog();

    }


    // Show the layout and set up the toolbar
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projects_sections);

        setupToolbar();
    }


    // Load the shared prefs, then refresh the buttons and the number of sections
    @Override
    protected void onStart() {

        super.onStart();

        // Reloading here means titles edited in Projects show up after returning to this screen.
        prefs = getSharedPreferences(getString(R.string.shared_pref_key), Context.MODE_PRIVATE);
        refreshProjectButtons();

        loadSectionCount();

    }


    // Method to set the number of sections required
    private void loadSectionCount() {

        // Defaults to 1 when nothing has been saved, so slot 1 is always available.
        sectionCount = prefs.getInt(getString(R.string.projects_save_sections), 1);
        updateSectionVisibility();

    }


    // Depending on number of sections, change button visibility
    private void updateSectionVisibility( ) {

        // Slot 1's buttons are not listed, so they are never hidden.
        int[] buttons1 = {R.id.proj2_select_button, R.id.proj3_select_button, R.id.proj4_select_button,
                R.id.proj5_select_button, R.id.proj6_select_button, R.id.proj7_select_button, R.id.proj8_select_button,
                R.id.proj9_select_button, R.id.proj10_select_button };

        int[] buttons2 = {R.id.proj2_change_button, R.id.proj3_change_button, R.id.proj4_change_button,
                R.id.proj5_change_button, R.id.proj6_change_button, R.id.proj7_change_button, R.id.proj8_change_button,
                R.id.proj9_change_button, R.id.proj10_change_button };

        for ( int section = 0; section < buttons1.length; section++ ) {

            // Array index 0 is slot 2, so a slot shows when sectionCount is at least index + 2.
            // With a count of 3, slots 2 and 3 are shown and slots 4 to 10 are gone.
            if ( sectionCount < (section + 2) ) {
                setButtonsVisibility(buttons1[section], buttons2[section], View.GONE);

            } else {
                setButtonsVisibility(buttons1[section], buttons2[section], View.VISIBLE);
            }

        }

    }


    // Maintain the Projects data and open the Project entry fields
    public void projSectionButton( View view) {

        // The default of 1 covers the slot 1 button and any view id not matched below.
        int sectionNumber = 1;

        switch (view.getId()) {
            case R.id.proj2_select_button:
                sectionNumber = 2;
                break;
            case R.id.proj3_select_button:
                sectionNumber = 3;
                break;
            case R.id.proj4_select_button:
                sectionNumber = 4;
                break;
            case R.id.proj5_select_button:
                sectionNumber = 5;
                break;
            case R.id.proj6_select_button:
                sectionNumber = 6;
                break;
            case R.id.proj7_select_button:
                sectionNumber = 7;
                break;
            case R.id.proj8_select_button:
                sectionNumber = 8;
                break;
            case R.id.proj9_select_button:
                sectionNumber = 9;
                break;
            case R.id.proj10_select_button:
                sectionNumber = 10;
                break;
        }

        // The slot is stored under the chosen-section key before Projects is started.
        saveChosenSection(sectionNumber);
        startActivity(new Intent(this, Projects.class));

    }


    // Method to change the order of project Sections
    public void switchProjSections (View view) {

        // The change button of slot n swaps zero-based rows n-2 and n-1, moving slot n up one
        // place; for example, slot 2's button swaps slots 1 and 2.
        switch (view.getId()) {

            case R.id.proj2_change_button:
                swapProjectSections(0, 1);
                break;
            case R.id.proj3_change_button:
                swapProjectSections(1, 2);
                break;
            case R.id.proj4_change_button:
                swapProjectSections(2, 3);
                break;
            case R.id.proj5_change_button:
                swapProjectSections(3, 4);
                break;
            case R.id.proj6_change_button:
                swapProjectSections(4, 5);
                break;
            case R.id.proj7_change_button:
                swapProjectSections(5, 6);
                break;
            case R.id.proj8_change_button:
                swapProjectSections(6, 7);
                break;
            case R.id.proj9_change_button:
                swapProjectSections(7, 8);
                break;
            case R.id.proj10_change_button:
                swapProjectSections(8, 9);
                break;
        }

    }


    // Save the chosen section
    private void saveChosenSection(int sectionNumber) {

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(getString(R.string.projects_key_chosen_section), sectionNumber);
        editor.apply();

    }


    // Method to switch to View CV activity
    public void viewCv(View view) {

        startActivity(new Intent(this, ViewCv.class));

    }


    // Method to setup the custom toolbar and return to the previous activity
    private void setupToolbar( ) {

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        // The toolbar's navigation icon behaves the same as the device back key.
        toolbar.setNavigationOnClickListener( (navView) -> onBackPressed() );

        TextView toolbar_title = findViewById(R.id.toolbar_cvbuilder_title);
        String title = getString(R.string.action_projects);
        toolbar_title.setText(title);

    }

}
