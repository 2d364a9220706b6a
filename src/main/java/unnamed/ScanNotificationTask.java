/*
 * Runnable that, when run, either shows or hides the resume scan notification icon in the
 * activity's toolbar, or sends the user back to the launcher in a new task. The action code fixed
 * at construction picks which one, so one class serves several posted jobs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;

public final class ScanNotificationTask implements Runnable {

    /**
     * Fixed at construction; for example 2 hides the icon and 5 falls through to the launcher
     * branch.
     */
    public final int action;
    public final MainActivity activity;

    public ScanNotificationTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Actions 0 and 3 show the scan notification icon, 1 and 2 hide it; any other value restarts at the launcher.
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // The lookup can return null when the current layout has no such view, and then
                // the job does nothing.
                ImageView notificationIcon = this.activity.findViewById(R.id.app_bar_toolbar_resume_scan_notification);
                if (notificationIcon != null) {
                    notificationIcon.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            case 1: {
                ImageView notificationIcon = this.activity.findViewById(R.id.app_bar_toolbar_resume_scan_notification);
                if (notificationIcon != null) {
                    notificationIcon.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 2: {
                ImageView notificationIcon = this.activity.findViewById(R.id.app_bar_toolbar_resume_scan_notification);
                if (notificationIcon != null) {
                    notificationIcon.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            case 3: {
                ImageView notificationIcon = this.activity.findViewById(R.id.app_bar_toolbar_resume_scan_notification);
                if (notificationIcon != null) {
                    notificationIcon.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            default:
                Intent launcherIntent = new Intent(this.activity, LauncherActivity.class);
                // 32768 and 268435456 are Intent.FLAG_ACTIVITY_CLEAR_TASK and
                // FLAG_ACTIVITY_NEW_TASK, so the launcher opens in a fresh task with the old
                // activity stack cleared.
                launcherIntent.setFlags(32768 | 268435456);
                this.activity.startActivity(launcherIntent);
                return;
        }
    }
}
