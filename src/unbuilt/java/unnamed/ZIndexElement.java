/*
 * Builds a ZIndexNode with zIndex 1.0, and on update sets an existing node back to 1.0. Every
 * instance compares equal and shares one hash, because the value is fixed.
 */
package unnamed;

/**
 * Modifier element that gives its node a z-index of 1.0.
 */
public final class ZIndexElement extends AbstractCallbackHolder {

    @Override
    public final BaseController getState() {
        // A fresh node is created on each call.
        ZIndexNode node = new ZIndexNode();
        node.zIndex = 1.0F;
        return node;
    }

    /**
     * Updating overwrites the node's zIndex with 1.0, undoing any other value it held.
     */
    @Override
    public final void setState(BaseController node) {
        ((ZIndexNode) node).zIndex = 1.0F;
    }

    @Override
    public final boolean equals(Object other) {
        // The float comparison is always equal, so any two ZIndexElements are equal.
        return (this == other) || ((other instanceof ZIndexElement) && Float.compare(1.0F, 1.0F) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0F);
    }

    @Override
    public final String toString() {
        return "ZIndexElement(zIndex=1.0)";
    }
}
