/*
 * Task that, when applied, sets data collection on the event manager's listener to the enabled
 * value given at construction.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class DataCollectionToggle extends ScionActivityTask {
    public final EventManager host;
    public final boolean enabled;

    public DataCollectionToggle(EventManager eventManager, boolean enabled) {
        super(eventManager, true);
        this.enabled = enabled;
        this.host = Objects.requireNonNull(eventManager);
    }

    @Override
    public final void apply() {
        ScionListener listener = this.host.listener;
        // A missing listener makes checkNotNull throw NullPointerException instead of silently
        // skipping the setting.
        Intrinsics.checkNotNull(listener);
        listener.setDataCollectionEnabled(this.enabled);
    }
}
