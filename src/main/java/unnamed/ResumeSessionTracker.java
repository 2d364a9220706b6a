/*
 * Tracks at most one session at a time, giving each new one an id one higher than the last. The
 * start and end callbacks fire only for sessions created as tracked. startSession closes any open
 * session as "superseded" before opening the next. updateSessionTag binds a resume key and ends
 * the session when a different key arrives. endSession closes a session only when the caller's id
 * matches the open one and the reason is listed in ignoredReasons.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ResumeSessionTracker {

    public final Function3<String, String, Long, Unit> dispatcher;

    // Reasons that end the current session
    public static final Set ignoredReasons;
    public final Function1<String, Unit> onSessionStarted;
    public final Function2<String, String, Unit> onSessionEnded;

    public long sessionCounter;

    public static final Set sectionKeys;

    /**
     * Null when no session is open; startSession replaces it and only endSession sets it back to
     * null.
     */
    public SessionState currentSession;

    static {
        sectionKeys = SetsKt.setOf(new String[]{"contact", "intro", "career", "education", "skills", "projects", "user_named", "interests", "references"});
        ignoredReasons = SetsKt.setOf(new String[]{"backgrounded", "recreated", "resume_changed", "superseded", "load_failed"});
    }

    public ResumeSessionTracker(Function1<String, Unit> onSessionStarted, Function3<String, String, Long, Unit> dispatcher, Function2<String, String, Unit> onSessionEnded) {
        super();
        this.onSessionStarted = onSessionStarted;
        this.dispatcher = dispatcher;
        this.onSessionEnded = onSessionEnded;
    }

    /**
     * On a fresh tracker, two calls return 1 and then 2, and the second call ends session 1 with
     * reason "superseded" before recording session 2. The source goes to onSessionStarted only
     * when tracked is true.
     */
    public final long startSession(String source, boolean tracked) {
        this.endSession("superseded", this.currentSessionId());
        long id = this.sessionCounter + 1L;
        this.sessionCounter = id;
        long startedAt = SystemClock.elapsedRealtime();
        this.currentSession = new SessionState(tracked, source, id, startedAt);
        if(tracked) {
            this.onSessionStarted.invoke(source);
        }

        return id;
    }

    /**
     * Returns true when id is the open session and the key is either its first one or the same as
     * the stored key. A different key ends the session with "resume_changed" and returns false. A
     * stale id, or no open session, also returns false.
     */
    public final boolean updateSessionTag(long id, String resumeKey) {
        SessionState session = this.currentSession;
        if(session != null) {
            if(session.id != id) {
                session = null;
            }

            if(session != null) {
                String previousKey = session.resumeKey;
                if(previousKey != null && !previousKey.equals(resumeKey)) {
                    this.endSession("resume_changed", Long.valueOf(id));
                    return false;
                }

                session.resumeKey = resumeKey;
                return true;
            }
        }

        return false;
    }

    /**
     * A null id, or one that differs from the open session's id, does nothing, so a call carrying
     * an earlier session's id cannot close a newer session. A reason outside ignoredReasons also
     * leaves the session open.
     */
    public final void endSession(String reason, Long id) {
        SessionState session = this.currentSession;
        if(session != null) {
            long sessionId = session.id;
            if(id == null || sessionId != id.longValue()) {
                session = null;
            }

            if(session != null && ignoredReasons.contains(reason)) {
                this.currentSession = null;
                if(session.tracked) {
                    this.onSessionEnded.invoke(session.source, reason);
                }
            }
        }
    }

    /**
     * Whether the editor a session opens takes the wide-screen layout: the screen is at least
     * 600 dp wide.
     */
    public final boolean shouldAdaptForWidth() {
        return Resources.getSystem().getConfiguration().screenWidthDp >= 600;
    }

    /**
     * Returns null when no session is open. startSession passes this value to endSession so that
     * the superseded session's own id matches.
     */
    public final Long currentSessionId() {
        SessionState session = this.currentSession;
        if(session != null) {
            return session.id;
        }

        return null;
    }
}
