/*
 * Visitable Node holding mutable text, passed to Visitor.visit by accept.
 */
package unnamed;

public final class TextNode extends Node {
    public String text;

    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
