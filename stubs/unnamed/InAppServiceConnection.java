// Stand-in for Firebase messaging's connection to the app's own messaging service: an intent is taken as delivered at once.
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class InAppServiceConnection {
    public Task<Void> sendIntent(Intent intent) {
        return Tasks.forResult(null);
    }
}
