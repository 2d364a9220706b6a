/*
 * Holds four dp inset values and an RTL flag, and acts as factory and updater for InsetsNode.
 * getState builds a fresh node from these values, and setState copies them onto an existing node.
 * equals and hashCode both cover all five fields, so two elements with the same values compare
 * equal and hash alike.
 */
package unnamed;

final class InsetsElement extends AbstractCallbackHolder {

    public final float start;
    public final float top;
    public final float end;
    public final float bottom;
    public final boolean rtlAware;

    public InsetsElement(float start, float top, float end, float bottom, boolean rtlAware) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        this.rtlAware = rtlAware;
    }

    /**
     * Each bit of defaultsMask replaces one side with the unspecified dp value: 1 is start, 2 is
     * top, 4 is end and 8 is bottom. For example, mask 5 makes start and end unspecified and keeps
     * top and bottom as given.
     */
    public InsetsElement(float start, float top, float end, float bottom, boolean rtlAware, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? DpValue.Companion.getUnspecified_D9Ej5fM() : start, (defaultsMask & 2) != 0 ? DpValue.Companion.getUnspecified_D9Ej5fM() : top, (defaultsMask & 4) != 0 ? DpValue.Companion.getUnspecified_D9Ej5fM() : end, (defaultsMask & 8) != 0 ? DpValue.Companion.getUnspecified_D9Ej5fM() : bottom, rtlAware);
    }

    @Override
    public final BaseController getState() {
        InsetsNode node = new InsetsNode();
        node.start = this.start;
        node.top = this.top;
        node.end = this.end;
        node.bottom = this.bottom;
        node.rtlAware = this.rtlAware;
        return node;
    }

    @Override
    public final void setState(BaseController baseController) {
        // The node must be an InsetsNode, as made by getState; any other BaseController throws
        // ClassCastException.
        InsetsNode node = (InsetsNode) baseController;
        node.start = this.start;
        node.top = this.top;
        node.end = this.end;
        node.bottom = this.bottom;
        node.rtlAware = this.rtlAware;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof InsetsElement) {
            InsetsElement insetsElement = (InsetsElement) obj;
            // The sides are compared with DpValue.areEqual, not with ==, and the flags must match
            // too.
            if (DpValue.areEqual(this.start, insetsElement.start) && DpValue.areEqual(this.top, insetsElement.top) && DpValue.areEqual(this.end, insetsElement.end) && DpValue.areEqual(this.bottom, insetsElement.bottom) && this.rtlAware == insetsElement.rtlAware) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        DpValueCompanion companion = DpValue.Companion;
        // The four floats are folded in the order start, top, end, bottom with multiplier 31, and
        // then the flag's hash is added.
        return Boolean.hashCode(this.rtlAware) + HashHelpers.mixFloat(this.bottom, HashHelpers.mixFloat(this.end, HashHelpers.mixFloat(this.top, Float.hashCode(this.start) * 31, 31), 31), 31);
    }
}
