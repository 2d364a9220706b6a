/*
 * Pairs a required, non-null source with an entries list that is stored as passed, without any
 * check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class Snapshot {

    public final SnapshotSource source;

    public final ArrayList entries;

    public Snapshot(SnapshotSource source, ArrayList fields) {
        this.source = Objects.requireNonNull(source);
        this.entries = fields;
    }
}
