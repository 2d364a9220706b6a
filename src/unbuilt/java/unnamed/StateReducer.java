/*
 * Builds a new AnalyticsSystemState from the old one without changing the old one. Kind 0 adds
 * plugins, and any other kind swaps in new settings.
 */
package unnamed;

import com.segment.analytics.kotlin.core.Settings;

import java.util.LinkedHashSet;
import java.util.Set;

public final class StateReducer implements StateAction
{
    /**
     * Must be set before reduce runs: a Set of plugins for kind 0, or a Settings object for other
     * kinds, or the cast throws.
     */
    public Object value;
    public final int kind;
    
    public StateReducer(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final BaseState reduce(final BaseState baseState) {
        switch (this.kind) {
            case 0: {
                final AnalyticsSystemState state = (AnalyticsSystemState)baseState;
                // Union of the current plugins and value, so plugins that are already present are
                // not added twice; every other field is copied over.
                final LinkedHashSet set = SetUtils.union(state.plugins, (Iterable)(Set)this.value);
                return new AnalyticsSystemState(state.config, state.settings, state.running, set, state.enabled);
            }
            default: {
                final AnalyticsSystemState state = (AnalyticsSystemState)baseState;
                // Replaces only the settings; all other fields, the plugins included, carry over
                // unchanged.
                return new AnalyticsSystemState(state.config, (Settings)this.value, state.running, state.plugins, state.enabled);
            }
        }
    }
}
