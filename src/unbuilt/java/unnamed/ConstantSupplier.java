package unnamed;

import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.function.Supplier;

/**
 * kind picks what get() returns. Most kinds build a new object on every call; kind 10 returns one
 * shared instance.
 */
public final class ConstantSupplier implements Supplier
{
    public final int kind;
    
    public ConstantSupplier(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object get() {
        switch (this.kind) {
            // Covers every kind outside 0 to 11.
            default: {
                return new ads_mobile_sdk.PendingEventQueue();
            }
            case 11: {
                return new ConfigCache();
            }
            case 10: {
                return ads_mobile_sdk.SharedDefaults.INSTANCE;
            }
            case 9: {
                return new EventBuffer();
            }
            case 8: {
                return new ads_mobile_sdk.RequestLog();
            }
            case 7: {
                return new SessionState();
            }
            case 6: {
                return new ads_mobile_sdk.MetricsCounter();
            }
            case 5: {
                final String host = Build.HOST;
                // Build.HOST is checked before returning it; kind 2 does the same for
                // Build.FINGERPRINT.
                CommonUtils.checkNonNullReturn(host);
                return host;
            }
            case 4: {
                return new SignalStore();
            }
            case 3: {
                final ads_mobile_sdk.ViewReferences references = new ads_mobile_sdk.ViewReferences();
                // All four slots start as weak references to null, so the fields themselves are
                // never null; only their get() returns null until set.
                references.first = new WeakReference<>(null);
                references.second = new WeakReference<>(null);
                references.third = new WeakReference<>(null);
                references.fourth = new WeakReference<>(null);
                return references;
            }
            case 2: {
                final String fingerprint = Build.FINGERPRINT;
                CommonUtils.checkNonNullReturn(fingerprint);
                return fingerprint;
            }
            case 1: {
                return new NativeMessagePayload();
            }
            case 0: {
                // Returns a boxed Integer 1.
                return 1;
            }
        }
    }
}
