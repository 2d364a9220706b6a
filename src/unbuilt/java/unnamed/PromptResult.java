package unnamed;

/**
 * The prompt sent for one rewrite, the hash reported for it and the experiment it belongs to.
 */
public final class PromptResult {
    public final String prompt;
    public final String promptHash;
    public final ExperimentAssignment assignment;

    public PromptResult(String prompt, String promptHash, ExperimentAssignment assignment) {
        this.prompt = prompt;
        this.promptHash = promptHash;
        this.assignment = assignment;
    }
}
