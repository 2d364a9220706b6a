/*
 * Log tag and a 3,600,000-millisecond timeout for an unfinished-work listener.
 */
package unnamed;

public abstract class UnfinishedWorkConstants {
    public static final String tag = Logger3.createTag("UnfinishedWorkListener");
    public static final long timeoutMillis = 60 * 60 * 1000; // 1h
}
