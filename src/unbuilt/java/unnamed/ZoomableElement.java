/*
 * Describes a zoomable element's setup: a state object, gesture bit flags, and optional click,
 * long-click and double-click callbacks. Method a builds a new FlingHandler node from these
 * values, while b pushes them into an existing node instead of creating one. equals and hashCode
 * cover every field, so elements with the same state object, flags and callbacks count as equal.
 */
package unnamed;

final class ZoomableElement extends AbstractCallbackHolder {
    public final ViewHost state;
    public final int gestures;
    public final ph4 onClick;
    public final ph4 onLongClick;
    public final qa3 onDoubleClick;

    public ZoomableElement(ViewHost state, int gestures, ubc onClick, ubc onLongClick, qa3 onDoubleClick) {
        this.state = state;
        this.gestures = gestures;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDoubleClick = onDoubleClick;
    }

    @Override
    public final BaseController a() {
        return new FlingHandler(this.state, this.gestures, this.onClick, this.onLongClick, this.onDoubleClick);
    }

    @Override
    public final void b(BaseController controller) {
        FlingHandler node = (FlingHandler) controller;
        if (!Checks3.f(node.q, this.state)) {
            node.q = this.state;
        }
        vbb transformHandler = node.v;
        fw9 stateValue = this.state.t;
        // The 1 bit of gestures becomes the transform handler's flag and the 2 bit becomes the tap
        // handler's last argument. For example, gestures 3 passes true to both handlers.
        transformHandler.W0(stateValue, new PurchasesLambda(this.gestures, this.state, 4), (this.gestures & 1) != 0, node.t);
        kwa tapHandler = node.u;
        wbc pointerState = node.r;
        ph4 clickCallback = this.onClick;
        // Each missing callback becomes null rather than a DispatchingLambda, so the tap handler
        // gets no wrapper for it.
        DispatchingLambda clickLambda = clickCallback != null ? new DispatchingLambda(2, clickCallback, node) : null;
        ph4 longClickCallback = this.onLongClick;
        DispatchingLambda longClickLambda = longClickCallback != null ? new DispatchingLambda(2, longClickCallback, node) : null;
        qa3 doubleClickCallback = this.onDoubleClick;
        tapHandler.W0(pointerState, clickLambda, longClickLambda, doubleClickCallback != null ? new DispatchingLambda(3, node, doubleClickCallback) : null, node.s, this.state.t, (this.gestures & 2) != 0);
    }

    /**
     * The state is compared by identity, gestures exactly, and the three callbacks through
     * Checks3.f.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZoomableElement)) {
            return false;
        }
        ZoomableElement zoomableElement = (ZoomableElement) obj;
        if (this.state != zoomableElement.state) {
            return false;
        }
        int otherGestures = zoomableElement.gestures;
        return this.gestures == otherGestures && Checks3.f(this.onClick, zoomableElement.onClick) && Checks3.f(this.onLongClick, zoomableElement.onLongClick) && Checks3.f(this.onDoubleClick, zoomableElement.onDoubleClick);
    }

    /**
     * Combines state, gestures and each callback with the multiplier 31, using 0 for a missing
     * callback, which covers the same fields that equals compares.
     */
    @Override
    public final int hashCode() {
        int stateHash = this.state.hashCode() * 31;
        int result = HashUtils.a(this.gestures, stateHash, 31);
        ph4 clickCallback = this.onClick;
        int withClick = (result + (clickCallback == null ? 0 : clickCallback.hashCode())) * 31;
        ph4 longClickCallback = this.onLongClick;
        int withLongClick = (withClick + (longClickCallback == null ? 0 : longClickCallback.hashCode())) * 31;
        qa3 doubleClickCallback = this.onDoubleClick;
        return withLongClick + (doubleClickCallback != null ? doubleClickCallback.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // zoom prints true when the 1 bit or the 2 bit is set, followed directly by whether the 4
        // bit is set. So gestures 1 prints zoom=truefalse.
        int flags = this.gestures;
        return "ZoomableElement(state=" + this.state + ", gestures=" + ("EnabledZoomGestures(zoom=" + ((flags & 1) != 0 || (flags & 2) != 0) + "" + ((flags & 4) != 0) + ")") + ", onClick=" + this.onClick + ", onLongClick=" + this.onLongClick + ", onDoubleClick=" + this.onDoubleClick + ")";
    }
}
