/*
 * Edits the employer details used in a cover letter, held in four text fields. AppPreferences
 * fills the fields on every start, and CvSectionWriter saves them on every stop, on the save
 * button, and before the cover letter preview opens. Clearing only blanks the on-screen fields
 * after a confirmation; the blank values reach storage at the next save or stop.
 */
package mivirio.cvbuilder;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class EmployerInfo extends AppCompatActivity {

    /**
     * The fields that clearFields blanks. Each id must refer to an EditText, or the cast in
     * clearFields fails.
     */
    private final int[] fieldIds = {R.id.employer_info_company_name,
            R.id.employer_info_company_address,
            R.id.employer_info_recipient_name,
            R.id.employer_info_recipient_job_title};

    /**
     * Puts the caret after the last character. The view must be an EditText.
     */
    private void moveCursorToEnd(View v) {
        ((EditText) v).setSelection(((EditText) v).getText().length());
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.toolbar_cvbuilder_title);
        title.setText(getString(R.string.cover_letter_employer_info));

        View viewCvButton = findViewById(R.id.toolbar_view_cv_button);
        View viewCoverLetterButton = findViewById(R.id.toolbar_view_cover_letter_button);

        // The shared toolbar layout carries both preview buttons; this screen shows only the cover
        // letter one.
        viewCvButton.setVisibility(View.GONE);
        viewCoverLetterButton.setVisibility(View.VISIBLE);
    }

    public void saveEmployerInfoButton(View view) {
        new CvSectionWriter(this, getWindow()).saveEmployerInfo();
        String message = getString(R.string.data_saved);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void viewCoverLetter(View view) {
        // Saves first so the preview reads the text currently on screen. The true extra under
        // view_cv_key is what distinguishes this launch from a plain CV view.
        new CvSectionWriter(this, getWindow()).saveEmployerInfo();
        Intent intent = new Intent(this, ViewCv.class);
        intent.putExtra(getString(R.string.view_cv_key), true);
        startActivity(intent);
    }

    private void clearFields() {
        for(int id : fieldIds) {
            ((EditText) findViewById(id)).setText("");
        }
    }

    private void confirmClear() {
        String message = getString(R.string.message_clear_data);
        String warning = getString(R.string.message_lose_data);
        DialogInterface.OnClickListener clearClick = (dialog, which) -> clearFields();
        DialogInterface.OnClickListener cancelClick = (dialog, which) -> {};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(message);
        builder.setMessage(warning);
        builder.setPositiveButton(R.string.action_clear, clearClick);
        builder.setNegativeButton(R.string.button_cancel, cancelClick);
        builder.create().show();
    }

    public void clearEmployerInfoButton(View view) {
        confirmClear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employer_info);
        setupToolbar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading must come before moving the cursor, because the caret position is taken from the
        // loaded text length.
        new AppPreferences(this, getWindow()).loadEmployerInfo();
        moveCursorToEnd(findViewById(R.id.employer_info_company_name));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saving on every stop keeps edits when the user leaves by back, home or by opening
        // another screen.
        new CvSectionWriter(this, getWindow()).saveEmployerInfo();
    }

}
