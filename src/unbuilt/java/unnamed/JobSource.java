package unnamed;

/**
 * Exposes a job and whether it is still active.
 */
public abstract class JobSource {
    public abstract yh5 getJob();

    public abstract boolean isActive();
}
