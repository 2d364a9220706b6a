// Stand-in for the Google Drive Android API's DriveResourceClient: new contents are a file in the app's cache directory.
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;

public class DriveResourceClient {

    private final Context context;

    DriveResourceClient(Context context) {
        this.context = context;
    }

    public Task<DriveContents> createContents() {
        try {
            // The task is already complete when returned, unlike the real client, which completes
            // it later.
            return Tasks.forResult(new DriveContents(File.createTempFile("drive", ".contents", context.getCacheDir())));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
