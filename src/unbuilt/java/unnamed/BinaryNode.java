/*
 * Search-tree nodes ordered by a caller-supplied Comparator: f inserts or replaces, g removes, and
 * each recursive step rebuilds the touched node through newNode or withChildren and then runs
 * balance on the way back up. The rebalancing helpers (rotateRight, flipColors, moveRedLeft,
 * removeMin) read only the j() flag of a node and its children, and from it choose color 1 or 2
 * for the rebuilt nodes. Empty children are the shared rlc.f object, so any child can be asked
 * isEmpty(), j() or h() without a null check, while every non-empty child is cast to BinaryNode.
 */
package unnamed;

import java.util.Comparator;

/**
 * Balanced binary search tree node. Insert and remove return rebuilt nodes;
 * color 1 builds cs5 nodes, any other color as5 nodes.
 */
public abstract class BinaryNode implements bs5 {

    /**
     * Key and value are carried unchanged into every node built by withChildren; only the children
     * and the color differ.
     */
    public final Object key;
    public final Object value;
    /**
     * left is the only child link that can change after construction, through setLeft.
     */
    public bs5 left;
    public final bs5 right;

    /**
     * Null children become the rlc.f empty object, so later code can call isEmpty(), j() and m()
     * on either child without checking for null.
     */
    public BinaryNode(Object key, Object value, bs5 left, bs5 right) {
        final rlc EMPTY_NODE = rlc.f;
        this.key = key;
        this.value = value;
        this.left = left == null ? EMPTY_NODE : left;
        this.right = right == null ? EMPTY_NODE : right;
    }

    /**
     * Toggles the flag on both children and the node: each gets color 2 if its j() is true and
     * color 1 otherwise, and the children are rebuilt first so the new node links to them.
     */
    public final BinaryNode flipColors() {
        final bs5 left = this.left;
        final bs5 newLeft = left.h(left.j() ? 2 : 1, null, null);
        final bs5 right = this.right;
        final bs5 newRight = right.h(right.j() ? 2 : 1, null, null);
        return withChildren(j() ? 2 : 1, newLeft, newRight);
    }

    @Override
    public final bs5 b() {
        return left;
    }

    /**
     * A null argument keeps the current child, so withChildren(1, null, null) changes only the
     * node type; key and value always come from this node.
     */
    public final BinaryNode withChildren(int color, bs5 newLeft, bs5 newRight) {
        if (newLeft == null) {
            newLeft = this.left;
        }
        if (newRight == null) {
            newRight = this.right;
        }
        final Object key = this.key;
        final Object value = this.value;
        if (color == 1) {
            return new cs5(key, value, newLeft, newRight);
        }
        return new as5(key, value, newLeft, newRight);
    }

    public abstract BinaryNode newNode(Object key, Object value, bs5 left, bs5 right);

    @Override
    public final bs5 e() {
        return right;
    }

    /**
     * A comparator result below zero rebuilds the left subtree, above zero the right, and zero
     * replaces the key and value here; e.g. inserting 3 under a node keyed 5 recurses left, then
     * balance fixes the rebuilt node.
     */
    @Override
    public final bs5 f(Object key, Object value, Comparator comparator) {
        BinaryNode n = this;
        int cmp = comparator.compare(key, n.key);
        if (cmp < 0) {
            n = n.newNode(null, null, n.left.f(key, value, comparator), null);
        } else if (cmp == 0) {
            n = n.newNode(key, value, null, null);
        } else {
            n = n.newNode(null, null, null, n.right.f(key, value, comparator));
        }
        return n.balance();
    }

    /**
     * Before descending into a left child whose own and left-child j() flags are both false,
     * moveRedLeft runs first. On the right path the node is rotated right if its left child tests
     * true, and the same adjustment is made toward the right by flipping and, when the new left's
     * left child tests true, rotating right and flipping again.
     */
    @Override
    public final bs5 g(Object key, Comparator comparator) {
        BinaryNode n = this;
        final int cmp = comparator.compare(key, this.key);
        final bs5 left = this.left;
        final BinaryNode result;
        if (cmp < 0) {
            // The isEmpty check runs first, so the cast to BinaryNode is never reached for the
            // empty object.
            if (!left.isEmpty() && !this.left.j() && !((BinaryNode) this.left).left.j()) {
                n = moveRedLeft();
            }
            result = n.newNode(null, null, n.left.g(key, comparator), null);
        } else {
            if (left.j()) {
                n = rotateRight();
            }
            final bs5 right = n.right;
            if (!right.isEmpty() && !right.j() && !((BinaryNode) right).left.j()) {
                n = n.flipColors();
                if (n.left.b().j()) {
                    n = n.rotateRight().flipColors();
                }
            }
            final bs5 currentRight = n.right;
            // On a match with no right subtree the node is dropped by returning the empty object;
            // otherwise it takes the key and value of the smallest node in the right subtree, and
            // removeMin takes that node out of the right subtree.
            if (comparator.compare(key, n.key) == 0) {
                if (currentRight.isEmpty()) {
                    return rlc.f;
                }
                final bs5 min = currentRight.m();
                n = n.newNode(min.getKey(), min.getValue(), null, ((BinaryNode) currentRight).removeMin());
            }
            result = n.newNode(null, null, null, n.right.g(key, comparator));
        }
        return result.balance();
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final bs5 h(int color, BinaryNode newLeft, BinaryNode newRight) {
        return withChildren(color, newLeft, newRight);
    }

    /**
     * Three fixes in order: if only the right child tests true, rotate left by making this node
     * (as color 1) the left child of the old right child, which takes this node's color; then
     * rotate right when the left child and its left child both test true; finally flip when both
     * children test true.
     */
    public final BinaryNode balance() {
        BinaryNode n = this;
        final bs5 right = this.right;
        if (right.j() && !left.j()) {
            final BinaryNode newLeft = withChildren(1, null, ((BinaryNode) right).left);
            n = (BinaryNode) right.h(getColor(), newLeft, null);
        }
        if (n.left.j() && ((BinaryNode) n.left).left.j()) {
            n = n.rotateRight();
        }
        return n.left.j() && n.right.j() ? n.flipColors() : n;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    public abstract int getColor();

    /**
     * Flips first; if the right child's left child then tests true, rotates that right child
     * right, rotates the node left as in balance, and flips again.
     */
    public final BinaryNode moveRedLeft() {
        BinaryNode n = flipColors();
        final bs5 right = n.right;
        if (right.b().j()) {
            final BinaryNode rotated = n.newNode(null, null, null, ((BinaryNode) right).rotateRight());
            final bs5 rotatedRight = rotated.right;
            final BinaryNode newLeft = rotated.withChildren(1, null, ((BinaryNode) rotatedRight).left);
            n = ((BinaryNode) rotatedRight.h(rotated.getColor(), newLeft, null)).flipColors();
        }
        return n;
    }

    /**
     * Follows left links until the left child is empty, giving the node with the smallest key; n()
     * does the same along right links for the largest.
     */
    @Override
    public final bs5 m() {
        if (left.isEmpty()) {
            return this;
        }
        return left.m();
    }

    @Override
    public final bs5 n() {
        final bs5 right = this.right;
        if (right.isEmpty()) {
            return this;
        }
        return right.n();
    }

    /**
     * Returns the empty object at the leftmost node, dropping that node; on the way down
     * moveRedLeft runs when neither the left child nor its left child tests true, and each rebuilt
     * level is balanced.
     */
    public final bs5 removeMin() {
        BinaryNode n = this;
        if (left.isEmpty()) {
            return rlc.f;
        }
        if (!left.j() && !left.b().j()) {
            n = moveRedLeft();
        }
        return n.newNode(null, null, ((BinaryNode) n.left).removeMin(), null).balance();
    }

    /**
     * Makes the left child the new top: it takes this node's color, and this node becomes its
     * right child as color 1 with the old left child's right subtree as its new left; e.g. left L
     * with right subtree T gives L whose right is this node with left T.
     */
    public final BinaryNode rotateRight() {
        final BinaryNode newRight = withChildren(1, ((BinaryNode) left).right, null);
        return (BinaryNode) left.h(getColor(), null, newRight);
    }

    /**
     * Stores the argument as given; unlike the constructor it does not replace null with the empty
     * object.
     */
    public void setLeft(BinaryNode left) {
        this.left = left;
    }
}
