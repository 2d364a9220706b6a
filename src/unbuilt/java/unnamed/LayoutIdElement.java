/*
 * Element carrying a layout ID: getState creates a LayoutIdNode holding it, and setState copies it
 * into an existing node. Equality and hash code depend only on layoutId, so two elements with
 * equal IDs count as equal.
 */
package unnamed;

final class LayoutIdElement extends AbstractCallbackHolder {
    public final Object layoutId;

    public LayoutIdElement(Object obj) {
        this.layoutId = obj;
    }

    public final BaseController getState() {
        LayoutIdNode layoutIdNode = new LayoutIdNode();
        layoutIdNode.layoutId = this.layoutId;
        return layoutIdNode;
    }

    public final void setState(BaseController baseController) {
        ((LayoutIdNode) baseController).layoutId = this.layoutId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // layoutId must be non-null, because both equals and hashCode call methods on it.
            if ((obj instanceof LayoutIdElement) && this.layoutId.equals(((LayoutIdElement) obj).layoutId)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.layoutId.hashCode();
    }

    public final String toString() {
        return "LayoutIdElement(layoutId=" + this.layoutId + ')';
    }
}
