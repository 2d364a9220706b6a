/*
 * Records an event name with SystemClock.elapsedRealtime read at construction.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedTimestamp
{
    public final String mEventName;
    public final long mStartTime;

    public ElapsedTimestamp(ClockProvider component, String eventName)
    {
        mEventName = eventName;
        ClockSource clock = component.clock();
        // Throws NullPointerException if clock returns null; the clock's own time is not read.
        clock.getClass();
        mStartTime = SystemClock.elapsedRealtime();
    }
}
