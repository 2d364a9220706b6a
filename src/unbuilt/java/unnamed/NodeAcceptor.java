/*
 * Uses double dispatch: accept passes this node to the visitor's visit method.
 */
package unnamed;

public final class NodeAcceptor extends TreeNode {
    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
