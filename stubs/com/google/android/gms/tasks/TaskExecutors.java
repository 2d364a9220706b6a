// Stand-in for Google Play services Tasks: the main-thread executor, posting to the main Looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = new Executor() {
        private Handler handler;

        @Override
        public synchronized void execute(Runnable command) {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
            handler.post(command);
        }
    };

    private TaskExecutors() {
    }
}
