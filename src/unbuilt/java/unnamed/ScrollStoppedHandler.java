/*
 * A two-argument function whose invoke branches on kind. Kinds 0 and 1 launch a ScrollStopTask on
 * the receiver ScrollInputNode's scope. Any other kind forwards an AnalyticsSystemState's enabled
 * flag to a ScrollActivityTracker's listener. Each branch reads its receiver back from field a and
 * returns blb.a.
 */
package unnamed;

public final class ScrollStoppedHandler extends pd implements ph4, dqa {
    public final int kind;

    /**
     * This constructor fixes kind at 2, so invoke takes the default branch and the receiver must
     * be a ScrollActivityTracker.
     */
    public ScrollStoppedHandler(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = 2;
    }

    /**
     * Kind 1 names the trackpad callback and any other kind the mouse-wheel one. In invoke, kind 0
     * builds ScrollStopTask with 1 and kind 1 builds it with 2.
     */
    public ScrollStoppedHandler(ScrollInputNode adapter, int kind) {
        super(2, 4, ScrollInputNode.class, adapter, kind == 1 ? "onTrackpadScrollStopped" : "onMouseWheelScrollStopped", kind == 1 ? "onTrackpadScrollStopped-TH1AsA0(J)V" : "onMouseWheelScrollStopped-TH1AsA0(J)V");
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        blb unit = blb.a;
        Object owner = this.a;
        switch (kind) {
            case 0:
                // The long is taken out of the asb wrapper; the continuation is cast but not used.
                long value = ((asb) obj).a;
                e72 continuation = (e72) obj2;
                ScrollInputNode adapter = (ScrollInputNode) owner;
                s21.I(adapter.scopeOwner.c(), null, null, new ScrollStopTask(adapter, value, null, 1), 3);
                return unit;
            case 1:
                long value2 = ((asb) obj).a;
                e72 continuation2 = (e72) obj2;
                ScrollInputNode adapter2 = (ScrollInputNode) owner;
                s21.I(adapter2.scopeOwner.c(), null, null, new ScrollStopTask(adapter2, value2, null, 2), 3);
                return unit;
            default:
                AnalyticsSystemState state = (AnalyticsSystemState) obj;
                e72 continuation3 = (e72) obj2;
                ScrollActivityTracker adapter3 = (ScrollActivityTracker) owner;
                adapter3.getClass();
                boolean moving = state.enabled;
                ScrollListener scrollListener = adapter3.scrollListener;
                // If enabled is true the listener's onActive runs, and if it is false onIdle runs.
                // A null listener skips both.
                if (moving) {
                    if (scrollListener != null) {
                        scrollListener.onActive();
                    }
                } else if (scrollListener != null) {
                    scrollListener.onIdle();
                }
                return unit;
        }
    }
}
