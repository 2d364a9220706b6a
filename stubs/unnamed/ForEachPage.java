// Stand-in for Firebase Firestore's Logger (util.Logger): level 1 is debug, 2 warning; the message is formatted with String.format.
package unnamed;

import android.util.Log;

public final class ForEachPage {
    private ForEachPage() {
    }

    public static void log(int level, String tag, String format, Object... args) {
        String message = String.format(format, args);
        if (level >= 2) {
            Log.w("Firestore", tag + ": " + message);
        } else {
            // Debug always logs here; Firestore's Logger gates it.
            Log.d("Firestore", tag + ": " + message);
        }
    }
}
