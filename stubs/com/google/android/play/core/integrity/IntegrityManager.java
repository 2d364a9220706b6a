// Stand-in for Play Integrity's IntegrityManager: no Play services here, so every token request fails.
package com.google.android.play.core.integrity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class IntegrityManager {
    public Task<IntegrityTokenResponse> requestIntegrityToken(IntegrityTokenRequest request) {
        // Always fails, and Play is never asked.
        return Tasks.forException(new IllegalStateException("Play Integrity is not available on this device"));
    }
}
