/*
 * Collects four values in public fields and turns them into a ProcessInfo; build succeeds only
 * when processName is non-null and all three bits are set, and otherwise throws with every missing
 * name listed.
 */
package unnamed;

public final class ProcessInfoBuilder {
    public String processName = null;
    public int pid = 0;
    public int importance = 0;
    public boolean defaultProcess = false;
    // Bits 1, 2 and 4 mark pid, importance and defaultProcess as set.
    public byte initBits = 0;

    public final ProcessInfo build() {
        // Nothing here sets the bits, so a caller that assigns pid but not bit 1 still fails, even
        // though 0 is a valid pid.
        if (this.initBits == 7 && this.processName != null) {
            return new ProcessInfo(this.processName, this.pid, this.importance, this.defaultProcess);
        }
        StringBuilder sb = new StringBuilder();
        if (this.processName == null) {
            sb.append(" processName");
        }
        if ((this.initBits & 1) == 0) {
            sb.append(" pid");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" importance");
        }
        if ((this.initBits & 4) == 0) {
            sb.append(" defaultProcess");
        }
        // For example, processName set and initBits 5 gives "Missing required properties:
        // importance".
        throw new IllegalStateException("Missing required properties:" + sb);
    }
}
