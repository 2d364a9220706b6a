/*
 * Iterates one of three sources, with mode recording which constructor built it: map entries,
 * yielding their keys; the key set of a KeyedStore's map; or an ordered tree walked in key order
 * from a lower bound. For the tree, source is a stack of nodes whose smaller keys are already
 * done, so its top is always the next entry. next pops that node and pushes the leftmost path of
 * its right subtree. Only the entry iterator supports remove.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.Map;

// Iterator implementation for different collection types
public final class StateIterator implements Iterator {

    public final int mode;
    public final Object source;

    // Iterator for Iterator<Map.Entry>, returns keys
    public StateIterator(Iterator<Map.Entry> sourceIterator) {
        this.mode = 0;  // MODE_MAP
        this.source = sourceIterator;
    }

    // Iterator over the map keys of a KeyedStore
    public StateIterator(KeyedStore sourceMap) {
        this.mode = 1;  // MODE_CUSTOM
        this.source = sourceMap.map.keySet().iterator();
    }

    // Iterator for TreeNode tree
    public StateIterator(TreeNode rootNode, Object bound, Comparator comparator) {
        this.mode = 2;  // MODE_STACK
        this.source = new ArrayDeque<ValueNode>();

        // Descends from the root to the first key not less than bound, pushing each node greater
        // than the bound on the way. With a null bound, cmp stays 1, so the whole left spine is
        // pushed and iteration starts at the smallest key.
        TreeNode currentNode = rootNode;
        while (!currentNode.isEmpty()) {
            // Traverse tree to find boundary
            int cmp = 1;  // Default to traverse left
            if (bound != null) {
                // Compare current node with boundary
                cmp = comparator.compare(currentNode.getKey(), bound);
            }

            if (cmp < 0) {
                // Current node less than boundary, traverse right
                currentNode = currentNode.getRight();
            }
            else {
                ArrayDeque<ValueNode> stack = (ArrayDeque<ValueNode>) this.source;
                if (cmp == 0) {
                    // Equal to boundary, boundary found
                    stack.push((ValueNode) currentNode);
                    // Stopping at an equal key leaves it on top, so the bound itself is the first
                    // entry returned. Example: keys 1, 3, 5 rooted at 3 with bound 2 pushes 3,
                    // moves left to 1, then right to an empty node, so iteration yields 3 and then
                    // 5.
                    return;
                }

                // Current node greater than boundary, push and traverse left
                stack.push((ValueNode) currentNode);
                currentNode = currentNode.getLeft();
            }
        }
    }

    @Override
    public boolean hasNext() {
        switch (mode) {
            case 0:
            case 1:
                Iterator iterator = (Iterator)source;
                return iterator.hasNext();
            default:
                ArrayDeque stack = (ArrayDeque)source;
                // The tree walk is finished once the stack is empty.
                return stack.size() > 0;
        }
    }

    @Override
    public Object next() {
        switch (mode) {
            case 0: {
                Iterator<Map.Entry> mapIterator = (Iterator<Map.Entry>)source;
                Map.Entry current = mapIterator.next();
                return current.getKey();
            }
            case 1: {
                Iterator<String> stateIterator = (Iterator<String>)source;
                return stateIterator.next();
            }
            default: {
                ArrayDeque<ValueNode> iterationStack = (ArrayDeque<ValueNode>)source;
                try {
                    // Each entry comes back as a new SimpleEntry of key and value, so setValue on
                    // it changes only that entry and not the tree.
                    ValueNode entry = iterationStack.pop();
                    AbstractMap.SimpleEntry iterationResult = new AbstractMap.SimpleEntry<>(entry.key, entry.value);
                    // Right subtree pushed onto stack
                    TreeNode rightSubtree = entry.right;
                    while (!rightSubtree.isEmpty()) {
                        iterationStack.push((ValueNode) rightSubtree);
                        rightSubtree = rightSubtree.getLeft();
                    }

                    return iterationResult;
                }
                catch (EmptyStackException e) {
                    ErrorReporter.noSuchElement();
                    return null;
                }
            }
        }
    }

    @Override
    public void remove() {
        // Only the map-entry mode supports removal, and it delegates to the wrapped iterator; the
        // key-set and tree modes throw.
        switch (mode) {
            case 0: {
                Iterator<Map.Entry> removeIterator = (Iterator<Map.Entry>)source;
                removeIterator.remove();
                return;
            }
            case 1:
                throw new UnsupportedOperationException("Remove not supported");
            case 2:
                throw new UnsupportedOperationException("remove called on immutable collection");
        }
    }
}
