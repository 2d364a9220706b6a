/*
 * A completion listener for a Void task. onComplete ignores the task's result and exception and
 * only passes the intent to AppUtils.completeWakefulIntent.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Ends the wakeful delivery of intent once its task completes, whatever the outcome.
 */
public final class IntentCompletionListener implements OnCompleteListener<Void> {
    public final Intent intent;
    public final int kind;

    public IntentCompletionListener(Intent intent, int kind) {
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        AppUtils.completeWakefulIntent(intent);
    }
}
