/*
 * Two distinct marker instances that differ only by object identity.
 */
package unnamed;

public final class SentinelKey implements KeyMarker {
    public static final SentinelKey FIRST = new SentinelKey();
    public static final SentinelKey SECOND = new SentinelKey();
}
