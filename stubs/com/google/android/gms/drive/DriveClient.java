// Stand-in for the Google Drive Android API's DriveClient: Drive's file creator screen is not on this device, so its intent sender task fails.
package com.google.android.gms.drive;

import android.content.IntentSender;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DriveClient {

    DriveClient() {
    }

    public Task<IntentSender> newCreateFileActivityIntentSender(CreateFileActivityOptions options) {
        return Tasks.forException(new IllegalStateException("The Drive file creator is not available on this device"));
    }
}
