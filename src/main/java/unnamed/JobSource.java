/*
 * Abstract source that exposes a coroutine Job and whether it is still active.
 */
package unnamed;

public abstract class JobSource {
    public abstract kotlinx.coroutines.Job getJob();

    public abstract boolean isActive();
}
