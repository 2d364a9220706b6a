/*
 * Immutable snapshot of analytics state, stored as store state: configuration, optional settings,
 * a running flag, initialized plugins and an enabled flag. In equals, hashCode and toString the
 * waiting-plugins slot is always the shared EmptyItems constant rather than a field, so only the
 * five stored values can make states differ.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.segment.analytics.kotlin.core.Settings;

import java.util.Set;

public final class AnalyticsSystemState implements StoreState
{
    public static final com.segment.analytics.kotlin.core.c Companion;
    public final AnalyticsConfiguration configuration;
    public final Settings settings;
    public final boolean running;
    public final Set initializedPlugins;
    public final boolean enabled;

    /**
     * settings may be null: hashCode counts it as 0 and equals compares it null-aware.
     * configuration and initializedPlugins are dereferenced directly, so they must be non-null for
     * equals and hashCode.
     */
    public AnalyticsSystemState(final AnalyticsConfiguration configuration, final Settings settings, final boolean running, final Set initializedPlugins, final boolean enabled) {
        this.running = running;
        this.configuration = configuration;
        this.settings = settings;
        this.initializedPlugins = initializedPlugins;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof AnalyticsSystemState)) {
                return false;
            }
            final AnalyticsSystemState analyticsSystemState = (AnalyticsSystemState)o;
            if (!this.configuration.equals(analyticsSystemState.configuration) || !Intrinsics.areEqual(this.settings, analyticsSystemState.settings) || this.running != analyticsSystemState.running || !this.initializedPlugins.equals(analyticsSystemState.initializedPlugins)) {
                return false;
            }
            final EmptyItems items = EmptyItems.INSTANCE;
            // Both sides of the waiting-plugins comparison are the same EmptyItems instance, so
            // from here only the enabled flag decides the result.
            if (!items.equals(items) || this.enabled != analyticsSystemState.enabled) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.configuration.hashCode();
        final Settings settings = this.settings;
        // 961 is 31 squared; the extra factor leaves a slot for the constant waiting plugins. The
        // hash is (((h(config)*31 + h(settings))*31 + running)*31 + h(plugins))*961 + enabled.
        return (this.initializedPlugins.hashCode() + ((hashCode * 31 + ((settings == null) ? 0 : settings.hashCode())) * 31 + (this.running ? 1 : 0)) * 31) * 961 + (this.enabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("System(configuration=");
        sb.append(this.configuration);
        sb.append(", settings=");
        sb.append(this.settings);
        sb.append(", running=");
        sb.append(this.running);
        sb.append(", initializedPlugins=");
        sb.append(this.initializedPlugins);
        sb.append(", waitingPlugins=");
        // Prints the shared EmptyItems constant, since there is no waiting-plugins field.
        sb.append(EmptyItems.INSTANCE);
        sb.append(", enabled=");
        return LogFormatter.closeWithFlag(sb, this.enabled, ')');
    }

    static {
        Companion = new com.segment.analytics.kotlin.core.c(null);
    }
}
