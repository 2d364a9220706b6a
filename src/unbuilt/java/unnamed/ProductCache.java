/*
 * Chooses the current host for the API and BLOB endpoint types under a single lock.
 * currentEndpoint, markFailed and resetIfExhausted each first rebuild both states when the sources
 * key from configSource has changed. They then restart the API list once its fallback window has
 * run for cacheDuration. markFailed acts only on an endpoint whose counter equals the state's a,
 * so reports from older endpoints are ignored.
 */
package unnamed;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProductCache {
    public static final ty2 Companion = new ty2(null);
    public static final long cacheDuration;
    public static final List fallbackBaseUrls;
    public final bi8 configSource;
    public final on8 policy;
    public final Object lock;
    public vc6 apiState;
    public vc6 blobState;
    /**
     * Key of the sources last used to build the states; a null key matches a null lookup, so
     * absent sources never trigger a rebuild.
     */
    public String sourcesKey;
    /**
     * Wall-clock milliseconds of the first API failure since the last reset; null while no
     * fallback window is open.
     */
    public Long fallbackStartedAt;

    static {
        // Two hours, in milliseconds. It also sets how long the API fallback lasts before
        // resetFallbackIfExpired restarts the host list.
        cacheDuration = TimeUnit.HOURS.toMillis(2);
    }

    public ProductCache(bi8 configSource) {
        nn8 defaultPolicy = on8.a;
        this.configSource = configSource;
        this.policy = defaultPolicy;
        this.lock = new Object();
        // Because sourcesKey also starts null, these default states stay in place until
        // configSource returns sources.
        this.apiState = new vc6(dx8.API, Companion.dedupe(Companion.sourcesFor(null, dx8.API)), this.policy, 0);
        this.blobState = new vc6(dx8.BLOB, Companion.dedupe(Companion.sourcesFor(null, dx8.BLOB)), this.policy, 0);
    }

    static {
        fallbackBaseUrls = CollectionsKt.listOf(new cx8[]{new cx8("https://api.revenuecat.com/", 100000, 1), new cx8("https://api.rc-backup.com/", 100001, 1)});
    }

    public final vc6 stateFor(dx8 type) {
        switch (type) {
            case API:
                return this.apiState;
            case BLOB:
                return this.blobState;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final ex8 currentEndpoint(dx8 type) {
        ex8 endpoint;
        synchronized (this.lock) {
            refreshSourcesIfChanged();
            resetFallbackIfExpired();
            vc6 state = stateFor(type);
            cx8 host = ((p3c) state.c).c;
            // Returns null when the state has no current host; otherwise the endpoint carries the
            // state's counter a so markFailed can match it later.
            endpoint = host != null ? new ex8((dx8) state.b, host, state.a) : null;
        }
        return endpoint;
    }

    public final void rebuildStates(kz1 sources) {
        // The new counter is one above the larger old one, so no earlier endpoint can match either
        // new state. Example: counters 3 and 5 give 6 for both.
        int generation = Math.max(this.apiState.a, this.blobState.a) + 1;
        dx8 api = dx8.API;
        this.apiState = new vc6(api, Companion.dedupe(Companion.sourcesFor(sources, api)), this.policy, generation);
        dx8 blob = dx8.BLOB;
        this.blobState = new vc6(blob, Companion.dedupe(Companion.sourcesFor(sources, blob)), this.policy, generation);
        this.sourcesKey = sources != null ? (String) sources.b.getValue() : null;
        this.fallbackStartedAt = null;
    }

    public final boolean refreshSourcesIfChanged() {
        kz1 sources = this.configSource.a(fx8.Sources);
        if (Intrinsics.areEqual(sources != null ? (String) sources.b.getValue() : null, this.sourcesKey)) {
            return false;
        }
        rebuildStates(sources);
        return true;
    }

    public final void markFailed(ex8 endpoint) {
        synchronized (this.lock) {
            // A rebuild has already replaced the failed endpoint's state, so there is nothing left
            // to advance.
            if (refreshSourcesIfChanged()) {
                return;
            }
            resetFallbackIfExpired();
            vc6 state = stateFor(endpoint.a);
            // Only advance when the endpoint still belongs to the current generation
            if (endpoint.c == state.a) {
                p3c hosts = (p3c) state.c;
                hosts.c = hosts.a();
                state.a++;
                // Only the first matching API failure opens the fallback window; later ones keep
                // its original start time.
                if (endpoint.a == dx8.API && this.fallbackStartedAt == null) {
                    this.fallbackStartedAt = new Date().getTime();
                }
            }
        }
    }

    public final void resetFallbackIfExpired() {
        Long startedAt = this.fallbackStartedAt;
        if (startedAt != null) {
            // Example: a window opened at 1,000 ms expires at 7,201,000 ms or later. The API hosts
            // then get a fresh iterator over hosts.a and a higher counter, which makes endpoints
            // issued during the window stale.
            if (new Date().getTime() - startedAt.longValue() >= cacheDuration) {
                vc6 state = this.apiState;
                p3c hosts = (p3c) state.c;
                hosts.b = hosts.a.iterator();
                hosts.c = hosts.a();
                state.a++;
                this.fallbackStartedAt = null;
            }
        }
    }

    public final void resetIfExhausted(dx8 type) {
        synchronized (this.lock) {
            if (refreshSourcesIfChanged()) {
                return;
            }
            resetFallbackIfExpired();
            vc6 state = stateFor(type);
            dx8 stateType = (dx8) state.b;
            int generation = state.a;
            cx8 host = ((p3c) state.c).c;
            ex8 endpoint = host != null ? new ex8(stateType, host, generation) : null;
            // No current host means the list is exhausted, so it restarts from the beginning with
            // a higher counter; for API the fallback window also closes.
            if (endpoint == null) {
                p3c hosts = (p3c) state.c;
                hosts.b = hosts.a.iterator();
                hosts.c = hosts.a();
                state.a++;
                if (type == dx8.API) {
                    this.fallbackStartedAt = null;
                }
            }
        }
    }
}
