/*
 * Element that creates and updates a ValueCallbackNode: getState makes a new node holding block.
 * setState swaps block into an existing node and, if that node is attached, calls it at once with
 * the node's stored value. equals compares blocks by identity, and hashCode takes the block's
 * hash.
 */
package unnamed;

final class ValueNodeElement extends AbstractCallbackHolder {
    public final ValueCallback block;

    public ValueNodeElement(ValueCallback block) {
        this.block = block;
    }

    @Override
    public CallbackNode getState() {
        return new ValueCallbackNode(block);
    }

    @Override
    public void setState(CallbackNode node) {
        ValueCallbackNode state = (ValueCallbackNode) node;
        ValueCallback callback = state.callback = block;
        if (state.attached) {
            callback.invoke(state.value);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValueNodeElement)) {
            return false;
        }
        return block == ((ValueNodeElement) other).block;
    }

    @Override
    public int hashCode() {
        return block.hashCode();
    }
}
