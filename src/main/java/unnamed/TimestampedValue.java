/*
 * Pairs a CachedConfig with a Date; the volatile timestamp makes writes to it visible across
 * threads.
 */
package unnamed;

import java.util.Date;

public final class TimestampedValue {
    public volatile Date timestamp;
    public CachedConfig value;
}
