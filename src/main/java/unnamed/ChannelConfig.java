/*
 * Holds channel arguments built from a ChannelArgsBuilder, and also drives a small file-backed
 * cache through those same fields read as other types. When kind is 0, toString prints each field
 * under its channel-argument name. The cache methods read channelLogger as a TimestampedValue
 * holding the cached value and its timestamp, proxyDetector as a CacheStore with the key name and
 * stored version, syncContext as CacheFiles, nameResolverRegistry as the pending string and
 * defaultPort as a counter. savePendingValue snapshots the pending string and counter under the
 * lock, writes outside it, then commits only if the counter still matches.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Date;
import java.util.Objects;

public final class ChannelConfig {
    /**
     * Chooses the toString output; the constructor always sets 0, so the named field listing is
     * printed.
     */
    public final int kind;
    /**
     * Non-final because savePendingValue compares it before and after a write to tell whether the
     * state changed in between.
     */
    public int defaultPort;
    public final Object proxyDetector;
    public final Object scheduledExecutorService;
    public final Object serviceConfigParser;
    public final Object syncContext;
    public final Object channelLogger;
    public final Object executor;
    public Object metricRecorder;
    public Object nameResolverRegistry;

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                FieldPrinter printer = PrinterFactory.forObject(this);
                printer.addValue("defaultPort", String.valueOf(this.defaultPort));
                printer.add((ProxyLookup) this.proxyDetector, "proxyDetector");
                printer.add((SyncContext) this.syncContext, "syncContext");
                printer.add((ConfigParser) this.serviceConfigParser, "serviceConfigParser");
                // customArgs and overrideAuthority are printed as null since no field holds them.
                printer.add(null, "customArgs");
                printer.add((ScheduledRunner) this.scheduledExecutorService, "scheduledExecutorService");
                printer.add((LogChannel) this.channelLogger, "channelLogger");
                printer.add((TaskExecutor) this.executor, "executor");
                printer.add(null, "overrideAuthority");
                printer.add((MetricSink) this.metricRecorder, "metricRecorder");
                printer.add((ResolverRegistry) this.nameResolverRegistry, "nameResolverRegistry");
                return printer.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Synchronized so the value is read under the same lock that savePendingValue takes.
     */
    public synchronized CachedConfig getCachedValue() {
        return (CachedConfig) ((TimestampedValue) this.channelLogger).value;
    }

    public String getCacheKey() {
        return (String) ((CacheStore) this.proxyDetector).cacheKeyName.getValue();
    }

    /**
     * True when the timestamp is stale under the expiry policy and flag z9, or when
     * metricRecorder, read as a String id, differs from the IdProvider's current id;
     * Intrinsics.areEqual treats two nulls as equal, so null against null is not expired.
     */
    public synchronized boolean isExpired(boolean z9) {
        Date timestamp = (Date) ((TimestampedValue) this.channelLogger).timestamp;
        ExpiryPolicy expiryPolicy = (ExpiryPolicy) this.scheduledExecutorService;
        return Staleness.isStale(timestamp, z9, expiryPolicy, StaleMode.DEFAULT)
                || !Intrinsics.areEqual((String) this.metricRecorder, ((IdProvider) this.executor).currentId());
    }

    public void savePendingValue() {
        String str;
        Number number;
        // Reading both under one lock gives a consistent snapshot; a null pending string means
        // nothing waits to be saved, so the method returns at once.
        synchronized (this) {
            str = (String) this.nameResolverRegistry;
            if (str == null) {
                return;
            }
            number = this.defaultPort;
        }
        int intValue = number.intValue();
        CacheFiles cacheFiles = (CacheFiles) this.syncContext;
        Long storedVersion = ((CacheStore) this.proxyDetector).storedVersion();
        // Skips writing when the file on disk already holds the stored version.
        alreadySaved: {
            if (storedVersion != null) {
                long longValue = storedVersion;
                if (cacheFiles.fileFor(getCacheKey()).exists()) {
                    Long fileVersion = null;
                    try {
                        // A read failure leaves fileVersion null, which counts as a mismatch and
                        // falls through to a fresh write.
                        fileVersion = CacheFiles.readVersion(CacheReader.DEFAULT, str);
                    } catch (IOException e) {
                    }
                    if (fileVersion != null && fileVersion.longValue() == longValue) {
                        break alreadySaved;
                    }
                }
            }
            // The call returns the new version, or null when the write failed.
            Number written = ((CacheFiles) this.syncContext).write(getCacheKey(), str);
            if (written != null) {
                long longValue = written.longValue();
                synchronized (this) {
                    // The snapshot counter is checked again. If it is unchanged, the version is
                    // stored in preferences under the version key. If it moved on during the
                    // write, the written file is deleted rather than recorded. The locks are taken
                    // in the order this, then the CacheStore.
                    if (intValue == this.defaultPort) {
                        CacheStore cacheStore = (CacheStore) this.proxyDetector;
                        synchronized (cacheStore) {
                            cacheStore.preferences.edit().putLong((String) cacheStore.versionKeyName.getValue(), longValue).apply();
                        }
                    } else {
                        ((CacheFiles) this.syncContext).fileFor(getCacheKey()).delete();
                    }
                }
            }
            // On a failed write the pending string stays set, so a later call tries again.
            if (written == null) {
                return;
            }
        }
        // Reached after a commit or the skip above. The pending string is cleared only when the
        // counter is unchanged and the field still holds the very instance that was saved
        // (reference comparison), so a newer pending value set meanwhile is kept.
        synchronized (this) {
            if (intValue == this.defaultPort) {
                if (((String) this.nameResolverRegistry) == str) {
                    this.nameResolverRegistry = null;
                }
            }
        }
    }

    /**
     * The first four holder values are required and throw NullPointerException with the given
     * message when missing. The next three may be null, and a missing recorder config is replaced
     * by DefaultRecorder(4).
     */
    public ChannelConfig(ChannelArgsBuilder holder) {
        this.kind = 0;
        Integer num = (Integer) holder.firstValue;
        Objects.requireNonNull(num, "defaultPort not set");
        this.defaultPort = num;
        ProxyLookup proxyLookup = (ProxyLookup) holder.secondValue;
        Objects.requireNonNull(proxyLookup, "proxyDetector not set");
        this.proxyDetector = proxyLookup;
        SyncContext syncContext = (SyncContext) holder.thirdValue;
        Objects.requireNonNull(syncContext, "syncContext not set");
        this.syncContext = syncContext;
        ConfigParser configParser = (ConfigParser) holder.fourthValue;
        Objects.requireNonNull(configParser, "serviceConfigParser not set");
        this.serviceConfigParser = configParser;
        this.scheduledExecutorService = (ScheduledRunner) holder.fifthValue;
        this.channelLogger = (LogChannel) holder.sixthValue;
        this.executor = (TaskExecutor) holder.seventhValue;
        Object recorderConfig = (RecorderConfig) holder.eighthValue;
        if (recorderConfig == null) {
            recorderConfig = new DefaultRecorder(4);
        }
        this.metricRecorder = recorderConfig;
        this.nameResolverRegistry = (ResolverRegistry) holder.ninthValue;
    }
}
