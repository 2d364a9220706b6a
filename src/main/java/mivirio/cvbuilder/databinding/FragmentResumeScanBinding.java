/*
 * Holds the resume scan screen's progress bar and report text, found once in bind, plus a
 * lifecycle owner that is only stored and handed back by its getter. Nothing here observes data or
 * changes the views.
 */
package mivirio.cvbuilder.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import mivirio.cvbuilder.R;

/** Data binding for res/layout/fragment_resume_scan.xml. */
public final class FragmentResumeScanBinding {
    public final View root;
    public final ProgressBar resumeScanProgress;
    public final TextView resumeScanReport;
    private LifecycleOwner lifecycleOwner;

    private FragmentResumeScanBinding(View root, ProgressBar resumeScanProgress, TextView resumeScanReport) {
        this.root = root;
        this.resumeScanProgress = resumeScanProgress;
        this.resumeScanReport = resumeScanReport;
    }

    public static FragmentResumeScanBinding bind(View rootView) {
        ProgressBar resumeScanProgress = rootView.findViewById(R.id.resume_scan_progress);
        TextView resumeScanReport = rootView.findViewById(R.id.resume_scan_report);
        // Both views are required: if either id is missing from the layout, bind throws before a
        // binding is built.
        if (resumeScanProgress == null || resumeScanReport == null) {
            throw new NullPointerException("Missing required view in fragment_resume_scan");
        }
        return new FragmentResumeScanBinding(rootView, resumeScanProgress, resumeScanReport);
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Stored as given, null included; this binding makes no observations with it.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
