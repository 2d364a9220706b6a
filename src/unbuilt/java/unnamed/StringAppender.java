/*
 * A node that is not a TextNode fails the cast before anything is written, and the StateHolder's
 * item list is read again on every visit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** Appends the text of a text node to the visitor's output. */
public final class StringAppender implements NodeHandler {
    public final StateHolder state;

    public StringAppender(StateHolder state) {
        this.state = state;
    }

    @Override
    public final void visit(Visitor visitor, Node node) {
        TextNode textNode = (TextNode) node;
        String str2 = textNode.text;

        ((OutputBuffer) visitor.output).builder.append(str2);

        ArrayList items = (ArrayList) this.state.items;
        if (!items.isEmpty()) {
            visitor.newLine();
            Iterator iterator = items.iterator();
            if (iterator.hasNext()) {
                throw HashUtils.unexpectedElement(iterator);
            }
        }
    }
}
