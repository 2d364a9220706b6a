/*
 * A visitable node that holds a destination and a title. accept sends the node to the visitor's
 * visit method, and describe renders both fields.
 */
package unnamed;

public final class TitledDestination extends VisitableNode {
    public final String destination;
    public final String title;

    public TitledDestination(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public final String describe() {
        // A null field prints as "null" through string concatenation.
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
