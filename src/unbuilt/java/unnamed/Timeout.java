/*
 * Mutable record of a target, a deadline and a done flag, read and written through plain getters
 * and setters with no synchronization.
 */
package unnamed;

public final class Timeout extends ListUtils {
    public s38 target;
    public long deadline;
    public boolean done;

    public Timeout() {
        this.target = null;
        // Long.MAX_VALUE is the largest long, so the starting deadline is later than any other
        // value it is compared with.
        this.deadline = Long.MAX_VALUE;
        this.done = false;
    }

    public final s38 getTarget() {
        return this.target;
    }

    public final long getDeadline() {
        return this.deadline;
    }

    public final boolean isDone() {
        return this.done;
    }

    public final void setTarget(s38 target) {
        this.target = target;
    }

    public final void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public final void setDone(boolean done) {
        this.done = done;
    }
}
