/*
 * An immutable pair: a raw map of saved CV values and an optional photo file, both kept exactly as
 * the constructor receives them.
 */
package unnamed;

import java.io.File;
import java.util.Map;

/**
 * A saved sign-in snapshot: the CV preference values and the photo file, null when it has none.
 */
public final class SignInSnapshot {
    public final Map content;
    public final File file;

    public SignInSnapshot(Map content, File file) {
        this.content = content;
        this.file = file;
    }
}
