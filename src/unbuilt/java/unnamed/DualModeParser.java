/*
 * Packs two parser behaviors behind one class, chosen by kind at construction. Kind 0 holds a
 * ListNode, wraps a parse input's payload directly in a ParseResult, and reports true for
 * acceptance and completion. Kind 1 holds a VisitableNode, returns no parse result, and defers
 * acceptance and completion to the base class.
 */
package unnamed;

public final class DualModeParser extends BaseParser {
    public final int kind;
    public final Node2 state;

    public DualModeParser(int i) {
        this.kind = i;
        // Kind must be 0 or 1: this stores a ListNode for every kind but 1, while node() casts the
        // state of any non-zero kind to VisitableNode.
        switch (i) {
            case 1:
                this.state = new VisitableNode();
                return;
            default:
                this.state = new ListNode(1);
                return;
        }
    }

    private final void discard(CharSequence charSequence) {
    }

    @Override
    public void consume(CharSequence charSequence) {
        switch (this.kind) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final Node2 node() {
        switch (this.kind) {
            case 0:
                return (ListNode) this.state;
            default:
                return (VisitableNode) this.state;
        }
    }

    @Override
    public final ParseResult parse(ParseInput parseInput) {
        switch (this.kind) {
            case 0:
                return ParseResult.of(parseInput.payload);
            default:
                return null;
        }
    }

    @Override
    public boolean accepts(Node2 node2) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.accepts(node2);
        }
    }

    @Override
    public boolean isComplete() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.isComplete();
        }
    }
}
