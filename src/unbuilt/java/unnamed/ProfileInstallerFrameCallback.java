/*
 * Frame callback that, once a frame is drawn, schedules a ub8 task for the stored context on the
 * main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ProfileInstallerFrameCallback implements Choreographer.FrameCallback {
    public final Context context;

    public ProfileInstallerFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.context = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Handler handler;
        if (Build.VERSION.SDK_INT >= 28) {
            handler = ProcessNames.c(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        // The delay is 5000 ms plus Random.nextInt(1000), so the task runs between 5000 and 5999
        // ms after the frame.
        handler.postDelayed(new ub8(this.context, 0), new Random().nextInt(Math.max(1000, 1)) + 5000);
    }
}
