// Stand-in for the Google Drive Android API entry point: the file scope and the clients of a signed-in account (shipped names e, a, b).
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

public final class Drive {

    /** SCOPE_FILE */
    public static final Scope e = new Scope("https://www.googleapis.com/auth/drive.file");

    private Drive() {
    }

    /** getDriveClient */
    public static DriveClient a(Context context, GoogleSignInAccount account) {
        return new DriveClient();
    }

    /** getDriveResourceClient */
    public static DriveResourceClient b(Context context, GoogleSignInAccount account) {
        return new DriveResourceClient(context);
    }
}
