/*
 * Holds a kind-1 channel configuration built from a cache store, cache files, a config fetcher and
 * an id provider. The constructor stores each input in one of six untyped Object fields, and also
 * stores a new ExpiryPolicy(24) and a fresh TimestampedValue. Readers must cast each field back to
 * the type placed there.
 */
package unnamed;

/**
 * Members of ChannelConfig that nothing in the build calls, kept verbatim: the kind 1 constructor
 * (Firebase's cached-config store; its ConfigFetcher stands only under src/unbuilt).
 */
public final class ChannelConfigUncalledParts {
    public final int kind;
    public final Object proxyDetector;
    public final Object scheduledExecutorService;
    public final Object serviceConfigParser;
    public final Object syncContext;
    public final Object channelLogger;
    public final Object executor;

    /**
     * Kind 1 constructor. The TimestampedValue starts with a null timestamp, and metricRecorder,
     * nameResolverRegistry and defaultPort start empty.
     */
    public ChannelConfigUncalledParts(CacheStore cacheStore, CacheFiles cacheFiles, ConfigFetcher configFetcher, IdProvider idProvider) {
        this.kind = 1;
        ExpiryPolicy expiryPolicy = new ExpiryPolicy(24);
        TimestampedValue timestampedValue = new TimestampedValue();
        timestampedValue.timestamp = null;
        // Field names do not match their contents: proxyDetector receives the CacheStore and
        // syncContext the CacheFiles.
        this.proxyDetector = cacheStore;
        this.syncContext = cacheFiles;
        this.serviceConfigParser = configFetcher;
        this.scheduledExecutorService = expiryPolicy;
        this.channelLogger = timestampedValue;
        this.executor = idProvider;
    }

}
