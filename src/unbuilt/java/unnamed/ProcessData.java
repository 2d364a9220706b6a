/*
 * Serializable value pairing a process id with a uuid; equality, hash and text are built from both
 * fields. The three-argument constructor is the deserialization path and takes a bit mask of the
 * fields that were present.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

@SerializableMarker
public final class ProcessData {
    public static final ProcessDataCompanion Companion = new ProcessDataCompanion(null);
    public final int pid;
    public final String uuid;

    public ProcessData(int seen, int pid, String uuid) {
        // Both low bits must be set: a mask of 1 or 2 means a field was absent and fails here,
        // while 3 or 7 passes.
        if (3 != (seen & 3)) {
            AppUtil.throwMissingFields(seen, 3, ProcessDataSerializer.INSTANCE.getDescriptor());
            // Throwing null raises a NullPointerException, so construction cannot continue past a
            // missing field.
            throw null;
        }
        this.pid = pid;
        this.uuid = uuid;
    }

    public ProcessData(int pid, String uuid) {
        this.pid = pid;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessData)) {
            return false;
        }
        ProcessData processData = (ProcessData) other;
        if (this.pid != processData.pid) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uuid, processData.uuid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.uuid.hashCode() + (Integer.hashCode(this.pid) * 31);
    }

    @Override
    public final String toString() {
        return "ProcessData(pid=" + this.pid + ", uuid=" + this.uuid + ')';
    }
}
