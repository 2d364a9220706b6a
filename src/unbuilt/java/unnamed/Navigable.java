/*
 * Declares a navigable node structure: head, tail, root and last nodes, seeking by position,
 * counts, depth, snapshots, a change listener and equality checks.
 */
package unnamed;

public interface Navigable {
    boolean isValid();

    NavNode getHead();

    NavNode seekTo(long position);

    TextSelection2 getIterator();

    NavNode getTail();

    void setListener(ChangeListener listener);

    int getCount();

    int getSize();

    NavNode getRoot();

    NavSnapshot getSnapshot();

    NavNode getLast();

    boolean isEqualTo(Navigable navigable);

    int getDepth();

    StrawManager lookup(TextSelection2 iterator);
}
