/*
 * Holds one laid-out entry as three public final references; the constructor keeps the raw lists
 * as given and checks nothing.
 */
package unnamed;

import java.util.List;

/** One career, education or project entry laid out: its title block, bullet lines and detail lines. */
public final class EntryLayout {
    public final TextBlock block;
    public final List lines;
    public final List details;

    public EntryLayout(TextBlock block, List lines, List details) {
        this.block = block;
        this.lines = lines;
        this.details = details;
    }
}
