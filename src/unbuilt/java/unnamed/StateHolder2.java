/*
 * Holds a state component and six vmd references, all fixed at construction; it exposes the state
 * and that state's scope, while the vmd fields are read directly.
 */
package unnamed;

public final class StateHolder2 {
    public final StateComponentImpl state;
    public final vmd clock;
    public final vmd scheduler;
    public final vmd dispatcher;
    public final vmd logger;
    public final vmd storage;
    public final vmd network;

    public StateHolder2(StateComponentImpl state, vmd clock, vmd scheduler, vmd dispatcher, vmd logger, vmd storage, vmd network) {
        this.state = state;
        this.clock = clock;
        this.scheduler = scheduler;
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.storage = storage;
        this.network = network;
    }

    public final StateComponent getState() {
        return this.state;
    }

    /**
     * The scope is read from the stored state on each call.
     */
    public final ScopeComponent getScope() {
        return this.state.scope;
    }
}
