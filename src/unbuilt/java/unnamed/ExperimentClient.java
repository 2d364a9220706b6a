package unnamed;

/**
 * Resolves a stored experiment assignment remotely; null when it cannot.
 */
public interface ExperimentClient {
    ExperimentAssignment resolve(ExperimentAssignment stored) throws Exception;
}
