/*
 * Holds one NodeCallback and installs it into CallbackNode controllers. getState builds a new node
 * carrying the callback, and setState overwrites an existing node's callback. Two adapters are
 * equal only when they hold the identical callback object.
 */
package unnamed;

final class SingleValueAdapter extends AbstractCallbackHolder {
    public final NodeCallback value;

    public SingleValueAdapter(NodeCallback value) {
        this.value = value;
    }

    @Override
    public final BaseController getState() {
        CallbackNode controller = new CallbackNode();
        controller.callback = this.value;
        return controller;
    }

    @Override
    public final void setState(BaseController baseController) {
        ((CallbackNode) baseController).callback = this.value;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof SingleValueAdapter) && this.value == ((SingleValueAdapter) obj).value);
    }

    public final int hashCode() {
        return this.value.hashCode();
    }
}
