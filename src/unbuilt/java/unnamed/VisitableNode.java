/*
 * A node whose accept passes itself to the visitor's visit method.
 */
package unnamed;

public final class VisitableNode extends BaseNode {
    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
