/*
 * Loads the configured emoji support inside a named trace section; finally ends the section even
 * if loading throws.
 */
package unnamed;

import android.os.Trace;

public final class EmojiInitRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            int level = TraceSupport.level;
            Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
            if (EmojiSupport.isConfigured()) {
                EmojiSupport.get().load();
            }
        } finally {
            int endLevel = TraceSupport.level;
            Trace.endSection();
        }
    }
}
