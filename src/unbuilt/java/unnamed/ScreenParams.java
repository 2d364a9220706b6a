/*
 * An immutable holder of a screen's state, dispatcher, context and session ID. The getters return
 * the stored state, context and session ID, while the dispatcher is reachable only through its
 * public field.
 */
package unnamed;

public final class ScreenParams extends ScreenBase {

    public ScreenParams(final ScreenState state,
            final ScreenDispatcher dispatcher,
            final ScreenContext context,
            final Integer sessionId) {
        this.state = state;
        this.dispatcher = dispatcher;
        this.context = context;
        this.sessionId = sessionId;
    }

    @Override
    public final ScreenContext getContext() {
        return this.context;
    }

    @Override
    public final StateHolder getState() {
        // Returns the ScreenState field typed as a StateHolder.
        return this.state;
    }

    @Override
    public final Integer getSessionId() {
        return this.sessionId;
    }



    public final ScreenState state;

    public final ScreenDispatcher dispatcher;

    public final ScreenContext context;

    /**
     * May be null, since it is a boxed Integer.
     */
    public final Integer sessionId;


}
