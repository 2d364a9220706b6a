/*
 * Drives a ResumeSessionTracker directly and records every end it reports. Its third callback
 * turns each end into a "source:reason" string in ended, so each test compares that list with the
 * ends it expects; the first two callbacks do nothing.
 */
package mivirio.cvbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ResumeSessionTracker;

/**
 * The editor session that MyApplication ends as "recreated" or "backgrounded" when activities stop.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final List<String> ended = new ArrayList<>();
    private final ResumeSessionTracker tracker = new ResumeSessionTracker(
            source -> Unit.INSTANCE,
            (source, key, elapsed) -> Unit.INSTANCE,
            (source, reason) -> {
                ended.add(source + ":" + reason);
                return Unit.INSTANCE;
            });

    @Test
    public void backgroundingEndsTheCurrentSessionOnce() {
        long id = tracker.startSession("returning", true);

        tracker.endSession("backgrounded", tracker.currentSessionId());
        // The session was ended on the line above, so this second end with the same id adds
        // nothing to ended.
        tracker.endSession("backgrounded", id);

        assertNull(tracker.currentSessionId());
        assertEquals(List.of("returning:backgrounded"), ended);
    }

    @Test
    public void staleIdsAndUnknownReasonsLeaveTheSession() {
        long first = tracker.startSession("returning", true);
        long second = tracker.startSession("menu", false);

        // first is no longer current, so this end is ignored even though recreated is a reason the
        // tracker ends on.
        tracker.endSession("recreated", first);
        // With the current id but the reason paused, nothing ends and the second session stays
        // current.
        tracker.endSession("paused", second);

        assertEquals(Long.valueOf(second), tracker.currentSessionId());
        // Only the tracked first session was reported, when the second replaced it.
        assertEquals(List.of("returning:superseded"), ended);
    }
}
