/*
 * Holds a string and copies it into a TextNode's text, either into a new node from getState or
 * into an existing one from setState; equality and hashing depend only on the string.
 */
package unnamed;

final class StringProperty extends AbstractCallbackHolder {
    public final String value;

    public StringProperty(String value) {
        this.value = value;
    }

    @Override
    public final BaseController getState() {
        TextNode o = new TextNode();
        o.text = this.value;
        return o;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringProperty)) {
            return false;
        }
        return this.value.equals(((StringProperty) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final void setState(BaseController p) {
        // The given controller must be a TextNode, or the cast throws ClassCastException.
        TextNode node = (TextNode) p;
        node.text = this.value;
    }
}
