/*
 * Only tracked and resumeKey can change after construction; source, id and startedAt are fixed,
 * and resumeKey stays null until set.
 */
package unnamed;

/**
 * The one editor session ResumeSessionTracker holds: whether it is reported, where it started, its
 * id, its start time and the resume it belongs to once known.
 */
public final class SessionState {
    public boolean tracked;
    public final String source;
    public final long id;
    public final long startedAt;
    public String resumeKey;

    public SessionState(boolean tracked, String source, long id, long startedAt) {
        this.tracked = tracked;
        this.source = source;
        this.id = id;
        this.startedAt = startedAt;
    }
}
