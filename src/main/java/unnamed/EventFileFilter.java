package unnamed;

import java.io.File;
import java.io.FilenameFilter;

// Matches file names by prefix; the prefix depends on the mode.
public final class EventFileFilter implements FilenameFilter {
    public final int mode;

    public EventFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File dir, String name) {
        switch (mode) {
            case 0:
                return name.startsWith("");
            case 1:
                return name.startsWith("");
            default:
                return name.startsWith("event");
        }
    }
}
