/*
 * Opens a version 1 SQLite file with a single actions table and adds one timestamped row per
 * logged event. The category names the event, and the detail holds its value or null. The network
 * check asks the active network for internet capability, and the remote configuration and video
 * checks return that same result.
 */
package mivirio.cvbuilder;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * The activities' database: records what the user does on the legacy screens, one row per
 * action, and answers whether the device can reach the network.
 */
public class CvDatabase extends SQLiteOpenHelper {

    private final Context context;

    public CvDatabase(Context context) {
        // Version 1 with an empty onUpgrade, so the table is only ever built by onCreate.
        super(context, "cv_database.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE actions (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "category TEXT NOT NULL, detail TEXT, time INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void log(String category, String detail) {
        ContentValues values = new ContentValues();
        values.put("category", category);
        values.put("detail", detail);
        // Wall-clock milliseconds since the epoch.
        values.put("time", System.currentTimeMillis());
        // getWritableDatabase opens or creates the file on first use, and the helper reuses the
        // open database afterwards.
        getWritableDatabase().insert("actions", null, values);
    }

    public void logSettingsAction(String action) {
        log("settings", action);
    }

    public void logAppShared() {
        log("app_shared", null);
    }

    public void logCoverLetterAction(String action) {
        log("cover_letter", action);
    }

    public void logCoverLetterSaved(String method) {
        log("cover_letter_saved", method);
    }

    /** Records the chosen CV template */
    public void b(int template) {
        log("cv_template", String.valueOf(template));
    }

    public boolean isOnline() {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service gives false, as do missing capabilities below.
        if (manager == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // The capability means the network claims internet access, not that a server was reached.
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    // Remote configuration values come from the network
    public boolean isRemoteConfigEnabled() {
        return isOnline();
    }

    // Videos stream from the network
    public boolean canPlayVideos() {
        return isOnline();
    }
}
