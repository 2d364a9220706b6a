/*
 * Shows the pre-download screen with each hint switched on or off by its boolean extra, and turns
 * a tap on continue into RESULT_OK for the caller. An absent extra reads as false, so an intent
 * with no extras hides both hints.
 */
package mivirio.cvbuilder.ui.downloadexperience;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import mivirio.cvbuilder.R;

/**
 * Shown before a CV download: says what comes next (a short video for a free download when
 * "watch_ad" is set, a hint at job search when "show_job_search" is set). Continue returns
 * RESULT_OK and the download goes on; back cancels it.
 */
public final class PreDownloadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_download);
        boolean watchAd = getIntent().getBooleanExtra("watch_ad", false);
        boolean showJobSearch = getIntent().getBooleanExtra("show_job_search", false);
        findViewById(R.id.pre_download_watch_ad).setVisibility(watchAd ? View.VISIBLE : View.GONE);
        findViewById(R.id.pre_download_job_search).setVisibility(showJobSearch ? View.VISIBLE : View.GONE);
        findViewById(R.id.pre_download_continue).setOnClickListener(v -> {
            // The result is set before finish so it is delivered when the screen closes; leaving
            // any other way keeps the default RESULT_CANCELED.
            setResult(RESULT_OK);
            finish();
        });
    }
}
