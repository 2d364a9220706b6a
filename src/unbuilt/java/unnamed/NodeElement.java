/*
 * Wraps a CallbackAction2 as an element that creates or updates a CallbackNode holding it.
 * getState builds a fresh node; setState rebinds an existing node and then invalidates it.
 */
package unnamed;

public final class NodeElement extends AbstractCallbackHolder {

    public final CallbackAction2 source;

    public NodeElement(CallbackAction2 source) {
        this.source = source;
    }

    @Override
    public final BaseController getState() {
        CallbackNode element = new CallbackNode();
        element.callback = this.source;
        return element;
    }

    @Override
    public final void setState(BaseController state) {
        CallbackNode node = (CallbackNode) state;
        node.callback = this.source;
        ActivityHelper.invalidate(node);
    }

    @Override
    public final boolean equals(Object obj) {
        CallbackAction2 callback;
        if (this != obj) {
            // Equality and hashCode both rest on the source callback, compared by reference, so
            // two elements wrapping the same callback are equal.
            return (obj instanceof NodeElement) && (callback = ((NodeElement) obj).source) == this.source;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
