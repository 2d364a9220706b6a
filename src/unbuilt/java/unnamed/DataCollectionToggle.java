package unnamed;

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
        Checks.checkNotNull(listener);
        listener.setDataCollectionEnabled(this.enabled);
    }
}
