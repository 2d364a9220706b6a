/*
 * Node that double-dispatches by passing itself to the visitor's visit method.
 */
package unnamed;

public final class VisitableNode2 extends VisitableBase {
    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
