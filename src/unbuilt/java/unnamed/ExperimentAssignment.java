package unnamed;

/**
 * The prompt experiment a rewrite ran under. NONE is the production prompt; it travels in a
 * bundle as "none" in all four fields, and fromWire gives the same NONE instance back.
 */
public final class ExperimentAssignment {
    public static final ExperimentAssignment NONE = new ExperimentAssignment("none", "none", "none", "none");
    public static final Companion companion = new Companion();

    public final String experimentId;
    public final String variant;
    public final String assignmentVersion;
    public final String promptVersion;

    public ExperimentAssignment(String experimentId, String variant, String assignmentVersion, String promptVersion) {
        this.experimentId = experimentId;
        this.variant = variant;
        this.assignmentVersion = assignmentVersion;
        this.promptVersion = promptVersion;
    }

    @Override
    public String toString() {
        return "ExperimentAssignment(experimentId=" + experimentId + ", variant=" + variant + ", assignmentVersion="
                + assignmentVersion + ", promptVersion=" + promptVersion + ")";
    }

    public static final class Companion {
        /** The assignment of four wire fields; null when any of them is missing. */
        public ExperimentAssignment fromWire(String experimentId, String variant, String assignmentVersion, String promptVersion) {
            if (experimentId == null || variant == null || assignmentVersion == null || promptVersion == null) {
                return null;
            }
            if (experimentId.equals(NONE.experimentId) && variant.equals(NONE.variant)
                    && assignmentVersion.equals(NONE.assignmentVersion) && promptVersion.equals(NONE.promptVersion)) {
                return NONE;
            }
            return new ExperimentAssignment(experimentId, variant, assignmentVersion, promptVersion);
        }
    }
}
