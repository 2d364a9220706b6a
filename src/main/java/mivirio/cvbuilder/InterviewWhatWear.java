/*
 * Shows the static what-to-wear advice screen, with a back arrow and a button that opens the CV
 * preview.
 */
package mivirio.cvbuilder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class InterviewWhatWear extends AppCompatActivity {

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.toolbar_cvbuilder_title);
        title.setText(getString(R.string.action_what_to_wear));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_what_wear);
        // The screen has no data to load, so setting up the toolbar completes its setup.
        setupToolbar();
    }

    public void viewCv(View view) {
        Intent intent = new Intent(InterviewWhatWear.this, ViewCv.class);
        startActivity(intent);
    }

}
