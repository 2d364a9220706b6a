package mivirio.cvbuilder;

import android.content.Intent;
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

/**
 * Manages multiple career sections on a 'home' page
 */

@SuppressWarnings("CodeBlock2Expr")

public class CareerSections extends AppCompatActivity {


    /**
     * Swaps two career sections and refreshes the button labels
     */

    private void swapSections(int one, int two) {
        // The swap is stored first and the labels are then reread from storage, so the buttons
        // show the swapped company names.
        CvSectionWriter swapper = new CvSectionWriter(this, getWindow());
        swapper.swapCareerSections(one, two);
        refreshSectionButtons();
    }


    /**
     * Sets the text label of a career section button
     *
     * @param buttonId The ID of the button to edit
     * @param companyKeyId The key of the company string for the section's button
     * @param sectionNum The section's number, found by iterating each section
     */

    private void setSectionButtonText(int buttonId, int companyKeyId, int sectionNum) {
        AppPreferences prefs = new AppPreferences(this, getWindow());

        // Trimming first makes a whitespace-only company name count as empty, so it gets the
        // default label. The 18-character limit also applies to the trimmed text.
        String dataString = prefs.loadSectionValue(companyKeyId).trim();

        // Truncate the company name string after 18 characters
        if (dataString.length() > 18) {
            // A 20-character name becomes its first 18 characters plus "...", 21 characters in
            // all. A name of exactly 18 characters is left unchanged.
            dataString = dataString.substring(0, 18) + "...";
        }

        // Text label to display on the career section button
        final String BUTTON_TEXT = getString(R.string.career_experience) + " " + sectionNum;

        // If the company name string is empty, set the button's text label to the default string
        // value
        if (dataString.equals("")) {
            // For example, section 3 with no company name shows career_experience followed by "
            // 3".
            dataString = BUTTON_TEXT;
        }

        Button button = findViewById(buttonId);
        button.setText(dataString);
    }


    /**
     * Displays text to the user in a toast
     *
     * @param text The text to be displayed in the toast
     */

    private void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    // The number of career sections
    private int sectionCount;


    /**
     * Deletes a career section using its index
     */

    private void deleteSection(int index) {
        CvSectionWriter writer = new CvSectionWriter(this, getWindow());
        // The count passed is the one from before the delete. updateRowVisibility rereads the
        // count from storage, so the sectionCount field follows whatever the writer saved.
        writer.deleteCareerSection(sectionCount, index);
        updateRowVisibility();
        refreshSectionButtons();
    }


    /**
     * Helper method for setting the visibility of a single row
     *
     * <p>A row is composed of two buttons: the actual button to select a career section and a
     * button to swap the selected careers up and down.</p>
     */

    private void setRowVisibility(int sectionButtonId, int swapButtonId, int visibility) {
        View sectionButton = findViewById(sectionButtonId);
        sectionButton.setVisibility(visibility);

        View swapButton = findViewById(swapButtonId);
        swapButton.setVisibility(visibility);
    }


    /**
     * index is 1-based, because showDeleteSectionDialog adds one to the list position. The same
     * value appears in the title and is passed unchanged to deleteSection.
     */
    private void confirmDeleteSection (int index) {

        // The title of the section to be deleted
        final String SECTION_NAME = getString(R.string.career_delete_experience) +  " "
                + (index) + "?";

        // The warning message displayed to the user
        final String WARNING = getString(R.string.message_lose_data);

        AlertDialog.Builder confirmDelete = new  AlertDialog.Builder(this);
        confirmDelete.setTitle(SECTION_NAME);
        confirmDelete.setMessage(WARNING);

        // On confirm, delete the selected career section
        confirmDelete.setPositiveButton(R.string.button_delete,
                (dialog, which) -> deleteSection(index));

        // On cancel, do nothing
        confirmDelete.setNegativeButton(R.string.button_cancel,
                (dialog, which) -> { });

        AlertDialog message = confirmDelete.create();
        message.show();
    }


    /**
     * Helper method to update all the career section buttons labels
     *
     * <p>Each button displays the name of the resume section</p>
     */

    private void refreshSectionButtons() {
        // All eight labels are refreshed, including rows that are currently hidden, so a row that
        // later becomes visible already has the right text.
        setSectionButtonText(R.id.career1_select_button, R.string.career1_key_company, 1);
        setSectionButtonText(R.id.career2_select_button, R.string.career2_key_company, 2);
        setSectionButtonText(R.id.career3_select_button, R.string.career3_key_company, 3);
        setSectionButtonText(R.id.career4_select_button, R.string.career4_key_company, 4);
        setSectionButtonText(R.id.career5_select_button, R.string.career5_key_company, 5);
        setSectionButtonText(R.id.career6_select_button, R.string.career6_key_company, 6);
        setSectionButtonText(R.id.career7_select_button, R.string.career7_key_company, 7);
        setSectionButtonText(R.id.career8_select_button, R.string.career8_key_company, 8);
    }


    /**
     * Loads the number of career sections from long-term app storage
     */

    private void loadSectionCount() {
        AppPreferences prefs = new AppPreferences(this, getWindow());
        // updateRowVisibility reloads the same count again from storage.
        sectionCount = prefs.loadCareerSectionCount();
        updateRowVisibility();
    }


    /**
     * Updates the visibility of all the career section rows
     *
     * This is done automatically on loading the sections, and happens whenever the user adds or
     * removes a career section.
     */

    private void updateRowVisibility() {

        // The IDs of the buttons that select the current career section
        int idList[] = {R.id.career2_select_button, R.id.career3_select_button,
                R.id.career4_select_button, R.id.career5_select_button, R.id.career6_select_button,
                R.id.career7_select_button, R.id.career8_select_button};

        // The IDs of the buttons that switch the current career section
        int changeList[] = {R.id.career2_change_button, R.id.career3_change_button,
                R.id.career4_change_button, R.id.career5_change_button, R.id.career6_change_button,
                R.id.career7_change_button, R.id.career8_change_button};

        AppPreferences prefs = new AppPreferences(this, getWindow());
        // Reloading from storage overwrites the field. Callers must therefore save a changed count
        // before calling this method, or the change is lost.
        sectionCount = prefs.loadCareerSectionCount();

        // Rows beyond the current section count are hidden, the rest are shown
        for (int i = 0; i < idList.length; i++) {

            int visibility;

            // i starts at career2, so row i+2 is shown only when the count is at least i+2. With a
            // count of 3, career2 and career3 are shown and career4 to career8 are hidden. With a
            // count of 1 or less, all seven rows are hidden. The career1 row is never touched
            // here.
            if (sectionCount < i + 2) {
                visibility = 8;
            } else {
                visibility = 0;
            }

            setRowVisibility(idList[i], changeList[i], visibility);
        }
    }


    /**
     * Sets up the activity's custom toolbar
     *
     * <p> The only elements in the toolbar are the section heading and back button.</p>
     */

    private void setupToolbar() {

        // Set the toolbar's custom back button
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Set the toolbar title
        TextView title = findViewById(R.id.toolbar_cvbuilder_title);
        title.setText(getString(R.string.action_career_history));
    }


    /**
     *  Displays a dialog box for choosing a career section to delete
     */

    private void showDeleteSectionDialog() {

        // The message displayed to the user
        final String CHOOSE_SECTION = getString(R.string.choose_section_delete);

        // Create the classic string array needed by AlertDialog.Builder
        List<CharSequence> sectionList = new ArrayList<>();

        // List position i stands for section i+1, so the list has exactly sectionCount entries.
        for (int i = 0; i < sectionCount; i++) {
            final String SECTION_NAME = getString(R.string.career_experience) + " " + (i + 1);
            sectionList.add(i, SECTION_NAME);
        }

        CharSequence[] sections = sectionList.toArray(new CharSequence[0]);

        AlertDialog.Builder deleteDialog = new AlertDialog.Builder(this);

        deleteDialog.setTitle(CHOOSE_SECTION);
        // which is 0-based. Adding one turns it into the section number shown to the user.
        deleteDialog.setItems(sections, (dialog, which) -> confirmDeleteSection(which+1));

        deleteDialog.setNegativeButton(R.string.button_cancel,
                (dialog, which) -> { });

        AlertDialog message = deleteDialog.create();
        message.show();
    }


    /**
     * Adds a new career section
     *
     * <p>New sections are added in sequence, from 2 to 8, since one section (Career 1) is always
     * there by default.</p>
     */

    public void addNewCareerSection(View v) {

        // Maximum number of sections allowed
        final int MAX_SECTIONS = 8;

        // The cap of 8 matches the eight section buttons. The new count is saved before
        // updateRowVisibility because that method rereads the count from storage.
        if (sectionCount < MAX_SECTIONS) {
            sectionCount++;
            CvSectionWriter writer = new CvSectionWriter(this, getWindow());
            writer.saveCareerSectionCount(sectionCount);
            updateRowVisibility();

        } else {
            // Message shown to user when max sections are reached
            final String WARNING  = getString(R.string.career_section_warning);
            showToast(WARNING);
        }
    }


    /**
     * Creates an event handler for the career sections choice buttons
     *
     * <p>The action listener first sets a value for the selected career section, then opens
     * that section's activity.</p>
     */

    public void careerSectionButton (View view) {

        // The current section number
        int currentSection;

        // The instance of the object used to write shared preferences
        CvSectionWriter writer;

        // Each case stores the 1-based section number before the pager opens. An unknown view
        // falls back to section 1.
        switch (view.getId()) {
            case R.id.career1_select_button:
                writer = new CvSectionWriter(this, getWindow());
                currentSection = 1;
                writer.saveSelectedCareerSection(currentSection);
                break;
            case R.id.career2_select_button:
                writer = new CvSectionWriter(this, getWindow());
                currentSection = 2;
                writer.saveSelectedCareerSection(currentSection);
                break;
            case R.id.career3_select_button:
                writer = new CvSectionWriter(this, getWindow());
                currentSection = 3;
                writer.saveSelectedCareerSection(currentSection);
                break;
            case R.id.career4_select_button:
                writer = new CvSectionWriter(this, getWindow());
                currentSection = 4;
                writer.saveSelectedCareerSection(currentSection);
                break;
            case R.id.career5_select_button:
                writer = new CvSectionWriter(this, getWindow());
                currentSection = 5;
                writer.saveSelectedCareerSection(currentSection);
                break;
            case R.id.career6_select_button:
                writer = new CvSectionWriter(this, getWindow());
                currentSection = 6;
                writer.saveSelectedCareerSection(currentSection);
                break;
            case R.id.career7_select_button:
                writer = new CvSectionWriter(this, getWindow());
                currentSection = 7;
                writer.saveSelectedCareerSection(currentSection);
                break;
            case R.id.career8_select_button:
                writer = new CvSectionWriter(this, getWindow());
                currentSection = 8;
                writer.saveSelectedCareerSection(currentSection);
                break;
            // Any other button selects the first section
            default:
                writer = new CvSectionWriter(this, getWindow());
                currentSection = 1;
                writer.saveSelectedCareerSection(currentSection);
        }

        Intent openSection = new Intent(this, TabViewPager.class);
        // The extra's value is the resource ID itself, not the string it refers to.
        openSection.putExtra(getString(R.string.tab_view_pager_key), R.string.action_career_history);
        startActivity(openSection);
    }


    /**
     * Creates an event listener for the "Delete Career Section" button
     */

    public void deleteNewCareerSection (View view) {
        showDeleteSectionDialog();
    }


    /**
     * Called when the activity is first created, responsible for all one-time setup tasks
     *
     * <p>The following setup tasks are performed:
     * <ol>
     * <li>Initializes the layout.</li>
     * <li>Sets up the app's custom activity toolbar.</li>
     * </ol></p>
     *
     * @param savedInstanceState Any recently supplied data
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career_sections);
        setupToolbar();
    }


    /**
     * Initializes the career sections before the screen is shown to the user
     *
     * <p>The following types of elements are initialized:
     * <ol>
     * <li>The career section buttons</li>
     * <li>The career section count</li>
     * </ol></p>
     */

    @Override
    protected void onStart() {
        super.onStart();
        // Done in onStart rather than onCreate, so labels and visible rows pick up edits made in
        // the pager when the user returns.
        refreshSectionButtons();
        loadSectionCount();
    }


    /**
     * Creates an event listener for the career section swap buttons
     */

    public void switchCareerSections (View view) {

        // Each swap button swaps its row with the row above. The indices passed are one less than
        // the section numbers on the buttons; for example, career3 swaps 1 and 2. Career 1 has no
        // swap button, and an unknown view does nothing.
        switch (view.getId()) {
            case R.id.career2_change_button:
                swapSections(0, 1);
                break;
            case R.id.career3_change_button:
                swapSections(1, 2);
                break;
            case R.id.career4_change_button:
                swapSections(2, 3);
                break;
            case R.id.career5_change_button:
                swapSections(3, 4);
                break;
            case R.id.career6_change_button:
                swapSections(4, 5);
                break;
            case R.id.career7_change_button:
                swapSections(5, 6);
                break;
            case R.id.career8_change_button:
                swapSections(6, 7);
        }
    }


    /**
     * Opens and views the completed resume document
     */

    public void viewCv(View view) {
        startActivity(new Intent(this, ViewCv.class));
    }
}
