package unnamed;

public final class VisitableNode extends BaseNode {
    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
