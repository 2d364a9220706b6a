/*
 * On a successful token result, passes the new token to every registered token listener unless the
 * token equals the cached one.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;

public final class InstanceIdSuccessListener implements OnSuccessListener {
    public final FirebaseInstanceId instanceId;
    public final CachedToken cachedToken;

    @Override
    public final void onSuccess(Object result) {
        String newToken = ((TokenResult) result).token;
        CachedToken cachedToken = this.cachedToken;
        // A null cache always notifies; a token equal to the cached one notifies no listener.
        if (cachedToken == null || !newToken.equals(cachedToken.token)) {
            ArrayList listeners = this.instanceId.h;
            int size = listeners.size();
            int i = 0;
            // The size is read once before the loop, so listeners added during notification aren't
            // called in this pass.
            while (i < size) {
                Object entry = listeners.get(i);
                i++;
                ((TokenListenerEntry) entry).listener.onNewToken(newToken);
            }
        }
    }

    public InstanceIdSuccessListener(FirebaseInstanceId instanceId, CachedToken cachedToken) {
        this.instanceId = instanceId;
        this.cachedToken = cachedToken;
    }
}
