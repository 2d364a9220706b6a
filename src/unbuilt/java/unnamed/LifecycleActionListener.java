/*
 * Forwards session callbacks by posting a ListenerTask with the session, the config and a code: 0
 * for start, 1 for an event, 2 for stop.
 */
package unnamed;

public final class LifecycleActionListener implements SessionListener {
    public final BooleanHolder session;
    public final Waiter2 config;

    public LifecycleActionListener(BooleanHolder session, Waiter2 config) {
        this.session = session;
        this.config = config;
    }

    @Override
    public final void onStart() {
        Closeables.post(new ListenerTask(this.session, this.config, 0));
    }

    @Override
    public final void onStop() {
        Closeables.post(new ListenerTask(this.session, this.config, 2));
    }

    @Override
    public final void onEvent(EventPayload event) {
        // A null event throws NullPointerException here, so no task is posted.
        event.getClass();
        Closeables.post(new ListenerTask(this.session, this.config, 1));
    }
}
