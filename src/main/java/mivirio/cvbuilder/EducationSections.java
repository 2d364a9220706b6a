/*
 * Manages up to five education entries of a CV. Each entry has a select button, and entries 2 to 5
 * also have a change-position button. The entry count is stored in AppPreferences and mirrored in
 * sectionCount, and updateSectionVisibility rereads it after each add or delete so the visible
 * rows match storage. Deletes and swaps go through CvSectionWriter, and then the button labels are
 * rebuilt from each entry's stored institution. Tapping an entry records it as current through
 * setCurrentEducation and opens TabViewPager to edit it.
 */
package mivirio.cvbuilder;

import android.content.DialogInterface;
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

public class EducationSections extends AppCompatActivity {

    /**
     * Number of entries in use. addNewEduSection caps it at 5, and updateSectionVisibility
     * overwrites it with the stored value, so it can lag behind storage only between those calls.
     */
    private int sectionCount;

    private void confirmDelete(final int sectionIndex) {
        // The list dialog reports a zero-based index, while the title and the writer both use
        // one-based entry numbers, so picking the first item deletes entry 1.
        final int sectionNumber = sectionIndex + 1;
        String message = getString(R.string.edu_delete_education) + " " + sectionNumber + "?";
        String warning = getString(R.string.message_lose_data);
        DialogInterface.OnClickListener deleteClick = (dialog, which) -> deleteSection(sectionNumber);
        // An empty listener is enough, because AlertDialog buttons dismiss the dialog on their
        // own.
        DialogInterface.OnClickListener cancelClick = (dialog, which) -> {};
        AlertDialog.Builder builder = new AlertDialog.Builder(EducationSections.this);
        builder.setTitle(message);
        builder.setMessage(warning);
        builder.setPositiveButton(R.string.button_delete, deleteClick);
        builder.setNegativeButton(R.string.button_cancel, cancelClick);
        builder.create().show();
    }

    private void deleteSection(int sectionNumber) {
        // Passes the count from before the delete along with the one-based entry number, and does
        // not decrement sectionCount here.
        new CvSectionWriter(this, getWindow()).deleteEducationSection(sectionCount, sectionNumber);
        // Rereads the count from preferences rather than trusting sectionCount, so the visible
        // rows follow whatever count the writer stored. Labels are refreshed after that, since
        // entries after the deleted one may now hold different data.
        updateSectionVisibility();
        refreshSectionButtons();
    }

    private void chooseSectionToDelete() {
        String message = getString(R.string.choose_section_delete);
        List<String> sectionNames = new ArrayList<>();
        int i = 0;
        // Builds one label per entry in use, such as the education label followed by " 1" up to "
        // 3" when the count is 3. With a count of 0 the list is empty and only the cancel button
        // appears.
        while (i < sectionCount) {
            String section = getString(R.string.action_education);
            section += " " + (i + 1);
            // Inserting at index i appends, because i always equals the current list size here.
            sectionNames.add(i, section);
            i++;
        }

        final CharSequence[] sections = sectionNames.toArray(new CharSequence[0]);
        DialogInterface.OnClickListener optionClick
                = (dialog, which) -> confirmDelete(which);
        DialogInterface.OnClickListener cancelClick = (dialog, which) -> {};

        AlertDialog.Builder builder = new AlertDialog.Builder(EducationSections.this);
        builder.setTitle(message);
        builder.setItems(sections ,optionClick);
        builder.setNegativeButton(R.string.button_cancel, cancelClick);
        builder.create().show();
    }

    /**
     * Labels a select button with the entry's trimmed institution, cut to 18 characters plus "..."
     * when it is longer. A blank institution falls back to the education label plus the entry
     * number. For example, a 25-character name shows its first 18 characters and "...", and an
     * empty value for entry 3 shows the education label followed by " 3".
     */
    private void updateSectionButton(int section_index, int keyId, int sectionNumber) {
        AppPreferences prefValues = new AppPreferences(this, getWindow());
        String institution = prefValues.readValue(keyId).trim();
        String shortDesc = institution;
        if (institution.length() > 18) {
            shortDesc = institution.substring(0, 18) + "...";
        }
        if (shortDesc.equals("")) {
            institution = getString(R.string.action_education) + " " + sectionNumber;
        }
        else {
            institution = shortDesc;
        }
        ((Button) findViewById(section_index)).setText(institution);
    }

    /**
     * All five buttons are relabelled whatever the count, so hidden rows already carry correct
     * text when they become visible.
     */
    private void refreshSectionButtons() {
        updateSectionButton(R.id.edu1_select_button, R.string.edu1_key_institution, 1);
        updateSectionButton(R.id.edu2_select_button, R.string.edu2_key_institution, 2);
        updateSectionButton(R.id.edu3_select_button, R.string.edu3_key_institution, 3);
        updateSectionButton(R.id.edu4_select_button, R.string.edu4_key_institution, 4);
        updateSectionButton(R.id.edu5_select_button, R.string.edu5_key_institution, 5);
    }

    /**
     * Both arguments are zero-based positions of adjacent entries. Only labels need refreshing
     * afterwards, because a swap leaves the count and so the row visibility unchanged.
     */
    private void switchSections(int MOVE_FROM, int MOVE_TO) {
        CvSectionWriter dataSorter = new CvSectionWriter(this, getWindow());
        dataSorter.swapEducationSections(MOVE_FROM, MOVE_TO);
        refreshSectionButtons();
    }

    private void loadSectionCount() {
        sectionCount = new AppPreferences(this, getWindow()).readEducationCount();
        updateSectionVisibility();
    }

    private void setRowVisibility(int selectSectionButton, int changePositionButton, int visibility) {
        findViewById(selectSectionButton).setVisibility(visibility);
        findViewById(changePositionButton).setVisibility(visibility);
    }

    private void updateSectionVisibility() {
        // Row k is at array index k-2. Entry 1's row is not in these arrays, so it is never
        // hidden.
        int[] selectedSection = {R.id.edu2_select_button,
                R.id.edu3_select_button,
                R.id.edu4_select_button,
                R.id.edu5_select_button};

        int[] changePosition = {R.id.edu2_change_button,
                R.id.edu3_change_button,
                R.id.edu4_change_button,
                R.id.edu5_change_button};

        sectionCount = new AppPreferences(this, getWindow()).readEducationCount();

        for (int i = 0; i < selectedSection.length; i++) {
            // The row for entry i+2 stays visible only while the count reaches it. With a count of
            // 3, rows 2 and 3 show and rows 4 and 5 are gone.
            if (sectionCount < i + 2) {
                setRowVisibility(selectedSection[i], changePosition[i], View.GONE);
            }
            else {
                setRowVisibility(selectedSection[i], changePosition[i], View.VISIBLE);
            }
        }
    }

    private void showToast(String message) {
        Toast.makeText(EducationSections.this, message, Toast.LENGTH_LONG).show();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        // The toolbar arrow behaves exactly like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.toolbar_cvbuilder_title);
        title.setText(getString(R.string.action_education));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education_sections);
        setupToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again on each return from TabViewPager, so labels pick up edits made there
        // before visibility is reapplied.
        refreshSectionButtons();
        loadSectionCount();
    }

    public void switchEduSections(View view) {
        // The change button on row k swaps entry k with the one above it. For example,
        // edu3_change_button passes positions 1 and 2, which are entries 2 and 3. Unknown ids do
        // nothing.
        switch (view.getId()) {
            case R.id.edu2_change_button:
                switchSections(0, 1);
                break;
            case R.id.edu3_change_button:
                switchSections(1, 2);
                break;
            case R.id.edu4_change_button:
                switchSections(2, 3);
                break;
            case R.id.edu5_change_button:
                switchSections(3, 4);
                break;
            default:
                break;
        }
    }

    public void addNewEduSection(View view) {
        // Saves the new count before updateSectionVisibility, because that method rereads the
        // count from storage. At 5 entries, a warning toast is shown and nothing is stored.
        if (sectionCount < 5) { // up to 5 sections
            sectionCount++;
            new CvSectionWriter(this, getWindow()).saveEducationCount(sectionCount);
            updateSectionVisibility();
        }
        else {
            String warning = getString(R.string.edu_section_warning);
            showToast(warning);
        }
    }

    public void deleteNewEduSection(View view) {
        chooseSectionToDelete();
    }

    public void eduSectionButton(View view) {
        CvSectionWriter fetchData;
        // Records a one-based entry number as current before the editor opens. An unrecognised
        // view falls back to entry 1.
        switch (view.getId()) {
            case R.id.edu1_select_button:
                fetchData = new CvSectionWriter(this, getWindow());
                fetchData.setCurrentEducation(1);
                break;

            case R.id.edu2_select_button:
                fetchData = new CvSectionWriter(this, getWindow());
                fetchData.setCurrentEducation(2);
                break;

            case R.id.edu3_select_button:
                fetchData = new CvSectionWriter(this, getWindow());
                fetchData.setCurrentEducation(3);
                break;

            case R.id.edu4_select_button:
                fetchData = new CvSectionWriter(this, getWindow());
                fetchData.setCurrentEducation(4);
                break;

            case R.id.edu5_select_button:
                fetchData = new CvSectionWriter(this, getWindow());
                fetchData.setCurrentEducation(5);
                break;

            default:
                fetchData = new CvSectionWriter(this, getWindow());
                fetchData.setCurrentEducation(1);
                break;
        }

        Intent intent = new Intent(EducationSections.this, TabViewPager.class);
        // Sends the education label's resource id as an int extra under the tab_view_pager_key
        // key.
        intent.putExtra(getString(R.string.tab_view_pager_key), R.string.action_education);
        startActivity(intent);
    }

    public void viewCv(View view) {
        Intent intent = new Intent(EducationSections.this, ViewCv.class);
        startActivity(intent);
    }
}
