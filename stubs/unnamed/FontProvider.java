// Stand-in for androidx.core's downloadable-font provider (FontProvider: asks the Google Fonts content provider for fonts); fetches nothing here.
package unnamed;

import android.content.Context;

import java.util.List;

public final class FontProvider {
    private FontProvider() {
    }

    /** Requests the fonts of the given FontInfo list from the fonts provider; this build has none to ask. */
    public static void fetch(Context context, List requests) {
    }
}
